/*
 * Carries one sport to the sport service. ShowMapActivity fills it from a local row, derives
 * timeEnd as timeStart plus the stored duration, and reads it back for the result screen.
 */
package com.telrevio.healthy.gps_new.model;

/**
 * One GPS sport as the sport service stores it (times in seconds, distance in metres).
 */
public class GpsUpTotal {
    private long uid;
    private int sports_type;
    private long timeStart;
    /**
     * In seconds, like timeStart: a sport of 1800 s starting at T ends at T + 1800.
     */
    private long timeEnd;
    private float distance;
    private float calorie;
    /**
     * Set only for a sport found among the downloaded rows, so it stays null for one taken from
     * the local history.
     */
    private String track_url;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getSports_type() {
        return sports_type;
    }

    public void setSports_type(int sports_type) {
        this.sports_type = sports_type;
    }

    public long getTimeStart() {
        return timeStart;
    }

    public void setTimeStart(long timeStart) {
        this.timeStart = timeStart;
    }

    public long getTimeEnd() {
        return timeEnd;
    }

    public void setTimeEnd(long timeEnd) {
        this.timeEnd = timeEnd;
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

    public String getTrack_url() {
        return track_url;
    }

    public void setTrack_url(String track_url) {
        this.track_url = track_url;
    }
}
