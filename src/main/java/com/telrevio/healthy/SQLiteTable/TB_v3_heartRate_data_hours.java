/*
 * Holds one stored row of twelve values that LitePal persists through DataSupport, one column per
 * field: date parts, a week number, a time_stamp, a detail_data String and several ints. No
 * parsing or derivation happens here. week, time_stamp and the date parts therefore agree only if
 * the caller sets them consistently.
 */
package com.telrevio.healthy.SQLiteTable;

import org.litepal.crud.DataSupport;

/**
 * Table of the app's local store (LitePal): one row per record, a column per field.
 */
public class TB_v3_heartRate_data_hours extends DataSupport {
    private int _uploaded;
    private String data_from;
    private int day;
    /**
     * detail_data is one String column; any structure inside it is up to whoever writes and reads
     * it.
     */
    private String detail_data;
    /**
     * hour and hours are two separate int columns with independent setters; writing one leaves the
     * other unchanged.
     */
    private int hour;
    private int hours;
    private int index;
    private int month;
    /**
     * time_stamp is a long, unlike the int date parts, so it can hold values beyond the int range.
     */
    private long time_stamp;
    private long uid;
    private int week;
    private int year;

    public int get_uploaded() {
        return _uploaded;
    }

    public void set_uploaded(int _uploaded) {
        this._uploaded = _uploaded;
    }

    public String getData_from() {
        return data_from;
    }

    public void setData_from(String data_from) {
        this.data_from = data_from;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getDetail_data() {
        return detail_data;
    }

    public void setDetail_data(String detail_data) {
        this.detail_data = detail_data;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getHours() {
        return hours;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public long getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(long time_stamp) {
        this.time_stamp = time_stamp;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
