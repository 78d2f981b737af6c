/*
 * Plain holder of nine values, set and read through getters and setters with no checks, so each
 * field stays 0 until its setter is called. Weight, BMI, body fat, bone weight, muscle, impedance
 * and water are floats; calorie and visceral fat are ints. AutoWeight reads only the weight and
 * the body fat, and it treats a body fat of 0 or less as no body fat value.
 */
package com.telrevio.healthy.s2wifi.bean;

/**
 * One body composition reading of a weigh-user, as the Wi-Fi scale's automatic assignment
 * (AutoWeight) compares them.
 */
public class DataSet {
    /**
     * Values are stored exactly as the caller passes them; nothing here converts units or rounds.
     */
    private float weight;
    private float bmi;
    private float bodyFat;
    private float boneWeight;
    private int calorie;
    private float muscule;
    private float impedance;
    private float water;
    private int visceralFat;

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

    public float getBodyFat() {
        return bodyFat;
    }

    public void setBodyFat(float bodyFat) {
        this.bodyFat = bodyFat;
    }

    public float getBoneWeight() {
        return boneWeight;
    }

    public void setBoneWeight(float boneWeight) {
        this.boneWeight = boneWeight;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public float getMuscule() {
        return muscule;
    }

    public void setMuscule(float muscule) {
        this.muscule = muscule;
    }

    public float getImpedance() {
        return impedance;
    }

    public void setImpedance(float impedance) {
        this.impedance = impedance;
    }

    public float getWater() {
        return water;
    }

    public void setWater(float water) {
        this.water = water;
    }

    public int getVisceralFat() {
        return visceralFat;
    }

    public void setVisceralFat(int visceralFat) {
        this.visceralFat = visceralFat;
    }
}
