/*
 * Holds one track's summary as plain fields behind matching getters and setters, none of which
 * check, convert or derive anything. Duration, distance, calorie and avgPace are each stored on
 * their own, so nothing here keeps duration equal to timeEnd minus timeStart, or keeps the pace in
 * step with the distance.
 */
package com.telrevio.healthy.homepage_4.entity.transfor;

/**
 * One GPS sport track of the home data upload and download (times in seconds, distance in m); its points are in the file at track_url.
 */
public class T_GPSDataTack {
    private long uid;
    /**
     * Start and end have separate setters, and nothing requires timeEnd to be later than
     * timeStart.
     */
    private long timeStart;
    private long timeEnd;
    private int sports_type;
    private long duration;
    private float distance;
    private float calorie;
    private float avgPace;
    private int cadence;
    /**
     * Only the location of the point file is held; the points themselves are neither loaded nor
     * cached by this class, and the field stays null until setTrack_url is called.
     */
    private String track_url;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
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

    public int getSports_type() {
        return sports_type;
    }

    public void setSports_type(int sports_type) {
        this.sports_type = sports_type;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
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

    public float getAvgPace() {
        return avgPace;
    }

    public void setAvgPace(float avgPace) {
        this.avgPace = avgPace;
    }

    public int getCadence() {
        return cadence;
    }

    public void setCadence(int cadence) {
        this.cadence = cadence;
    }

    public String getTrack_url() {
        return track_url;
    }

    public void setTrack_url(String track_url) {
        this.track_url = track_url;
    }
}
