/*
 * LitePal model for one body-scale reading. It holds the uid as text, the day split into year,
 * month and day, a time_stamp, weight and BMI, and composition values such as fat, bone, muscle,
 * water, body age and a calorie figure. It also keeps the scale type, data source, a reserved text
 * and an upload flag. Every setter except setUid returns this, so a reading can be filled in one
 * chained expression and then saved through the inherited DataSupport methods. Nothing ties year,
 * month and day to time_stamp; callers set both.
 */
package com.telrevio.healthy.SQLiteTable.react_native_tb;

import org.litepal.annotation.Column;
import org.litepal.crud.DataSupport;

public class Rn_weight_data extends DataSupport {
    private String uid;
    /**
     * nullable = false gives a NOT NULL column; the int starts at 0, and set_uploaded can be
     * chained with the other setters.
     */
    @Column(nullable = false)
    private int _uploaded;
    private int year;
    private int month;
    private int day;
    /**
     * Weight as a float, stored as set; bmi is a separate field and is not computed from weight
     * here.
     */
    private float weight;//体重
    private float bmi;
    private long time_stamp;
    /**
     * Free text slot, passed through unchanged by its accessors.
     */
    private String reserved;
    private String data_from;
    private int scale_type;
    private float fat;
    private float bone;
    private float muscle;
    private int body_age;
    private float water;
    private int scale_calo;

    public String getUid() {
        return uid;
    }

    /**
     * The only setter here that returns void, so it must be called on its own, e.g.
     * data.setUid(u); then data.setWeight(w).setBmi(b).set_uploaded(0).
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    public int get_uploaded() {
        return _uploaded;
    }

    public Rn_weight_data set_uploaded(int _uploaded) {
        this._uploaded = _uploaded;
        return this;
    }

    public float getWeight() {
        return weight;
    }

    public Rn_weight_data setWeight(float weight) {
        this.weight = weight;
        return this;
    }

    public float getBmi() {
        return bmi;
    }

    public Rn_weight_data setBmi(float bmi) {
        this.bmi = bmi;
        return this;
    }

    public long getTime_stamp() {
        return time_stamp;
    }

    public Rn_weight_data setTime_stamp(long time_stamp) {
        this.time_stamp = time_stamp;
        return this;
    }

    public String getReserved() {
        return reserved;
    }

    public Rn_weight_data setReserved(String reserved) {
        this.reserved = reserved;
        return this;
    }

    public String getData_from() {
        return data_from;
    }

    public Rn_weight_data setData_from(String data_from) {
        this.data_from = data_from;
        return this;
    }

    public int getScale_type() {
        return scale_type;
    }

    public Rn_weight_data setScale_type(int scale_type) {
        this.scale_type = scale_type;
        return this;
    }

    public float getFat() {
        return fat;
    }

    public Rn_weight_data setFat(float fat) {
        this.fat = fat;
        return this;
    }

    public float getBone() {
        return bone;
    }

    public Rn_weight_data setBone(float bone) {
        this.bone = bone;
        return this;
    }

    public float getMuscle() {
        return muscle;
    }

    public Rn_weight_data setMuscle(float muscle) {
        this.muscle = muscle;
        return this;
    }

    public int getBody_age() {
        return body_age;
    }

    public Rn_weight_data setBody_age(int body_age) {
        this.body_age = body_age;
        return this;
    }

    public float getWater() {
        return water;
    }

    public Rn_weight_data setWater(float water) {
        this.water = water;
        return this;
    }

    public int getScale_calo() {
        return scale_calo;
    }

    /**
     * scale_calo is an int while the other body values are floats, so a fractional figure needs an
     * explicit cast, and that cast drops the fraction.
     */
    public Rn_weight_data setScale_calo(int scale_calo) {
        this.scale_calo = scale_calo;
        return this;
    }

    public int getYear() {
        return year;
    }

    public Rn_weight_data setYear(int year) {
        this.year = year;
        return  this;
    }

    public int getMonth() {
        return month;
    }

    public Rn_weight_data setMonth(int month) {
        this.month = month;
        return  this;
    }

    public int getDay() {
        return day;
    }

    public Rn_weight_data setDay(int day) {
        this.day = day;
        return  this;
    }

    /**
     * Prints every field except muscle; uid is shown without quotes even though it is a String.
     */
    @Override
    public String toString() {
        return "Rn_weight_data{" +
                "uid=" + uid +
                ", _uploaded=" + _uploaded +
                ", weight=" + weight +
                ", bmi=" + bmi +
                ", time_stamp=" + time_stamp +
                ", reserved='" + reserved + '\'' +
                ", data_from='" + data_from + '\'' +
                ", scale_type=" + scale_type +
                ", fat=" + fat +
                ", bone=" + bone +
                ", body_age=" + body_age +
                ", water=" + water +
                ", scale_calo=" + scale_calo +
                ", year=" + year +
                ", month=" + month +
                ", day=" + day +
                '}';
    }
}
