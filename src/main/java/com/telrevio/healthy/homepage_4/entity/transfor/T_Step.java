/*
 * Holds one day's step totals for one source as plain fields; the getters and setters store values
 * as given, and walk_distance and calorie are not computed from steps here.
 */
package com.telrevio.healthy.homepage_4.entity.transfor;

/**
 * One day of steps of one source (band or phone) of the home data upload and download (record_date in seconds, walk_distance in km).
 */
public class T_Step {
    private long uid;
    private int steps;
    /**
     * A float, so fractional distances are kept as given, with no rounding.
     */
    private float walk_distance;
    private float calorie;
    private long record_date;
    /**
     * A free string, null until set; nothing here restricts it to particular source names.
     */
    private String data_from;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public float getWalk_distance() {
        return walk_distance;
    }

    public void setWalk_distance(float walk_distance) {
        this.walk_distance = walk_distance;
    }

    public float getCalorie() {
        return calorie;
    }

    public void setCalorie(float calorie) {
        this.calorie = calorie;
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
