package com.telrevio.healthy.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson helpers and the retCode of a server answer.
 */
public class JsonUtil {
    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    /** A JSON array of cls; empty for an empty or null text. */
    public static <T> List<T> getListJson(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        if (json == null || json.trim().isEmpty()) {
            return list;
        }
        List<com.google.gson.JsonElement> elements = gson.fromJson(json,
                new TypeToken<List<com.google.gson.JsonElement>>() {
                }.getType());
        if (elements != null) {
            for (com.google.gson.JsonElement element : elements) {
                list.add(gson.fromJson(element, cls));
            }
        }
        return list;
    }

    /** The "retCode" of a server answer, -1 when it has none. */
    public static int getRetCode(String json) {
        try {
            return new JSONObject(json).optInt("retCode", -1);
        } catch (Exception e) {
            return -1;
        }
    }

    public static boolean isFound(String key, String text) {
        return text != null && key != null && text.contains(key);
    }
}
