package com.telrevio.healthy.util;

import java.io.UnsupportedEncodingException;

/**
 * Text that the server's utf8 (3-byte) columns can store.
 */
public class StringUtils {

    /** Drops the characters outside the Basic Multilingual Plane (4-byte in UTF-8, e.g. emoji). */
    public static String filterOffUtf8Mb4(String text) throws UnsupportedEncodingException {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            if (codePoint <= 0xffff) {
                sb.appendCodePoint(codePoint);
            }
            i += Character.charCount(codePoint);
        }
        return sb.toString();
    }
}
