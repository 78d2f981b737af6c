/*
 * Pairs one measurement's time span and source with its HeartRateDetail; the getters and setters
 * store and return values as given, with no checks.
 */
package com.telrevio.healthy.homepage_4.entity.transfor;

import com.telrevio.healthy.moldel.version_3.heartrate.HeartRateDetail;

/**
 * One heart-rate measurement of the home data upload and download (start and end in seconds) with its detail.
 */
public class T_Heart_D {
    private long uid;
    /**
     * start_time and end_time are set independently; nothing checks their order.
     */
    private long start_time;
    private long end_time;
    private String data_from;
    /**
     * Held by reference: setDetail keeps the very object it is given, so later changes to that
     * HeartRateDetail show through getDetail.
     */
    private HeartRateDetail detail;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public String getData_from() {
        return data_from;
    }

    public void setData_from(String data_from) {
        this.data_from = data_from;
    }

    public HeartRateDetail getDetail() {
        return detail;
    }

    public void setDetail(HeartRateDetail detail) {
        this.detail = detail;
    }
}
