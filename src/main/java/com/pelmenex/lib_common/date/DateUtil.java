/*
 * Wraps one java.util.Calendar in the device's default time zone and exposes it with months
 * numbered from 1 instead of Calendar's 0. Instances are built from milliseconds, Unix seconds, a
 * Date, year-month-day or HH:mm text. They are then read or shifted through getters, setters and
 * addDay, all of which change the same calendar. Static helpers compare or measure dates by
 * building throwaway instances: same-day checks compare formatted yyyy-MM-dd text, and day counts
 * compare midnights.
 */
package com.pelmenex.lib_common.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A moment in local time, built from milliseconds, Unix seconds, a date or a text, with its
 * calendar fields (month and day from 1), day arithmetic and the app's date texts.
 */
public class DateUtil {

    /**
     * Both constants carry the same pattern, so parse treats them alike.
     */
    public enum DateFormater {
        /** 2024-03-07 */
        yyyyMMdd("yyyy-MM-dd"),
        /** 2024-03-07 (the dashed form birthdays are kept in, DateUtil.getY_M_D) */
        dFyyyyMMdd("yyyy-MM-dd");

        private final String value;

        DateFormater(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Starts at the current moment; every constructor except the no-argument one overwrites it.
     */
    private final Calendar calendar = Calendar.getInstance();

    public DateUtil() {
    }

    public DateUtil(Date date) {
        calendar.setTime(date);
    }

    /** time in Unix seconds when isUnixTimestamp, else in milliseconds. */
    public DateUtil(long time, boolean isUnixTimestamp) {
        // Seconds are scaled to milliseconds, so 90 with isUnixTimestamp true is 90000 ms after
        // the epoch.
        calendar.setTimeInMillis(isUnixTimestamp ? time * 1000 : time);
    }

    /** Midnight of that day (month from 1). */
    public DateUtil(int year, int month, int day) {
        // clear first zeroes the milliseconds and any other fields that set leaves untouched, so
        // the result is exactly midnight.
        calendar.clear();
        calendar.set(year, month - 1, day, 0, 0, 0);
    }

    public static DateUtil parse(String date, DateFormater formater) throws ParseException {
        // Parses with Locale.US, while format uses the default locale. A ParseException reaches
        // the caller when the text does not match the pattern.
        return new DateUtil(new SimpleDateFormat(formater.getValue(), Locale.US).parse(date));
    }

    /** From Unix seconds. */
    public static DateUtil valueOf(long unixTimestamp) {
        return new DateUtil(unixTimestamp, true);
    }

    /** Today at a time of day given as HH:mm (a reading's measuretime). */
    public static DateUtil valueOf(String hourMinute) {
        // Text without a colon fails on parts[1] with ArrayIndexOutOfBoundsException, and
        // non-digits fail with NumberFormatException. " 9 : 30" works because each part is
        // trimmed.
        String[] parts = hourMinute.split(":");
        DateUtil date = new DateUtil();
        date.setHour(Integer.parseInt(parts[0].trim()));
        date.setMinute(Integer.parseInt(parts[1].trim()));
        date.setSecond(0);
        return date;
    }

    public static boolean isSameDay(Date a, Date b) {
        // Compares the yyyy-MM-dd texts, so two moments an hour apart across midnight count as
        // different days.
        return new DateUtil(a).getY_M_D().equals(new DateUtil(b).getY_M_D());
    }

    /** Whole years from the birthday to today. */
    public static int getAgeByBirthday(Date birthday) {
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // Subtracts one year when this year's birthday has not come yet. For someone born on the
        // 10th of a month and checked on the 9th of that month, the plain year difference is one
        // too many.
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    /** Milliseconds of the last day (00:00) of that date's month. */
    public static long getLastDayMonth(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // getActualMaximum gives the real length of that month, for example 29 for a leap-year
        // February.
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** Calendar days from one date to the other (negative when the second is earlier). */
    public static int differentDaysByMillisecond(Date from, Date to) {
        long a = new DateUtil(from).getZeroTime();
        long b = new DateUtil(to).getZeroTime();
        // Rounding rather than truncating absorbs days of 23 or 25 hours at daylight-saving
        // changes: 23 hours gives 0.958, which rounds to 1.
        return (int) Math.round((b - a) / (24 * 3600 * 1000.0));
    }

    public int getYear() {
        return calendar.get(Calendar.YEAR);
    }

    public int getMonth() {
        // Calendar.MONTH counts from 0, hence the +1 here and the -1 in setMonth.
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

    public void setYear(int year) {
        calendar.set(Calendar.YEAR, year);
    }

    public void setMonth(int month) {
        calendar.set(Calendar.MONTH, month - 1);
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
    }

    public void addDay(int days) {
        calendar.add(Calendar.DAY_OF_MONTH, days);
    }

    public long getTimestamp() {
        return calendar.getTimeInMillis();
    }

    public void setTimestamp(long timestamp) {
        calendar.setTimeInMillis(timestamp);
    }

    public long getUnixTimestamp() {
        // Integer division drops the milliseconds, so 1999 ms gives 1.
        return calendar.getTimeInMillis() / 1000;
    }

    public void setUnixTimestamp(long unixTimestamp) {
        calendar.setTimeInMillis(unixTimestamp * 1000);
    }

    /** Milliseconds of this day's 00:00. */
    public long getZeroTime() {
        // Works on a clone so the instance keeps its own time of day.
        Calendar c = (Calendar) calendar.clone();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    public Date toDate() {
        return calendar.getTime();
    }

    public boolean isToday() {
        return isSameDay(new Date(), toDate());
    }

    /** Same day as the moment given (Unix seconds when isUnixTimestamp, else milliseconds). */
    public boolean isSameDay(long time, boolean isUnixTimestamp) {
        return isSameDay(toDate(), new DateUtil(time, isUnixTimestamp).toDate());
    }

    /** month from 1 */
    public boolean isSameMonth(int month, int year) {
        return getMonth() == month && getYear() == year;
    }

    public int getDaysOfThisMonth() {
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private String format(String pattern) {
        // Builds a new SimpleDateFormat on each call rather than sharing one.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime());
    }

    /** 2024-03-07 */
    public String getY_M_D() {
        return format("yyyy-MM-dd");
    }

    /** 20240307 */
    public String getYyyyMMddDate() {
        return format("yyyyMMdd");
    }

    /** 2024-03 */
    public String getYyyyMMDate() {
        return format("yyyy-MM");
    }

    /** 03-07 */
    public String getMMddDate() {
        return format("MM-dd");
    }

    /** 14:05 */
    public String getHHmmDate() {
        return format("HH:mm");
    }

    /** 07/03/2024 */
    public String getDYMMdd() {
        return format("dd/MM/yyyy");
    }
}
