package com.pelmenex.data_link.apg;

import org.litepal.crud.DataSupport;

/**
 * One stored APG (vessel) measurement of a user: when (seconds), the band it came from, the APG
 * value (1 to 8; outside that the analysis failed), the heart rate and the vascular age.
 */
public class TB_apg_history extends DataSupport {
    private long uid;
    private long time_stamp;
    private String data_from;
    private float value;
    private int bpm;
    private int vascular_age;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(long time_stamp) {
        this.time_stamp = time_stamp;
    }

    public String getData_from() {
        return data_from;
    }

    public void setData_from(String data_from) {
        this.data_from = data_from;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public int getBpm() {
        return bpm;
    }

    public void setBpm(int bpm) {
        this.bpm = bpm;
    }

    public int getVascular_age() {
        return vascular_age;
    }

    public void setVascular_age(int vascular_age) {
        this.vascular_age = vascular_age;
    }
}
