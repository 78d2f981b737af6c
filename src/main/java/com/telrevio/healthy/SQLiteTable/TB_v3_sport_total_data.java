/*
 * Holds one stored row of fourteen values that LitePal persists through DataSupport, one column
 * per field. No method here sums or derives anything. total_steps, total_calorie and the two sleep
 * times are whatever a caller computed and set, and week is not recomputed from the date parts, so
 * keeping them consistent is the caller's job.
 */
package com.telrevio.healthy.SQLiteTable;

import org.litepal.crud.DataSupport;

/**
 * Table of the app's local store (LitePal): one row per record, a column per field.
 */
public class TB_v3_sport_total_data extends DataSupport {
    private int _uploaded;
    private String data_from;
    private int day;
    /**
     * day_goal_calo is an int while total_calorie is a float, so a percentage of one against the
     * other needs float arithmetic and a check for a goal of 0.
     */
    private int day_goal_calo;
    /**
     * deepSleepTime and lightSleepTime are longs, the same type as in the sleep tables, so their
     * values can be copied over directly.
     */
    private long deepSleepTime;
    private String detail_data;
    private long lightSleepTime;
    private int month;
    private long time_stamp;
    /**
     * total_calorie is a float and so can carry the tenths that TB_v3_sport_data.parse produces
     * for each record's calorie.
     */
    private float total_calorie;
    private int total_steps;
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

    public int getDay_goal_calo() {
        return day_goal_calo;
    }

    public void setDay_goal_calo(int day_goal_calo) {
        this.day_goal_calo = day_goal_calo;
    }

    public long getDeepSleepTime() {
        return deepSleepTime;
    }

    public void setDeepSleepTime(long deepSleepTime) {
        this.deepSleepTime = deepSleepTime;
    }

    public String getDetail_data() {
        return detail_data;
    }

    public void setDetail_data(String detail_data) {
        this.detail_data = detail_data;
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

    public long getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(long time_stamp) {
        this.time_stamp = time_stamp;
    }

    public float getTotal_calorie() {
        return total_calorie;
    }

    public void setTotal_calorie(float total_calorie) {
        this.total_calorie = total_calorie;
    }

    public int getTotal_steps() {
        return total_steps;
    }

    public void setTotal_steps(int total_steps) {
        this.total_steps = total_steps;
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
