/*
 * LitePal model of one row of per-user totals, loaded and saved through DataSupport with each
 * field stored as a column. Each of the three sports has a distance, a count and a duration field.
 * The nine figures match GpsAllRetCode.Total one to one, where the same names come in camel case.
 */
package com.telrevio.healthy.gps_new.data;

import org.litepal.crud.DataSupport;

/**
 * A user's GPS totals per sport: distance (metres), number of sports and duration (seconds) of runs, rides and walks.
 */
public class TB_location_all extends DataSupport {
    /**
     * The only field that identifies the user; the totals carry no sport id or date, so one row
     * covers all of that user's sports.
     */
    private long uid;
    /**
     * Distances are floats so fractional metres add up, while counts and durations are whole
     * numbers.
     */
    private float run_distance;
    private int run_times;
    private int run_duration;
    private float cycle_distance;
    private int cycle_times;
    private int cycle_duration;
    private float walk_distance;
    private int walk_times;
    private int walk_duration;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public float getRun_distance() {
        return run_distance;
    }

    public void setRun_distance(float run_distance) {
        this.run_distance = run_distance;
    }

    public int getRun_times() {
        return run_times;
    }

    public void setRun_times(int run_times) {
        this.run_times = run_times;
    }

    public int getRun_duration() {
        return run_duration;
    }

    public void setRun_duration(int run_duration) {
        this.run_duration = run_duration;
    }

    public float getCycle_distance() {
        return cycle_distance;
    }

    public void setCycle_distance(float cycle_distance) {
        this.cycle_distance = cycle_distance;
    }

    public int getCycle_times() {
        return cycle_times;
    }

    public void setCycle_times(int cycle_times) {
        this.cycle_times = cycle_times;
    }

    public int getCycle_duration() {
        return cycle_duration;
    }

    public void setCycle_duration(int cycle_duration) {
        this.cycle_duration = cycle_duration;
    }

    public float getWalk_distance() {
        return walk_distance;
    }

    public void setWalk_distance(float walk_distance) {
        this.walk_distance = walk_distance;
    }

    public int getWalk_times() {
        return walk_times;
    }

    public void setWalk_times(int walk_times) {
        this.walk_times = walk_times;
    }

    public int getWalk_duration() {
        return walk_duration;
    }

    public void setWalk_duration(int walk_duration) {
        this.walk_duration = walk_duration;
    }
}
