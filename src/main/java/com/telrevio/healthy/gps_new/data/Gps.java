/*
 * Plain value holder: one constructor sets both coordinates, and the other leaves them at 0.0 for
 * the setters to fill.
 */
package com.telrevio.healthy.gps_new.data;

/**
 * A position (WGS-84 latitude and longitude).
 */
public class Gps {
    private double wgLat;
    private double wgLon;

    public Gps() {
    }

    public Gps(double wgLat, double wgLon) {
        this.wgLat = wgLat;
        this.wgLon = wgLon;
    }

    public double getWgLat() {
        return wgLat;
    }

    public void setWgLat(double wgLat) {
        this.wgLat = wgLat;
    }

    public double getWgLon() {
        return wgLon;
    }

    public void setWgLon(double wgLon) {
        this.wgLon = wgLon;
    }
}
