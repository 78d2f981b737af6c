package com.pelmenex.android_pelmenex_ble.utils;

import android.util.Log;

/**
 * The SDK's log: logcat under the "pelmenex_ble" tag unless one is given; file() marks connection
 * history lines, d_no is debug output without a tag of its own.
 */
public class LogUtil {
    private static final String TAG = "pelmenex_ble";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void d_no(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void file(String msg) {
        Log.i(TAG + "_file", msg);
    }
}
