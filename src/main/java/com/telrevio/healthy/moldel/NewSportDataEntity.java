/*
 * Maps one v3_sport_data row through @Table and @Column, with each column named like its field and
 * given an SQL type. The session's summary numbers sit in their own columns, while the finer
 * figures travel as one JSON string in detail_data. Getters and setters copy values without
 * checks.
 */
package com.telrevio.healthy.moldel;

import com.telrevio.healthy.sqlite.Column;
import com.telrevio.healthy.sqlite.Table;

/**
 * One sport session of a user: type, start and end, calories and its detail (JSON), _uploaded once
 * sent. Table of NewSportDataDao.
 */
@Table(name = "v3_sport_data")
public class NewSportDataEntity {

    @Column(name = "uid", type = "LONG")
    private long uid;

    @Column(name = "sport_type", type = "INTEGER")
    private int sport_type;

    /**
     * start_time and end_time are LONG columns; their unit is set by the caller, not by this
     * class.
     */
    @Column(name = "start_time", type = "LONG")
    private long start_time;

    @Column(name = "end_time", type = "LONG")
    private long end_time;

    /**
     * calorie is a DOUBLE column held in a double, so fractions are kept in the field.
     */
    @Column(name = "calorie", type = "DOUBLE")
    private double calorie;

    @Column(name = "detail_data", type = "TEXT")
    private String detail_data;

    /**
     * year, month and day are stored separately from start_time, and nothing here keeps them in
     * agreement.
     */
    @Column(name = "year", type = "INTEGER")
    private int year;

    @Column(name = "month", type = "INTEGER")
    private int month;

    @Column(name = "day", type = "INTEGER")
    private int day;

    /**
     * _uploaded is a plain int; set_uploaded accepts any value.
     */
    @Column(name = "_uploaded", type = "INTEGER")
    private int _uploaded;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getSport_type() {
        return sport_type;
    }

    public void setSport_type(int sport_type) {
        this.sport_type = sport_type;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public double getCalorie() {
        return calorie;
    }

    public void setCalorie(double calorie) {
        this.calorie = calorie;
    }

    public String getDetail_data() {
        return detail_data;
    }

    public void setDetail_data(String detail_data) {
        this.detail_data = detail_data;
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

    public int get_uploaded() {
        return _uploaded;
    }

    public void set_uploaded(int _uploaded) {
        this._uploaded = _uploaded;
    }
}
