/*
 * Declares a LitePal-mapped row of six fields, year, month and day ints, an int hasDrank, an int
 * _upload and a long uid, each a column behind a getter and setter.
 */
package com.telrevio.healthy.SQLiteTable.home;

import org.litepal.crud.DataSupport;

/**
 * Table of the app's local store (LitePal): one row per record, a column per field.
 */
public class TB_Record_Water extends DataSupport {
    /**
     * The leading underscore carries into get_upload and set_upload; setting it back to 0 through
     * update takes setToDefault("_upload").
     */
    private int _upload;
    private int day;
    /**
     * An int, so a fractional amount must be converted before setHasDrank.
     */
    private int hasDrank;
    private int month;
    private long uid;
    private int year;

    public int get_upload() {
        return _upload;
    }

    public void set_upload(int _upload) {
        this._upload = _upload;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getHasDrank() {
        return hasDrank;
    }

    public void setHasDrank(int hasDrank) {
        this.hasDrank = hasDrank;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
