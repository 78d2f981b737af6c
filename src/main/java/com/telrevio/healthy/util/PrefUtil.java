/*
 * Stores and reads small typed values in one private SharedPreferences file, which each call looks
 * up again from the given context. Writes use apply, so memory updates at once and the disk write
 * follows in the background. When a key is absent, the getters give a fixed default: "" for text,
 * false, or 0.
 */
package com.telrevio.healthy.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small values kept across starts, in one preferences file.
 */
public class PrefUtil {
    /**
     * Changing this name starts an empty file, and values saved under the old name are no longer
     * read.
     */
    private static final String NAME = "telrevio_pref";

    /** Set once the first-run guide has been seen. */
    public static final String GuideNotFirst = "guide_not_first";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void save(Context context, String key, String value) {
        // apply returns before the disk write, so a value saved just before the process dies can
        // be lost.
        prefs(context).edit().putString(key, value).apply();
    }

    public static void save(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void save(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void save(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static void save(Context context, String key, float value) {
        prefs(context).edit().putFloat(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static int getInt(Context context, String key) {
        // Reading a key with a getter of a type other than the one it was saved with throws
        // ClassCastException.
        return prefs(context).getInt(key, 0);
    }

    public static long getLong(Context context, String key) {
        return getLong(context, key, 0L);
    }

    public static long getLong(Context context, String key, long defValue) {
        return prefs(context).getLong(key, defValue);
    }

    public static float getFloat(Context context, String key) {
        return prefs(context).getFloat(key, 0f);
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}
