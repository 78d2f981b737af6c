/*
 * Maps one row of the v3_heartRate_data table to a mutable bean: each private field carries a
 * @Column with its column name and storage type, and a getter/setter pair reads or writes it.
 * Unlike V3_sport_type_data, the class declares no @Id field. The date is kept as separate year,
 * month, day and week integers rather than one timestamp. Primitive columns read 0 until set,
 * while the three TEXT fields start as null.
 */
package com.telrevio.healthy.moldel.version_3.heartrate;

import com.telrevio.healthy.sqlite.Column;
import com.telrevio.healthy.sqlite.Table;

/**
 * One day's heart-rate record of a user (detail_data: the readings), _uploaded once sent. Table of HeartRateDAO.
 */
@Table(name = "v3_heartRate_data")
public class HeartRate_ser {

    @Column(name = "uid", type = "LONG")
    private long uid;

    @Column(name = "data_from", type = "TEXT")
    private String data_from;

    @Column(name = "year", type = "INTEGER")
    private int year;

    @Column(name = "month", type = "INTEGER")
    private int month;

    @Column(name = "day", type = "INTEGER")
    private int day;

    @Column(name = "week", type = "INTEGER")
    private int week;

    /**
     * A single TEXT column holds all of the record's readings as one string; nothing here parses
     * or checks its contents.
     */
    @Column(name = "detail_data", type = "TEXT")
    private String detail_data;

    /**
     * An int rather than a boolean; set_uploaded stores any value it is given.
     */
    @Column(name = "_uploaded", type = "INTEGER")
    private int _uploaded;

    @Column(name = "reserved", type = "TEXT")
    private String reserved;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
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

    public String getDetail_data() {
        return detail_data;
    }

    public void setDetail_data(String detail_data) {
        this.detail_data = detail_data;
    }

    public int get_uploaded() {
        return _uploaded;
    }

    public void set_uploaded(int _uploaded) {
        this._uploaded = _uploaded;
    }

    public String getReserved() {
        return reserved;
    }

    public void setReserved(String reserved) {
        this.reserved = reserved;
    }
}
