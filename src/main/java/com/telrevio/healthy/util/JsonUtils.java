/*
 * Reads single fields of a JSON object text, turning a missing field or unparsable text into "" or
 * 0. The retCode read and the Gson decoding are passed on to JsonUtil.
 */
package com.telrevio.healthy.util;

import org.json.JSONObject;

/**
 * Field reads of a JSON text; a missing field or bad text gives "" or 0.
 */
public class JsonUtils {

    public static String getString(String json, String key) {
        try {
            return new JSONObject(json).optString(key, "");
        } catch (Exception e) {
            return "";
        }
    }

    public static int getInt(String json, String key) {
        try {
            // 0 also comes back when the field holds a value that isn't a number.
            return new JSONObject(json).optInt(key, 0);
        } catch (Exception e) {
            return 0;
        }
    }

    public static int getRetCode(String json) {
        return JsonUtil.getRetCode(json);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return JsonUtil.fromJson(json, cls);
    }
}
