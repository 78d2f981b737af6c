/*
 * Maps one v3_sleep_data row onto fields. Each @Column gives the column name and its SQL type, and
 * the names match the field names. Getters and setters move values in and out with no checks, so
 * the year, month, day and week columns and the start_time/end_time range are only as consistent
 * as the caller makes them.
 */
package com.telrevio.healthy.moldel;

import com.telrevio.healthy.sqlite.Column;
import com.telrevio.healthy.sqlite.Table;

/**
 * One sleep phase of a user: sleep_type over activity minutes from start_time (minute of the day)
 * to end_time, _uploaded once sent. Table of NewSleepDataDao.
 */
@Table(name = "v3_sleep_data")
public class NewSleepDataEntity {

    @Column(name = "uid", type = "LONG")
    private long uid;

    /**
     * sleep_type is stored as a raw int; its codes are not defined in this class.
     */
    @Column(name = "sleep_type", type = "INTEGER")
    private int sleep_type;

    /**
     * data_from is free text; nothing here restricts its values.
     */
    @Column(name = "data_from", type = "TEXT")
    private String data_from;

    @Column(name = "year", type = "INTEGER")
    private int year;

    @Column(name = "month", type = "INTEGER")
    private int month;

    @Column(name = "day", type = "INTEGER")
    private int day;

    /**
     * week is stored next to year, month and day rather than derived from them.
     */
    @Column(name = "week", type = "INTEGER")
    private int week;

    /**
     * start_time and end_time are ints here, unlike the LONG times of v3_sport_data.
     */
    @Column(name = "start_time", type = "INTEGER")
    private int start_time;

    @Column(name = "end_time", type = "INTEGER")
    private int end_time;

    @Column(name = "activity", type = "INTEGER")
    private int activity;

    /**
     * _uploaded is a plain int flag; set_uploaded writes whatever number it is given.
     */
    @Column(name = "_uploaded", type = "INTEGER")
    private int _uploaded;

    @Column(name = "reserved", type = "INTEGER")
    private int reserved;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getSleep_type() {
        return sleep_type;
    }

    public void setSleep_type(int sleep_type) {
        this.sleep_type = sleep_type;
    }

    public String getData_from() {
        return data_from;
    }

    public void setData_from(String data_from) {
        this.data_from = data_from;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public int getStart_time() {
        return start_time;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public int getEnd_time() {
        return end_time;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public int getActivity() {
        return activity;
    }

    public void setActivity(int activity) {
        this.activity = activity;
    }

    public int get_uploaded() {
        return _uploaded;
    }

    public void set_uploaded(int _uploaded) {
        this._uploaded = _uploaded;
    }

    public int getReserved() {
        return reserved;
    }

    public void setReserved(int reserved) {
        this.reserved = reserved;
    }
}
