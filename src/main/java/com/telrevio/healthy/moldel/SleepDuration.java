/*
 * Maps one TB_SLEEP_DATA row through the Table and Column annotations, one field per column. The
 * day is split into INTEGER year, month and day, the two sleep lengths are LONG columns, and two
 * INTEGER columns act as marks that are read and set through their getters and setters.
 */
package com.telrevio.healthy.moldel;

import com.telrevio.healthy.sqlite.Column;
import com.telrevio.healthy.sqlite.Table;

/**
 * One night's sleep of a user (EMAIL) per day, as SleepFragment sums it from the band's data;
 * _CONVERTED and _UPLOADED mark the rows already converted and sent. Table of SleepDuaDAO.
 */
@Table(name = "TB_SLEEP_DATA")
public class SleepDuration {

    /**
     * Rows are tied to a user by this email column, not by a numeric uid.
     */
    @Column(name = "EMAIL", type = "TEXT")
    private String email;

    @Column(name = "YEAR", type = "INTEGER")
    private int year;

    @Column(name = "MONTH", type = "INTEGER")
    private int month;

    @Column(name = "DAY", type = "INTEGER")
    private int day;

    /**
     * TIME is a TEXT column kept beside the split date; this class does not fix its format.
     */
    @Column(name = "TIME", type = "TEXT")
    private String time;

    /**
     * Both marks are ints, not booleans, because their columns are INTEGER. The getters and
     * setters keep the underscore names of the fields.
     */
    @Column(name = "_CONVERTED", type = "INTEGER")
    private int _converted;

    @Column(name = "_UPLOADED", type = "INTEGER")
    private int _uploaded;

    /**
     * Deep and light sleep are longs here. This class fixes no unit, unlike SleepEntity, whose
     * float values are hours.
     */
    @Column(name = "DEEPSLEEPTIME", type = "LONG")
    private long deepSleepTime;

    @Column(name = "LIGHTSLEEPTIME", type = "LONG")
    private long lightSleepTime;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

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

    public long getDeepSleepTime() {
        return deepSleepTime;
    }

    public void setDeepSleepTime(long deepSleepTime) {
        this.deepSleepTime = deepSleepTime;
    }

    public long getLightSleepTime() {
        return lightSleepTime;
    }

    public void setLightSleepTime(long lightSleepTime) {
        this.lightSleepTime = lightSleepTime;
    }
}
