package com.telrevio.healthy.util;

import java.security.MessageDigest;
import java.util.Locale;

/**
 * Request keys of the weather and eat-plan services: the MD5 hex of the service name and the
 * request's timestamp, so the server can check a request against its timestamp field.
 */
public class MD5Utils {

    public static String getWeatherKey(long timestamp) {
        return md5("weather" + timestamp);
    }

    public static String getEatKey(long timestamp) {
        return md5("eat" + timestamp);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format(Locale.ENGLISH, "%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
