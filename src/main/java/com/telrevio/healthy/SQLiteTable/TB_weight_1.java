/*
 * Declares the LitePal-mapped weighing row that TB_weight extends with one more field: twelve
 * private fields, the measurements mostly floats, each a column behind a getter and setter, with
 * DataSupport supplying save, update, delete and the queries.
 */
package com.telrevio.healthy.SQLiteTable;

import org.litepal.crud.DataSupport;

/**
 * Table of the app's local store (LitePal): one row per record, a column per field.
 */
public class TB_weight_1 extends DataSupport {
    /**
     * The leading underscore stays in the accessor names (get_uploaded, set_uploaded); as with any
     * int field, an update that sets it back to 0 is skipped unless setToDefault("_uploaded") is
     * called.
     */
    private int _uploaded;
    /**
     * Stored as given; nothing here derives it from weight, so setWeight leaves bmi unchanged.
     */
    private float bmi;
    private float weight;
    private float water;
    private float body_age;
    private float bone;
    /**
     * An int, unlike the float measurements around it, so a fractional value must be converted
     * first: a cast turns 1523.8 into 1523.
     */
    private int scale_calo;
    private long time_stamp;
    private long uid;
    private float muscle;
    private String data_from;
    private float fat;

    public int get_uploaded() {
        return _uploaded;
    }

    public void set_uploaded(int _uploaded) {
        this._uploaded = _uploaded;
    }

    public float getBmi() {
        return bmi;
    }

    public void setBmi(float bmi) {
        this.bmi = bmi;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public float getWater() {
        return water;
    }

    public void setWater(float water) {
        this.water = water;
    }

    public float getBody_age() {
        return body_age;
    }

    public void setBody_age(float body_age) {
        this.body_age = body_age;
    }

    public float getBone() {
        return bone;
    }

    public void setBone(float bone) {
        this.bone = bone;
    }

    public int getScale_calo() {
        return scale_calo;
    }

    public void setScale_calo(int scale_calo) {
        this.scale_calo = scale_calo;
    }

    public float getMuscle() {
        return muscle;
    }

    public void setMuscle(float muscle) {
        this.muscle = muscle;
    }

    public String getData_from() {
        return data_from;
    }

    public void setData_from(String data_from) {
        this.data_from = data_from;
    }

    public float getFat() {
        return fat;
    }

    public void setFat(float fat) {
        this.fat = fat;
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
}
