package com.telrevio.healthy.SQLiteTable.react_native_tb;

import org.litepal.crud.DataSupport;

/**
 * Table of the app's local store (LitePal): one row per user, day and source (band or phone) with
 * that day's steps, distance (km) and calories; _uploaded is 0 until the server has the row.
 */
public class rn_Walking_data extends DataSupport {
    private int id;
    private int _uploaded;
    private String uid;
    private String record_date;
    private String data_from;
    private int step;
    private float distance;
    private float calorie;

    public int getId() {
        return id;
    }

    public int get_uploaded() {
        return _uploaded;
    }

    public void set_uploaded(int _uploaded) {
        this._uploaded = _uploaded;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRecord_date() {
        return record_date;
    }

    public void setRecord_date(String record_date) {
        this.record_date = record_date;
    }

    public String getData_from() {
        return data_from;
    }

    public void setData_from(String data_from) {
        this.data_from = data_from;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public float getCalorie() {
        return calorie;
    }

    public void setCalorie(float calorie) {
        this.calorie = calorie;
    }
}
