package com.melsavia.blemidautumn;

/**
 * The SDK's debug switches.
 */
public class Constants {
    public static class Debug {
        /** Verbose logcat output. */
        public static boolean flag = com.pelmenex.android_pelmenex_ble.common.Constants.Debug.flag;
        /** Band packets also written to files. */
        public static boolean DEBUG = com.pelmenex.android_pelmenex_ble.common.Constants.Debug.DEBUG;
        /** Connection history written to the log file. */
        public static boolean LOG_FLAG = true;
    }
}
