/*
 * Turns org.json objects and arrays, or their text, into typed beans through one shared Gson
 * instance. The JSONObject and JSONArray overloads serialise to text and go through the String
 * overloads.
 */
package com.jm.core.common.tools.tools;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON replies to beans with Gson. null or empty input gives null (bean) or an empty list.
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static <T> T gsonToBean(JSONObject json, Class<T> cls) {
        return json == null ? null : gsonToBean(json.toString(), cls);
    }

    public static <T> T gsonToBean(String json, Class<T> cls) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        // Malformed JSON makes Gson throw JsonSyntaxException instead of returning null.
        return GSON.fromJson(json, cls);
    }

    public static <T> List<T> gsonToList(JSONArray array, Class<T> cls) {
        return array == null ? new ArrayList<T>() : gsonToList(array.toString(), cls);
    }

    public static <T> List<T> gsonToList(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        if (json == null || json.trim().isEmpty()) {
            return list;
        }
        JsonElement element = new JsonParser().parse(json);
        // Valid JSON that is an object or a primitive gives an empty list, not an error.
        if (!element.isJsonArray()) {
            return list;
        }
        JsonArray array = element.getAsJsonArray();
        for (JsonElement item : array) {
            // Each element is bound to cls on its own, which avoids the erased element type of
            // List<T>.
            list.add(GSON.fromJson(item, cls));
        }
        return list;
    }
}
