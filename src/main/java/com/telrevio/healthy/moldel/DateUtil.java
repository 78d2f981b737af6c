/*
 * Wraps one mutable Calendar in the default time zone and locale. Constructors fix its instant,
 * setters and addDay move it in place, and the getters and format helpers read it back. Each
 * instance owns its own Calendar, so changing one DateUtil leaves the others alone; the static
 * helpers build their own Calendar or formatter.
 */
package com.telrevio.healthy.moldel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A point in local time with the date arithmetic and formats the data screens use. Months are
 * 1 to 12; getTimestamp is in milliseconds, getUnixTimestamp in seconds.
 */
public class DateUtil {

    /**
     * Named patterns for parse; each constant carries the SimpleDateFormat pattern text that
     * getValue returns.
     */
    public enum DateFormater {
        yyyyMMdd("yyyyMMdd");

        private final String pattern;

        DateFormater(String pattern) {
            this.pattern = pattern;
        }

        public String getValue() {
            return pattern;
        }
    }

    private final Calendar calendar = Calendar.getInstance();

    public DateUtil() {
    }

    public DateUtil(Date date) {
        calendar.setTime(date);
    }

    /** isUnixTimestamp: time is in seconds, else in milliseconds. */
    public DateUtil(long time, boolean isUnixTimestamp) {
        // Seconds are scaled to milliseconds, e.g. 1488981909 becomes 1488981909000.
        calendar.setTimeInMillis(isUnixTimestamp ? time * 1000 : time);
    }

    /** Today at hour:minute. */
    public DateUtil(int hour, int minute) {
        this();
        setHour(hour);
        setMinute(minute);
        // Zeroes the seconds and, through setSecond, the milliseconds, so two instances built for
        // the same hour and minute on one day are equal.
        setSecond(0);
    }

    /** Midnight of the day. */
    public DateUtil(int year, int month, int day) {
        this(year, month, day, 0, 0);
    }

    public DateUtil(int year, int month, int day, int hour, int minute) {
        // clear() drops the current time first so the milliseconds end up 0; month - 1 turns the
        // 1-based month into Calendar's 0-based one, e.g. (2017, 3, 8) is 8 March. Out-of-range
        // values roll over under Calendar's default lenient mode, so month 13 gives January of the
        // next year.
        calendar.clear();
        calendar.set(year, month - 1, day, hour, minute, 0);
    }

    public static DateUtil parse(String date, DateFormater formater) throws ParseException {
        // Throws ParseException when the text does not start with a match; e.g. 20170308 with
        // yyyyMMdd gives midnight of 8 March 2017.
        return new DateUtil(new SimpleDateFormat(formater.getValue(), Locale.getDefault()).parse(date));
    }

    /** The date of the text in the pattern, or null when it doesn't match. */
    public static Date String2Date(String pattern, String date) {
        // Any failure, including a bad pattern or a null text, ends in the catch and returns null.
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
        } catch (Exception e) {
            return null;
        }
    }

    /** The day of this week whose tab index is given: 0 is Sunday, 6 Saturday. */
    public static Date getDateByWeekMagin(int index) {
        Calendar c = Calendar.getInstance();
        // DAY_OF_WEEK minus SUNDAY is today's 0-based offset from Sunday. On a Wednesday it is 3,
        // so index 0 moves back 3 days and index 6 moves forward 3. The time of day stays the
        // current one.
        c.add(Calendar.DAY_OF_MONTH, index - (c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
        return c.getTime();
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

    /** 1 is Sunday, 7 Saturday. */
    public int getDayOfWeek() {
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    public int getWeekOfYear() {
        // Week numbering follows the default locale's first day of the week and its minimal days
        // in the first week.
        return calendar.get(Calendar.WEEK_OF_YEAR);
    }

    public void setDay(int day) {
        calendar.set(Calendar.DAY_OF_MONTH, day);
    }

    public void setHour(int hour) {
        calendar.set(Calendar.HOUR_OF_DAY, hour);
    }

    public void setMinute(int minute) {
        calendar.set(Calendar.MINUTE, minute);
    }

    public void setSecond(int second) {
        calendar.set(Calendar.SECOND, second);
        // Milliseconds are cleared too, so a later getTimestamp lands on a whole second.
        calendar.set(Calendar.MILLISECOND, 0);
    }

    public void addDay(int days) {
        // Negative values go back in time. Month and year roll over, e.g. 31 March plus 1 is 1
        // April.
        calendar.add(Calendar.DAY_OF_MONTH, days);
    }

    public long getTimestamp() {
        return calendar.getTimeInMillis();
    }

    public void setTimestamp(long timestamp) {
        calendar.setTimeInMillis(timestamp);
    }

    public long getUnixTimestamp() {
        // Integer division drops the milliseconds, e.g. 1488981909999 gives 1488981909.
        return calendar.getTimeInMillis() / 1000;
    }

    /** Midnight of this day, in milliseconds. */
    public long getZeroTime() {
        // Works on a clone so this instance keeps its time of day.
        Calendar c = (Calendar) calendar.clone();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** Midnight of this day, in milliseconds, from its year, month and day. */
    public long getZeroTime1() {
        return new DateUtil(getYear(), getMonth(), getDay()).getTimestamp();
    }

    public boolean isToday() {
        // Compares midnights, so any time on the current local day counts as today.
        return getZeroTime() == new DateUtil().getZeroTime();
    }

    private String format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime());
    }

    /** 2017-03-08 */
    public String getY_M_D() {
        return format("yyyy-MM-dd");
    }

    /** 2017-03-08 14:05:09 */
    public String getY_M_D_H_M_S() {
        return format("yyyy-MM-dd HH:mm:ss");
    }

    /** 2017-03-08 14:05 */
    public String getY_M_D_H_M() {
        return format("yyyy-MM-dd HH:mm");
    }

    /** 2017-03-08 */
    public String getYyyyMMddDate() {
        return format("yyyy-MM-dd");
    }

    /** 20170308 */
    public String getSyyyyMMddDate() {
        return format("yyyyMMdd");
    }

    /** 2017/03/08 */
    public String getyyyyMMddDate() {
        return format("yyyy/MM/dd");
    }

    /** 2017-03 */
    public String getYyyyMMDate() {
        return format("yyyy-MM");
    }

    /** 2017-03-08 14:05:09 */
    public String getYyyyMMdd_HHmmssDate() {
        return format("yyyy-MM-dd HH:mm:ss");
    }

    /** 2017-03-08 14:05 */
    public String getYyyyMMdd_HHmmDate() {
        return format("yyyy-MM-dd HH:mm");
    }

    /** 03-08 14:05 */
    public String getMMdd_HHmmDate() {
        return format("MM-dd HH:mm");
    }

    /** 14:05 */
    public String getHHmmDate() {
        return format("HH:mm");
    }
}
