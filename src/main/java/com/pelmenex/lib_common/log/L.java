package com.pelmenex.lib_common.log;

import com.pelmenex.awlog.AwLog;

/**
 * Lines for the log file (AwLog's file engine), optionally with a type number.
 */
public class L {

    public static void file(String msg) {
        AwLog.i("L", msg);
    }

    public static void file(String msg, int type) {
        AwLog.i("L", "[" + type + "] " + msg);
    }
}
