/*
 * LitePal row for one listed sport, with the same figures as TB_location_history plus the track
 * url and a page number. ShowMapActivity finds it by uid and time_id when no history row exists.
 * It adds time to time_id to get the end and passes gps_msg on as the track url.
 */
package com.telrevio.healthy.gps_new.data;

import org.litepal.crud.DataSupport;

/**
 * A GPS sport downloaded from the server page by page (gps_msg: the track file's url), or a list row built from TB_location_history.
 */
public class TB_location_down extends DataSupport {
    private long uid;
    private int sport_type;
    private long time_id;
    /**
     * ShowMapActivity computes the end from time_id and time and does not read this field.
     */
    private long end_time;
    /**
     * Duration in seconds: 1800 with time_id T gives an end of T + 1800 in ShowMapActivity.
     */
    private int time;
    private float distance;
    private float calorie;
    private String gps_msg;
    private int page;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getSport_type() {
        return sport_type;
    }

    public void setSport_type(int sport_type) {
        this.sport_type = sport_type;
    }

    public long getTime_id() {
        return time_id;
    }

    public void setTime_id(long time_id) {
        this.time_id = time_id;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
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

    public String getGps_msg() {
        return gps_msg;
    }

    public void setGps_msg(String gps_msg) {
        this.gps_msg = gps_msg;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
