/*
 * Reads fields of server replies and maps JSON to beans with one shared Gson. getData and
 * getMessage go through member, which parses the reply and picks one top-level member, and asText,
 * which renders it as text; getJson and jsonToArrayList turn such text into objects. None of them
 * throws: bad input ends as null, "" or an empty list.
 */
package com.melvirel.app.special.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * JSON helpers of the view/ screens. Server replies have the form {status, info, data}.
 */
public class JsonUtils {

    /**
     * Gson can be shared between threads once built, so one instance serves every call.
     */
    private static final Gson GSON = new Gson();

    private static JsonElement member(String json, String name) {
        try {
            // A top-level array or malformed text throws here and yields null, which asText turns
            // into "".
            JsonObject object = JsonParser.parseString(json).getAsJsonObject();
            return object.get(name);
        } catch (Exception e) {
            return null;
        }
    }

    private static String asText(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return "";
        }
        // A string or number comes back bare ("12", not "\"12\""); objects and arrays as JSON.
        if (element.isJsonPrimitive()) {
            return element.getAsString();
        }
        // Example: data {"id":1} comes back as the text {"id":1}, ready to pass to getJson.
        return element.toString();
    }

    /**
     * The data member of a reply; "" when it is missing.
     */
    public static String getData(String json) {
        return asText(member(json, "data"));
    }

    /**
     * The info member of a reply, the server's message; "" when it is missing.
     */
    public static String getMessage(String json) {
        return asText(member(json, "info"));
    }

    /**
     * Null for empty or unparsable text.
     */
    public static <T> T getJson(String json, Class<T> cls) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, cls);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * An empty list for empty or unparsable text.
     */
    public static <T> ArrayList<T> jsonToArrayList(String json, Class<T> cls) {
        ArrayList<T> list = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                // getParameterized builds the type ArrayList<cls>, so Gson creates cls elements
                // rather than generic maps.
                list = GSON.fromJson(json, TypeToken.getParameterized(ArrayList.class, cls).getType());
            } catch (Exception e) {
                list = null;
            }
        }
        // Gson yields null for input such as the literal null, which also ends as an empty list.
        return list == null ? new ArrayList<T>() : list;
    }

    public static String setJson(Object object) {
        return GSON.toJson(object);
    }
}
