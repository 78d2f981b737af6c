/*
 * Holds one weight record through plain getters and setters: the measurer's uid, height, age and
 * gender, the source of the data, the record date as text, a timestamp, an impedance and a heart
 * rate.
 */
package com.telrevio.healthy.activity.weight.model;

/**
 * One weight record as uploaded and downloaded (record_date yyyy-MM-dd HH:mm:ss).
 */
public class UploadWeight {
    private long uid;
    private float weight;
    private int height;
    private int age;
    private int gender;
    private String data_from;
    /**
     * record_date and timeStamp are stored and set separately, and nothing here keeps them in
     * step, so a caller that changes one must change the other itself.
     */
    private String record_date;
    private long timeStamp;
    /**
     * Impedance and heart_rate stay 0 when their setters are never called, as do every other
     * numeric field.
     */
    private int impedance;
    private int heart_rate;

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

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getData_from() {
        return data_from;
    }

    public void setData_from(String data_from) {
        this.data_from = data_from;
    }

    public String getRecord_date() {
        return record_date;
    }

    public void setRecord_date(String record_date) {
        this.record_date = record_date;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getImpedance() {
        return impedance;
    }

    public void setImpedance(int impedance) {
        this.impedance = impedance;
    }

    public int getHeart_rate() {
        return heart_rate;
    }

    public void setHeart_rate(int heart_rate) {
        this.heart_rate = heart_rate;
    }
}
