package com.telrevio.healthy.homepage_4.entity.transfor;

/**
 * One point of a GPS track file: longitude x, latitude y, speed v, seconds t since the track start, and the record count r.
 */
public class T_GPSDataPoint {
    private double x;
    private double y;
    private float v;
    private long t;
    private int r;

    public double getX() {
        return x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }

    public float getV() {
        return v;
    }

    public void setV(float v) {
        this.v = v;
    }

    public long getT() {
        return t;
    }

    public void setT(long t) {
        this.t = t;
    }

    public int getR() {
        return r;
    }

    public void setR(int r) {
        this.r = r;
    }
}
