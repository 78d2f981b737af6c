/*
 * LitePal model with seventeen columns for one recorded track: sport type, start and end times,
 * duration, distance, pace, calories, cadence, coordinates, speed, a record count, a track URL and
 * a uid. Position is held twice, as the latitude and longitude Strings and as the mLatitude and
 * mLongitude doubles, and each copy is set separately. It has only getters and setters; saving and
 * querying come from DataSupport.
 */
package com.telrevio.healthy.SQLiteTable;

import org.litepal.crud.DataSupport;

/**
 * Table of the app's local store (LitePal): one row per record, a column per field.
 */
public class TB_TRACKPOINT_DATA extends DataSupport {
    /**
     * avgPace and distance are floats, with about seven significant digits.
     */
    private float avgPace;
    /**
     * Kept as a String, so any text is accepted and readers must parse it.
     */
    private String cadence;
    /**
     * An int count, with no unit checked here.
     */
    private int calorie;
    private float distance;
    /**
     * duration, timeStart and timeEnd are Strings with no format enforced here, and nothing checks
     * that the end comes after the start.
     */
    private String duration;
    private String latitude;
    private String longitude;
    /**
     * The accessors are getmBirthTime and setmBirthTime, and the column takes the field's name.
     */
    private long mBirthTime;
    /**
     * Doubles set separately from the latitude and longitude Strings above; nothing here keeps the
     * two in agreement.
     */
    private double mLatitude;
    private double mLongitude;
    /**
     * A double with no unit or range check.
     */
    private double mSpeed;
    /**
     * Spelled recoerdDataCount. Renaming the field would rename its column.
     */
    private int recoerdDataCount;
    /**
     * An int that is 0 until set.
     */
    private int sports_type;
    private String timeEnd;
    private String timeStart;
    private String track_url;
    /**
     * A String uid, and null if never set.
     */
    private String uid;

    public float getAvgPace() {
        return avgPace;
    }

    public void setAvgPace(float avgPace) {
        this.avgPace = avgPace;
    }

    public String getCadence() {
        return cadence;
    }

    public void setCadence(String cadence) {
        this.cadence = cadence;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public long getmBirthTime() {
        return mBirthTime;
    }

    public void setmBirthTime(long mBirthTime) {
        this.mBirthTime = mBirthTime;
    }

    public double getmLatitude() {
        return mLatitude;
    }

    public void setmLatitude(double mLatitude) {
        this.mLatitude = mLatitude;
    }

    public double getmLongitude() {
        return mLongitude;
    }

    public void setmLongitude(double mLongitude) {
        this.mLongitude = mLongitude;
    }

    public double getmSpeed() {
        return mSpeed;
    }

    public void setmSpeed(double mSpeed) {
        this.mSpeed = mSpeed;
    }

    public int getRecoerdDataCount() {
        return recoerdDataCount;
    }

    public void setRecoerdDataCount(int recoerdDataCount) {
        this.recoerdDataCount = recoerdDataCount;
    }

    public int getSports_type() {
        return sports_type;
    }

    public void setSports_type(int sports_type) {
        this.sports_type = sports_type;
    }

    public String getTimeEnd() {
        return timeEnd;
    }

    public void setTimeEnd(String timeEnd) {
        this.timeEnd = timeEnd;
    }

    public String getTimeStart() {
        return timeStart;
    }

    public void setTimeStart(String timeStart) {
        this.timeStart = timeStart;
    }

    public String getTrack_url() {
        return track_url;
    }

    public void setTrack_url(String track_url) {
        this.track_url = track_url;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
