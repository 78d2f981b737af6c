/*
 * Holds one body-fat measurement as plain fields with pass-through getters and setters. No value
 * is computed here, so bmi, body_age and the body-composition figures are whatever the caller set,
 * and none is checked against weight or against the others.
 */
package com.telrevio.healthy.homepage_4.entity.transfor;

/**
 * One body-fat record of the home data upload (record_date in seconds).
 */
public class T_Weight {
    private long uid;
    private float weight;
    private float bmi;
    private float water;
    /**
     * Each composition field defaults to 0 until it is set, so an unset field and a measured zero
     * look the same.
     */
    private float bodyfat;
    private float bone_weight;
    private float muscule;
    /**
     * calorie is an int, unlike the float measures, so it cannot hold a fractional value.
     */
    private int calorie;
    /**
     * visceral_fat and impedance are doubles, while the other measures are floats.
     */
    private double visceral_fat;
    private double impedance;
    /**
     * Defaults to 0 when never set, which a reader cannot tell apart from a recorded 0.
     */
    private int body_age;
    private long record_date;
    /**
     * A free string, null until set.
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

    public float getWater() {
        return water;
    }

    public void setWater(float water) {
        this.water = water;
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

    public float getMuscule() {
        return muscule;
    }

    public void setMuscule(float muscule) {
        this.muscule = muscule;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public double getVisceral_fat() {
        return visceral_fat;
    }

    public void setVisceral_fat(double visceral_fat) {
        this.visceral_fat = visceral_fat;
    }

    public double getImpedance() {
        return impedance;
    }

    public void setImpedance(double impedance) {
        this.impedance = impedance;
    }

    public int getBody_age() {
        return body_age;
    }

    public void setBody_age(int body_age) {
        this.body_age = body_age;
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
