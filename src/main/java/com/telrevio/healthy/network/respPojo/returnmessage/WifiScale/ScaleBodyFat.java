/*
 * Holds one body-fat record: the uid, weight, bmi, bodyfat, bone weight, water, muscule and
 * calorie values, visceral fat, impedance, the record time and a source string. Every field is
 * stored by its setter and returned by its getter unchanged, so no unit conversion or range check
 * happens here.
 */
package com.telrevio.healthy.network.respPojo.returnmessage.WifiScale;

/**
 * One stored body-fat record (record_date in seconds).
 */
public class ScaleBodyFat {
    private long uid;
    private float weight;
    private float bmi;
    private float bodyfat;
    private float bone_weight;
    private float water;
    private float muscule;
    private float calorie;
    /**
     * visceral_fat is an int while the other measures are floats, so it can hold no fraction.
     */
    private int visceral_fat;
    private float impedance;
    /**
     * A java.util.Date counts milliseconds, so multiply this by 1000 to build one; for example, 90
     * seconds becomes 90,000 milliseconds.
     */
    private long record_date;
    /**
     * The source is kept as free text; no fixed set of values is checked here.
     */
    private String data_from;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public float getBmi() {
        return bmi;
    }

    public void setBmi(float bmi) {
        this.bmi = bmi;
    }

    public float getBodyfat() {
        return bodyfat;
    }

    public void setBodyfat(float bodyfat) {
        this.bodyfat = bodyfat;
    }

    public float getBone_weight() {
        return bone_weight;
    }

    public void setBone_weight(float bone_weight) {
        this.bone_weight = bone_weight;
    }

    public float getWater() {
        return water;
    }

    public void setWater(float water) {
        this.water = water;
    }

    public float getMuscule() {
        return muscule;
    }

    public void setMuscule(float muscule) {
        this.muscule = muscule;
    }

    public float getCalorie() {
        return calorie;
    }

    public void setCalorie(float calorie) {
        this.calorie = calorie;
    }

    public int getVisceral_fat() {
        return visceral_fat;
    }

    public void setVisceral_fat(int visceral_fat) {
        this.visceral_fat = visceral_fat;
    }

    public float getImpedance() {
        return impedance;
    }

    public void setImpedance(float impedance) {
        this.impedance = impedance;
    }

    public long getRecord_date() {
        return record_date;
    }

    public void setRecord_date(long record_date) {
        this.record_date = record_date;
    }

    public String getData_from() {
        return data_from;
    }

    public void setData_from(String data_from) {
        this.data_from = data_from;
    }
}
