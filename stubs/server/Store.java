package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The stand-in server's data: JSON objects in named collections, each object with a numeric "id"
 * unique in its collection. Seeded from one JSON object {collection: [objects]}; all in memory.
 */
public class Store {

    private final Map<String, List<JsonObject>> data = new HashMap<>();

    Store(JsonObject seed) {
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray()) {
                continue;
            }
            for (JsonElement o : e.getValue().getAsJsonArray()) {
                insert(e.getKey(), o.getAsJsonObject());
            }
        }
    }

    /** A copy of the collection's list (the objects themselves are shared). */
    public synchronized List<JsonObject> all(String coll) {
        return new ArrayList<>(data.computeIfAbsent(coll, k -> new ArrayList<>()));
    }

    /** Adds the object, giving it the next id when it has none. */
    public synchronized JsonObject insert(String coll, JsonObject o) {
        List<JsonObject> list = data.computeIfAbsent(coll, k -> new ArrayList<>());
        if (!o.has("id") || o.get("id").isJsonNull()) {
            long max = 0;
            for (JsonObject x : list) {
                if (x.has("id") && x.get("id").isJsonPrimitive() && x.get("id").getAsJsonPrimitive().isNumber()) {
                    max = Math.max(max, x.get("id").getAsLong());
                }
            }
            o.addProperty("id", max + 1);
        }
        list.add(o);
        return o;
    }

    public synchronized boolean remove(String coll, JsonObject o) {
        return data.computeIfAbsent(coll, k -> new ArrayList<>()).remove(o);
    }

    public synchronized int removeIf(String coll, Predicate<JsonObject> p) {
        List<JsonObject> list = data.computeIfAbsent(coll, k -> new ArrayList<>());
        int n = list.size();
        list.removeIf(p);
        return n - list.size();
    }

    /**
     * The objects whose fields equal the given values (pairs field, value; compared as text).
     * A null or empty value matches everything. With lenient, an object without the field
     * (or with an empty one) matches too (seed data that names no level applies to every level).
     */
    private List<JsonObject> filter(String coll, boolean lenient, Object... kv) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all(coll)) {
            if (matches(o, lenient, kv)) {
                out.add(o);
            }
        }
        return out;
    }

    public List<JsonObject> where(String coll, Object... kv) {
        return filter(coll, false, kv);
    }

    /** Like where, but an object without the field matches too. */
    public List<JsonObject> pick(String coll, Object... kv) {
        return filter(coll, true, kv);
    }

    public JsonObject first(String coll, Object... kv) {
        List<JsonObject> l = filter(coll, false, kv);
        return l.isEmpty() ? null : l.get(0);
    }

    static boolean matches(JsonObject o, boolean lenient, Object... kv) {
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) {
                JsonElement e = (JsonElement) v;
                v = e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            if (v == null || String.valueOf(v).isEmpty()) {
                continue;
            }
            JsonElement f = o.get((String) kv[i]);
            if (f == null || f.isJsonNull() || (f.isJsonPrimitive() && f.getAsString().isEmpty())) {
                if (lenient) {
                    continue;
                }
                return false;
            }
            if (!same(f, String.valueOf(v))) {
                return false;
            }
        }
        return true;
    }

    /** Compares a field with a text value; numbers compare by value (3 equals "3.0"). */
    static boolean same(JsonElement f, String v) {
        if (!f.isJsonPrimitive()) {
            return f.toString().equals(v);
        }
        String s = f.getAsString();
        if (s.equals(v)) {
            return true;
        }
        try {
            return Double.parseDouble(s) == Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
