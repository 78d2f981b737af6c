// Stand-in for the Easemob chat SDK 2 (not served): the time labels of chat messages.
package com.easemob.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /** Messages closer than this share one time label. */
    private static final long CLOSE_ENOUGH_MS = 30 * 1000L;

    public static String getTimestampString(Date date) {
        String pattern = android.text.format.DateUtils.isToday(date.getTime()) ? "HH:mm" : "yyyy-MM-dd HH:mm";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static boolean isCloseEnough(long time1, long time2) {
        return Math.abs(time1 - time2) < CLOSE_ENOUGH_MS;
    }
}
