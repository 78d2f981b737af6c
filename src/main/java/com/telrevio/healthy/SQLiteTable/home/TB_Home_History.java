/*
 * Declares a LitePal-mapped row of eight fields, each a column behind a getter and setter: year,
 * month and day ints, a long dayTime, a float value, an int type, a long uid and a String
 * heart_msg.
 */
package com.telrevio.healthy.SQLiteTable.home;

import org.litepal.crud.DataSupport;

/**
 * Table of the app's local store (LitePal): one row per record, a column per field.
 */
public class TB_Home_History extends DataSupport {
    private int day;
    /**
     * Kept apart from year, month and day; no code here keeps it consistent with them, so each
     * must be set on its own.
     */
    private long dayTime;
    private String heart_msg;
    private int month;
    private int type;
    private long uid;
    /**
     * A float column; it holds 0 when never set.
     */
    private float value;
    private int year;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public long getDayTime() {
        return dayTime;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    public String getHeart_msg() {
        return heart_msg;
    }

    public void setHeart_msg(String heart_msg) {
        this.heart_msg = heart_msg;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
