package com.telrevio.healthy.gps_new.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One sport row of the GPS list: start time (seconds), distance (metres), duration (seconds), the device that
 * recorded it (data_type, GpsItem.DEV_TYPE_*) and the time of day it started in (time_type, GpsItem.EARLY_MORNING..NIGHT).
 */
public class GpsDetailItem implements MultiItemEntity {
    private int itemType;
    private long start_time;
    private float distance;
    private int activity_time;
    private int data_type;
    private int time_type;

    public GpsDetailItem(int itemType) {
        this.itemType = itemType;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public int getActivity_time() {
        return activity_time;
    }

    public void setActivity_time(int activity_time) {
        this.activity_time = activity_time;
    }

    public int getData_type() {
        return data_type;
    }

    public void setData_type(int data_type) {
        this.data_type = data_type;
    }

    public int getTime_type() {
        return time_type;
    }

    public void setTime_type(int time_type) {
        this.time_type = time_type;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
