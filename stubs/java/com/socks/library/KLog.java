// Stand-in for KLog (com.socks.library, not served): logs through android.util.Log, tagged with the calling class
// and prefixed with the calling method and line, as KLog does.
package com.socks.library;

import android.util.Log;

public class KLog {

    public static void d(Object msg) {
        log(Log.DEBUG, null, msg);
    }

    public static void d(String tag, Object... objects) {
        log(Log.DEBUG, tag, objects);
    }

    public static void i(Object msg) {
        log(Log.INFO, null, msg);
    }

    public static void i(String tag, Object... objects) {
        log(Log.INFO, tag, objects);
    }

    public static void e(Object msg) {
        log(Log.ERROR, null, msg);
    }

    public static void e(String tag, Object... objects) {
        log(Log.ERROR, tag, objects);
    }

    /**
     * Each entry goes out in one Log.println call, which logcat may cut short, whereas KLog splits
     * long messages into chunks.
     */
    private static void log(int priority, String tag, Object... objects) {
        StackTraceElement caller = new Throwable().getStackTrace()[2];
        String cls = caller.getClassName();
        if (tag == null) tag = cls.substring(cls.lastIndexOf('.') + 1);
        StringBuilder sb = new StringBuilder("[ (").append(caller.getFileName()).append(':').append(caller.getLineNumber())
                .append(")#").append(caller.getMethodName()).append(" ] ");
        if (objects == null) {
            sb.append("null");
        } else if (objects.length == 1) {
            sb.append(objects[0]);
        } else {
            for (int i = 0; i < objects.length; i++) sb.append(i == 0 ? "" : " ").append(objects[i]);
        }
        Log.println(priority, tag, sb.toString());
    }
}
