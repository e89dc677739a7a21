package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

/**
 * Stands in for the app's backend, which can't be had: the API under /api/ (http/InterfaceServices
 * and the view/ screens' http/SingleRetrofit), LvH5Activity's routes under /app/ and the WeChat
 * OAuth paths (/sns/...) that NetWorkManager rewrites to. It listens on loopback only and keeps
 * its data in memory, seeded from seed.json beside this file. Replies are {status, info, data}:
 * status 1 ok, -1 the token is missing or unknown, 0 refused. A seed link that starts with
 * {stand-in}/ names a file of this server; replies give it at the address the server runs on.
 * Start: java -cp ... server.StandInServer [port] [seed.json]; point the app at it with the
 * system property app.base.url=http://127.0.0.1:PORT/ (read by RetrofitUrlManager).
 */
public class StandInServer {

    public static final int DEFAULT_PORT = 8093;
    static final Logger LOG = Logger.getLogger("StandInServer");
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** A route: returns the reply's data (any object Gson can write), or throws Fail. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A refused call: its status and info go into the reply. */
    public static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        public Fail(int status, String info) {
            super(info);
            this.status = status;
        }
    }

    /** A reply sent as it is (no {status, info, data} around it). */
    public static class Raw {
        final String type;
        final byte[] bytes;
        final int code;

        public Raw(String type, byte[] bytes) {
            this(200, type, bytes);
        }

        public Raw(int code, String type, byte[] bytes) {
            this.code = code;
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** One call: its query, its body (JSON or form) and the signed-in user. */
    public class Req {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final JsonElement body;
        public final String token;
        public String info = "成功";
        /** The files of a multipart body, by field name. */
        public Map<String, byte[]> files = new HashMap<>();

        Req(String method, String path, Map<String, String> query, JsonElement body, String token) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.token = token;
        }

        /** A parameter from the JSON body, else from the query; null if absent. */
        public String p(String name) {
            if (body != null && body.isJsonObject()) {
                JsonElement e = body.getAsJsonObject().get(name);
                if (e != null && !e.isJsonNull()) {
                    return e.isJsonPrimitive() ? e.getAsString() : e.toString();
                }
            }
            return query.get(name);
        }

        public int i(String name, int def) {
            String v = p(name);
            try {
                return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public JsonObject obj() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        /** The user whose token the call carries, or null. */
        public JsonObject userOrNull() {
            if (token != null && !token.isEmpty()) {
                JsonObject u = store.first("users", "token", token);
                if (u != null) {
                    return u;
                }
            }
            String t = query.get("token");
            return t == null || t.isEmpty() ? null : store.first("users", "token", t);
        }

        /** The signed-in user; without one the reply is status -1 (the app signs out). */
        public JsonObject user() {
            JsonObject u = userOrNull();
            if (u == null) {
                throw new Fail(-1, "登录已失效，请重新登录");
            }
            return u;
        }

        public long uid() {
            return user().get("id").getAsLong();
        }
    }

    final Store store;
    final Map<String, Handler> routes = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, String> captchas = new HashMap<>();
    /** Files uploaded to the Qiniu stand-in, by key. */
    final Map<String, byte[]> uploads = new java.util.concurrent.ConcurrentHashMap<>();
    private HttpServer http;

    public StandInServer(Path seedFile) throws IOException {
        this.store = new Store(JsonParser.parseString(readSeed(seedFile)).getAsJsonObject());
        AppRoutes.register(this);
        OldRoutes.register(this);
        H5Routes.register(this);
    }

    public StandInServer() throws IOException {
        this(null);
    }

    /** The seed file given, else stubs/server/seed.json under the working folder, else the class path. */
    static String readSeed(Path seedFile) throws IOException {
        Path p = seedFile != null ? seedFile : Paths.get("stubs", "server", "seed.json");
        if (Files.exists(p)) {
            return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
        }
        try (InputStream in = StandInServer.class.getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IOException("seed.json not found: " + p.toAbsolutePath());
            }
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Registers a route; method "*" answers any method. Paths have no leading slash. */
    void route(String method, String path, Handler h) {
        routes.put(method + " " + path, h);
    }

    /** Listens on 127.0.0.1:port (0 picks a free port). */
    public StandInServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        LOG.info("stand-in server on " + baseUrl());
        return this;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
            http = null;
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for the app's app.base.url property. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    // ---- for tests: what the server would have sent elsewhere, and what only a test may set ----

    /** The last SMS code the server would have texted to this phone (it is logged instead). */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The code the captcha image for this time shows. */
    public synchronized String captchaCode(String time) {
        return captchas.get(time);
    }

    /**
     * Grants a VIP right for a level to a user (type as in order/v2/getVipInfo: 1 theory, 2 theory
     * + practice + connect, 3/4 practice + connect, 8 all, 9 theory + book, 10 practice + book,
     * 12 connect). Nothing else on the server grants VIP.
     */
    public void grantVip(long userId, int level, int type) {
        JsonObject v = new JsonObject();
        v.addProperty("userId", userId);
        v.addProperty("level", level);
        v.addProperty("type", type);
        v.addProperty("stopTime", java.time.LocalDate.now().plusYears(1) + " 23:59:59");
        store.insert("vips", v);
    }

    public void grantVip(long userId, int level) {
        grantVip(userId, level, 8);
    }

    /**
     * Marks an order paid, as the payment provider's notice would, and grants the VIP right its
     * plan carries for the order's level; only tests call this.
     */
    public void markPaid(String orderId) {
        for (JsonObject o : store.where("orders", "orderId", orderId)) {
            if (o.get("paid").getAsInt() == 1) {
                continue;
            }
            o.addProperty("paid", 1);
            o.addProperty("startTime", now());
            int type = o.has("vipType") ? o.get("vipType").getAsInt() : 0;
            if (type > 0) {
                String stop = java.time.LocalDate.now().plusDays(o.get("validity").getAsInt()) + " 23:59:59";
                o.addProperty("stopTime", stop);
                JsonObject v = obj("userId", o.get("userId"), "level", o.get("level"), "type", type,
                        "stopTime", stop, "orderId", o.get("orderId"));
                store.insert("vips", v);
            }
        }
    }

    /** What the server holds in a collection (e.g. "feedback", "signUps", "orders"), for tests to read. */
    public List<JsonObject> records(String collection) {
        return store.all(collection);
    }

    /** The id of the user with this phone, or -1. */
    public long userId(String phone) {
        JsonObject u = store.first("users", "phone", phone);
        return u == null ? -1 : u.get("id").getAsLong();
    }

    // ---- HTTP ----

    /** Drops the prefixes the app's hosts put before a route: api/, app/, sns/, oauth2/. */
    static String routePath(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        boolean again = true;
        while (again) {
            again = false;
            for (String pre : new String[]{"api/", "app/", "sns/", "oauth2/"}) {
                if (p.startsWith(pre)) {
                    p = p.substring(pre.length());
                    again = true;
                }
            }
        }
        return p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    static Map<String, String> parseForm(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) {
            return m;
        }
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            String k = eq < 0 ? kv : kv.substring(0, eq);
            String v = eq < 0 ? "" : kv.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private void serve(HttpExchange ex) throws IOException {
        String status = "1";
        byte[] out;
        String type = "application/json;charset=utf-8";
        try {
            String method = ex.getRequestMethod();
            String path = routePath(ex.getRequestURI().getPath());
            Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
            byte[] raw = ex.getRequestBody().readAllBytes();
            String text = new String(raw, StandardCharsets.UTF_8);
            JsonElement body = null;
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (!text.isEmpty() && ct != null && ct.startsWith("multipart/form-data")) {
                body = GSON.toJsonTree(Multipart.parse(raw, ct));
            } else if (!text.isEmpty()) {
                if (ct != null && ct.contains("x-www-form-urlencoded")) {
                    body = GSON.toJsonTree(parseForm(text));
                } else {
                    try {
                        body = JsonParser.parseString(text);
                    } catch (RuntimeException e) {
                        body = GSON.toJsonTree(parseForm(text));
                    }
                }
            }
            Req r = new Req(method, path, query, body, ex.getRequestHeaders().getFirst("token"));
            if (ct != null && ct.startsWith("multipart/form-data")) {
                r.files = Multipart.files(raw, ct);
            }
            Handler h = routes.get(method + " " + path);
            if (h == null) {
                h = routes.get("* " + path);
            }
            JsonObject reply = new JsonObject();
            if (h == null) {
                LOG.info(method + " /" + path + " -> no such route");
                reply.addProperty("status", 0);
                reply.addProperty("info", "no such route: " + method + " /" + path);
                reply.add("data", JsonNull.INSTANCE);
                send(ex, 404, type, reply.toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            try {
                Object data;
                // One call at a time on the store: handlers read and change its objects.
                synchronized (store) {
                    data = h.handle(r);
                }
                if (data instanceof Raw) {
                    type = ((Raw) data).type;
                    out = ((Raw) data).bytes;
                    send(ex, ((Raw) data).code, type, out);
                    return;
                }
                reply.addProperty("status", 1);
                reply.addProperty("info", r.info);
                reply.add("data", data == null ? JsonNull.INSTANCE : GSON.toJsonTree(data));
            } catch (Fail f) {
                status = String.valueOf(f.status);
                reply.addProperty("status", f.status);
                reply.addProperty("info", f.getMessage());
                reply.add("data", JsonNull.INSTANCE);
            }
            LOG.fine(method + " /" + path + " -> " + status);
            out = reply.toString().replace("{stand-in}/", baseUrl()).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            LOG.warning("failed: " + ex.getRequestURI() + " " + e);
            JsonObject reply = new JsonObject();
            reply.addProperty("status", 0);
            reply.addProperty("info", "服务器错误: " + e.getMessage());
            reply.add("data", JsonNull.INSTANCE);
            out = reply.toString().getBytes(StandardCharsets.UTF_8);
        }
        send(ex, 200, type, out);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    // ---- helpers for the routes ----

    /** One page of a list: page numbers start at 1; a size of 0 or less means all. */
    static <T> List<T> page(List<T> all, int pageNo, int size) {
        if (size <= 0) {
            return all;
        }
        int from = Math.max(0, (Math.max(pageNo, 1) - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    static String now() {
        return java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Path seed = args.length > 1 ? Paths.get(args[1]) : null;
        StandInServer s = new StandInServer(seed).start(port);
        System.out.println("stand-in server listening on " + s.baseUrl());
    }
}
