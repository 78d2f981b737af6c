package com.pelmenex.android_pelmenex_ble.model;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A point in time split into calendar fields (month and day from 1), as the band protocol sends
 * them, plus the date strings used in log file names.
 */
public class DateUtil {
    private final Calendar calendar = Calendar.getInstance();

    public DateUtil() {
    }

    public DateUtil(Date date) {
        calendar.setTime(date);
    }

    public int getYear() {
        return calendar.get(Calendar.YEAR);
    }

    public int getMonth() {
        return calendar.get(Calendar.MONTH) + 1;
    }

    public int getDay() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public int getHour() {
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public int getMinute() {
        return calendar.get(Calendar.MINUTE);
    }

    public int getSecond() {
        return calendar.get(Calendar.SECOND);
    }

    public String getYyyyMMddDate() {
        return format("yyyyMMdd");
    }

    public String getYyyyMMdd_HHmmssDate() {
        return format("yyyy-MM-dd HH:mm:ss");
    }

    private String format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(calendar.getTime());
    }
}
