package com.telrevio.healthy.util;

/**
 * Base64 text of request bodies (the old key/value service takes its values this way).
 */
public class Base64 {

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
