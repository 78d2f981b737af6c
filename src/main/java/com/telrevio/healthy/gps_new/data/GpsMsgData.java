package com.telrevio.healthy.gps_new.data;

/**
 * What the running sport shows: distance (km), calorie, pace (min'sec'' per km, "--" when standing) and time (seconds); type 0 = GPS.
 */
public class GpsMsgData {
    private int type;
    private float distance;
    private float calorie;
    private String pace;
    private int time;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getPace() {
        return pace;
    }

    public void setPace(String pace) {
        this.pace = pace;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
