/*
 * LitePal model with thirteen columns for a heart-rate record: a day given as a record_date string
 * and as year, month, day and week ints, plus a timestamp, the source, detail strings, a track
 * URL, a uid and an upload flag. It has only getters and setters, so every field is written and
 * read on its own.
 */
package com.telrevio.healthy.SQLiteTable;

import org.litepal.crud.DataSupport;

/**
 * Table of the app's local store (LitePal): one row per record, a column per field.
 */
public class TB_heartrate_data extends DataSupport {
    /**
     * The leading underscore carries into the accessors, get_uploaded and set_uploaded. It is an
     * int that is 0 until set.
     */
    private int _uploaded;
    private String data_from;
    private int day;
    /**
     * detail and detail_data are free text, stored as given.
     */
    private String detail;
    private String detail_data;
    private int month;
    /**
     * record_date and the year, month, day and week ints are set separately, with no check that
     * they agree.
     */
    private String record_date;
    private String reserved;
    /**
     * A long, so a timestamp wider than int is stored without truncation.
     */
    private long time_stamp;
    private String track_url;
    /**
     * A long uid here, unlike the String uid used by TB_TRACKPOINT_DATA.
     */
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

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getDetail_data() {
        return detail_data;
    }

    public void setDetail_data(String detail_data) {
        this.detail_data = detail_data;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public String getRecord_date() {
        return record_date;
    }

    public void setRecord_date(String record_date) {
        this.record_date = record_date;
    }

    public String getReserved() {
        return reserved;
    }

    public void setReserved(String reserved) {
        this.reserved = reserved;
    }

    public long getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(long time_stamp) {
        this.time_stamp = time_stamp;
    }

    public String getTrack_url() {
        return track_url;
    }

    public void setTrack_url(String track_url) {
        this.track_url = track_url;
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
