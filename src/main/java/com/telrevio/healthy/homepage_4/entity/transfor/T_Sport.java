/*
 * Carries one sport record as plain fields whose getters and setters pass values through
 * untouched. Steps, distance, activity, calorie and count are independent, so no field is derived
 * from another, nothing checks their ranges, and nothing checks that end_time follows start_time.
 */
package com.telrevio.healthy.homepage_4.entity.transfor;

/**
 * One sport record of the home data upload and download (start and end in seconds).
 */
public class T_Sport {
    private long uid;
    /**
     * No mapping from type to sport_name exists here; the two are set separately and can disagree.
     */
    private int type;
    private String sport_name;
    private int steps;
    private float distance;
    private float activity;
    private float calorie;
    /**
     * count defaults to 0, and nothing in this class increments it; callers set it directly
     * through setCount.
     */
    private int count;
    private long start_time;
    private long end_time;
    /**
     * A free string, null until set; this class does not limit it to any set of source names.
     */
    private String data_from;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSport_name() {
        return sport_name;
    }

    public void setSport_name(String sport_name) {
        this.sport_name = sport_name;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public float getActivity() {
        return activity;
    }

    public void setActivity(float activity) {
        this.activity = activity;
    }

    public float getCalorie() {
        return calorie;
    }

    public void setCalorie(float calorie) {
        this.calorie = calorie;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public String getData_from() {
        return data_from;
    }

    public void setData_from(String data_from) {
        this.data_from = data_from;
    }
}
