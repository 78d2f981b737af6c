/*
 * Plain mutable bean for one sport record with nine fields and a getter/setter pair for each. It
 * holds no logic and does no checks, so setters store values as given, even an end_time below
 * start_time. Every field but sport_progress is a primitive, so an unset one reads 0, and callers
 * can't tell it apart from a real 0.
 */
package com.telrevio.healthy.moldel.version_3;

public class History_sportdetial {
    private float activity;
    private float calorie;
    private int count;
    private float distance;
    private long end_time;
    /**
     * The only field that can be null; its text is stored and returned exactly as set.
     */
    private String sport_progress;
    private int sport_type;
    private long start_time;
    private int steps;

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

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public String getSport_progress() {
        return sport_progress;
    }

    public void setSport_progress(String sport_progress) {
        this.sport_progress = sport_progress;
    }

    public int getSport_type() {
        return sport_type;
    }

    public void setSport_type(int sport_type) {
        this.sport_type = sport_type;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }
}
