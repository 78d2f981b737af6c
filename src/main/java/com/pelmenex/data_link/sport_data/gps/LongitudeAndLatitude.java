/*
 * A plain bean for one track point; both coordinates start at 0 until set, which is also a valid
 * position, so an unset point cannot be told apart.
 */
package com.pelmenex.data_link.sport_data.gps;

/**
 * One point of a sport track (degrees).
 */
public class LongitudeAndLatitude {
    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
