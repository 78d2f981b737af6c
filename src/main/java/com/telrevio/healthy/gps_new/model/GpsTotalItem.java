/*
 * Summary row for one month in the GPS list adapter, holding year, month, total distance and
 * activity count, which the caller sets after construction.
 */
package com.telrevio.healthy.gps_new.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GpsTotalItem implements MultiItemEntity {
    private int itemType;
    private int year;
    private int month;
    /**
     * Fields that are never set keep Java defaults, so a row built without setters shows 0
     * distance and 0 activities.
     */
    private float total_distance;
    private int activity_count;

    public GpsTotalItem(int itemType) {
        this.itemType = itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public float getTotal_distance() {
        return total_distance;
    }

    public void setTotal_distance(float total_distance) {
        this.total_distance = total_distance;
    }

    public int getActivity_count() {
        return activity_count;
    }

    public void setActivity_count(int activity_count) {
        this.activity_count = activity_count;
    }

    /**
     * Always returns TOTAL_ITEM; the itemType given to the constructor or setter is not read here.
     */
    @Override
    public int getItemType() {
        return GpsItem.TOTAL_ITEM;
    }
}
