package com.telrevio.healthy.gps_new.data;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * One segment of a track (between two pauses): its index and its points in order.
 */
public class GpsLatLng {
    private final int index;
    private final List<LatLng> latList = new ArrayList<>();

    public GpsLatLng(int index) {
        this.index = index;
    }

    public void addLatList(LatLng latLng) {
        latList.add(latLng);
    }
}
