package com.telrevio.healthy.gps_new.data;

import org.litepal.crud.DataSupport;

/**
 * One point of a GPS track: the sport (time_id = its start, seconds), when the point was taken (time, seconds), where, and the segment it belongs to (pause_type: a new segment starts after each pause).
 */
public class TB_location extends DataSupport {
    private long uid;
    private long time_id;
    private int sport_type;
    private long time;
    private double lat;
    private double lon;
    private int pause_type;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getTime_id() {
        return time_id;
    }

    public void setTime_id(long time_id) {
        this.time_id = time_id;
    }

    public int getSport_type() {
        return sport_type;
    }

    public void setSport_type(int sport_type) {
        this.sport_type = sport_type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public int getPause_type() {
        return pause_type;
    }

    public void setPause_type(int pause_type) {
        this.pause_type = pause_type;
    }
}
