/*
 * Holds one stored row of eleven values that LitePal persists through DataSupport, one column per
 * field. Unlike TB_v3_sleep_data it has an email column but no uid, index or week, and it has no
 * parse method. Rows are therefore filled only through the setters, and each value is exactly what
 * was last set.
 */
package com.telrevio.healthy.SQLiteTable;

import org.litepal.crud.DataSupport;

/**
 * Table of the app's local store (LitePal): one row per record, a column per field.
 */
public class TB_v2_sleep_data extends DataSupport {
    /**
     * _converted and _uploaded are ints rather than booleans, so any number can be stored; a new
     * row starts at 0 for both.
     */
    private int _converted;
    private int _uploaded;
    private int activity;
    private int day;
    /**
     * deepSleepTime and lightSleepTime are longs set independently; nothing here derives them from
     * sleep_type or from each other.
     */
    private long deepSleepTime;
    private String email;
    private long lightSleepTime;
    private int month;
    private int sleep_type;
    /**
     * time is a String alongside the int year, month and day, and no code here keeps the two forms
     * in agreement.
     */
    private String time;
    private int year;

    public int get_converted() {
        return _converted;
    }

    public void set_converted(int _converted) {
        this._converted = _converted;
    }

    public int get_uploaded() {
        return _uploaded;
    }

    public void set_uploaded(int _uploaded) {
        this._uploaded = _uploaded;
    }

    public int getActivity() {
        return activity;
    }

    public void setActivity(int activity) {
        this.activity = activity;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public long getDeepSleepTime() {
        return deepSleepTime;
    }

    public void setDeepSleepTime(long deepSleepTime) {
        this.deepSleepTime = deepSleepTime;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public long getLightSleepTime() {
        return lightSleepTime;
    }

    public void setLightSleepTime(long lightSleepTime) {
        this.lightSleepTime = lightSleepTime;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getSleep_type() {
        return sleep_type;
    }

    public void setSleep_type(int sleep_type) {
        this.sleep_type = sleep_type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
