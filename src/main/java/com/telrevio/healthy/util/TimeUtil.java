package com.telrevio.healthy.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts of the weight and sleep screens. Times are in milliseconds unless the name says
 * seconds (Scend); the today ranges split the day at noon into a morning and an afternoon record.
 */
public class TimeUtil {

    private static String format(String pattern, long timeMillis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMillis));
    }

    private static String now(String pattern) {
        return format(pattern, System.currentTimeMillis());
    }

    public static String getDateYear() {
        return now("yyyy");
    }

    public static String getDateMonth() {
        return now("MM");
    }

    public static String getDateDay() {
        return now("dd");
    }

    public static String getDateHourOfDay() {
        return now("HH");
    }

    public static String getDateMin() {
        return now("mm");
    }

    public static String getDateStr(long timeMillis, String pattern) {
        return format(pattern, timeMillis);
    }

    public static String getDateStrDate(Calendar calendar, String pattern) {
        return format(pattern, calendar.getTimeInMillis());
    }

    /** 14:05 */
    public static String getFormatedDataHM(long timeMillis) {
        return format("HH:mm", timeMillis);
    }

    /** Minutes of the day as 08:05. */
    public static String getFormatedHM(int minutes) {
        return String.format(Locale.ENGLISH, "%02d:%02d", minutes / 60, minutes % 60);
    }

    /** 2017-03-08 14:05:09 */
    public static String getFormatedDateYMDHMS(long timeMillis) {
        return format("yyyy-MM-dd HH:mm:ss", timeMillis);
    }

    public static String getFormatedDateYMDHMChinese(long timeMillis) {
        return format("yyyy年MM月dd日 HH:mm", timeMillis);
    }

    public static String getFormatedDateYMDHMSChinese(long timeMillis) {
        return format("yyyy年MM月dd日 HH:mm:ss", timeMillis);
    }

    /** The milliseconds of a "yyyy-MM-dd HH:mm:ss" text, 0 when it doesn't parse. */
    public static long parseFormatedDateYMDHMS(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    private static long todayAt(int hour, int addDays) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, addDays);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000;
    }

    /** Today 00:00, in seconds. */
    public static long getTodayZero() {
        return todayAt(0, 0);
    }

    /** Today 12:00, in seconds. */
    public static long getTodayMiddleScend() {
        return todayAt(12, 0);
    }

    /** The end of today (tomorrow 00:00), in seconds. */
    public static long getTodayNightScend() {
        return todayAt(0, 1);
    }
}
