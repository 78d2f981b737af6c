package com.pelmenex.lib_common.toast;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * Small helpers of the v5 modules: password digests and the phone's country code.
 */
public class IvUtils {

    /** The MD5 digest of text as 32 lower-case hex digits (how passwords are kept on the phone). */
    public static String MD5Key(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The phone's country (ISO 3166 code, e.g. "CN"), as the servers take it. */
    public static String getCountryCode1() {
        return Locale.getDefault().getCountry();
    }
}
