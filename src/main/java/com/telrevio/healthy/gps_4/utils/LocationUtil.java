/*
 * Measures great-circle distance in metres between two coordinates with the haversine formula on a
 * sphere of radius 6,378,137 m. Both overloads, one for Android Location objects and one for
 * stored track points, extract latitude and longitude and pass them to the private gps2m
 * calculation.
 */
package com.telrevio.healthy.gps_4.utils;

import android.location.Location;

import com.telrevio.healthy.SQLiteTable.TB_TRACKPOINT_DATA;

public class LocationUtil {
    /** 地球半径(单位:m) */
    private final static double EARTH_RADIUS = 6378137.0;

    /**
     * 计算GPS地图上两个点之间的距离，单位为米
     *
     * @param lat_a 纬度1
     * @param lng_a 经度1
     * @param lat_b 纬度2
     * @param lng_b 经度2
     * @return 两个经纬度之间的实际距离大小（米）
     */
    private static double gps2m(double lat_a, double lng_a, double lat_b, double lng_b) {
        double radLat1 = (lat_a * Math.PI / 180.0);
        double radLat2 = (lat_b * Math.PI / 180.0);
        double a = radLat1 - radLat2;
        double b = (lng_a * Math.PI / 180.0) - (lng_b * Math.PI / 180.0);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        // Rounds to four decimal places; two points one degree of longitude apart on the equator
        // give 111319.4908 m.
        s = Math.round(s * 10000) / 10000.0;
        return s;

    }

    public static double getDistance(Location currLocation, Location newLocation) {
        double currLat=0;
        double currLong =0;
        double newLat=0;
        double newLong =0;
        // If either Location is null the method returns 0 instead of throwing.
        if(currLocation!=null&&newLocation!=null){
            currLat = currLocation.getLatitude();
            currLong= currLocation.getLongitude();
            newLat= newLocation.getLatitude();;
            newLong = newLocation.getLongitude();
        }else{
            return 0;
        }
        return gps2m(currLat, currLong, newLat, newLong);
    }


    /**
     * Unlike the Location overload, this one reads both arguments without a null check, so a null
     * track point throws.
     */
    public static double getDistance(TB_TRACKPOINT_DATA currLocation, TB_TRACKPOINT_DATA nextTrackPoint) {
        double currLat = currLocation.getmLatitude();
        double currLong = currLocation.getmLongitude();
        double newLat =nextTrackPoint.getmLatitude();
        double newLong =nextTrackPoint.getmLongitude();
        return gps2m(currLat, currLong, newLat, newLong);
    }

}
