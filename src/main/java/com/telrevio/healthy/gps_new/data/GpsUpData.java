package com.telrevio.healthy.gps_new.data;

/**
 * One track point as the track file keeps it (JSON): time (seconds), latitude, longitude, segment.
 */
public class GpsUpData {
    private long time;
    private double lat;
    private double lon;
    private int pause_type;

    public GpsUpData(long time, double lat, double lon, int pause_type) {
        this.time = time;
        this.lat = lat;
        this.lon = lon;
        this.pause_type = pause_type;
    }
}
