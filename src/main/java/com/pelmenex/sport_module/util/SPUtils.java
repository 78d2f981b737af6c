package com.pelmenex.sport_module.util;

import android.content.Context;

/**
 * The sport module's saved values: when the stress days were last fetched.
 */
public class SPUtils {
    private static final String PREFS = "sport_module";
    /** When the stress days were last fetched from the server (ms). */
    public static final String Stress_Data_Request_Time = "stress_data_request_time";

    public static long getLong(Context context, String key) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getLong(key, 0);
    }

    public static void save(Context context, String key, long value) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }
}
