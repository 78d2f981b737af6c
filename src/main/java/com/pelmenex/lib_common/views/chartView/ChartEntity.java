package com.pelmenex.lib_common.views.chartView;

/**
 * One point of a TempView chart: a value at a moment (Unix seconds).
 */
public class ChartEntity {
    private long timestamp;
    private float value;

    public ChartEntity() {
    }

    public ChartEntity(long timestamp, float value) {
        this.timestamp = timestamp;
        this.value = value;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
