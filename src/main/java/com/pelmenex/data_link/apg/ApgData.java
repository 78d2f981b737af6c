/*
 * Holds one measurement record (device, date and time, a value with its derived level, heart rate,
 * vascular age and waveform points) for a list adapter that picks each row's layout from
 * getItemType. String getters and setters turn null into an empty string.
 */
package com.pelmenex.data_link.apg;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ApgData implements MultiItemEntity {
    /**
     * Item types returned by getItemType.
     */
    public static final int ERROR = 0;
    public static final int NORMAL = 1;

    private String deviceName;
    private Long timestamp;
    private String measureDate;
    private String measureTime;
    private float value;
    private int bpm;
    private String level;
    private int vascularAge;
    private float[] points;

    public String getDeviceName() {
        return deviceName == null ? "" : deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = null == deviceName ? "" : deviceName;
    }

    public Long getTimestamp() {
        // Boxed and never defaulted, so this is null until set.
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public String getMeasureDate() {
        return measureDate == null ? "" : measureDate;
    }

    public void setMeasureDate(String measureDate) {
        this.measureDate = null == measureDate ? "" : measureDate;
    }

    public String getMeasureTime() {
        return measureTime == null ? "" : measureTime;
    }

    public void setMeasureTime(String measureTime) {
        this.measureTime = null == measureTime ? "" : measureTime;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
        // Level is rebuilt from the truncated value on each call, e.g. 3.7 gives "L3".
        this.level = "L" + (int)value;
    }

    public int getBpm() {
        return bpm;
    }

    public void setBpm(int bpm) {
        this.bpm = bpm;
    }

    public String getLevel() {
        // Stays empty until setValue has run, since no other method assigns level.
        return level == null ? "" : level;
    }

    public int getVascularAge() {
        return vascularAge;
    }

    public void setVascularAge(int vascularAge) {
        this.vascularAge = vascularAge;
    }

    public float[] getPoints() {
        return points;
    }

    public void setPoints(float[] points) {
        this.points = points;
    }

    @Override
    public int getItemType() {
        // Values from 1 to 8 inclusive are NORMAL; 0.5 or 8.2 give ERROR, while 8.0 gives NORMAL.
        return value < 1f || value > 8f ? ERROR : NORMAL;
    }

}
