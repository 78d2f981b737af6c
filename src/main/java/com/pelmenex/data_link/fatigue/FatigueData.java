/*
 * Holds one fatigue reading, a measurement time string and an integer value, with accessors and
 * value-based equality.
 */
package com.pelmenex.data_link.fatigue;

public class FatigueData {
    public String measuretime;
    public int value;

    public FatigueData() {
    }

    public FatigueData(String measuretime, int value) {
        this.measuretime = measuretime;
        this.value = value;
    }

    public String getMeasuretime() {
        return measuretime;
    }

    public void setMeasuretime(String measuretime) {
        this.measuretime = measuretime;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FatigueData that = (FatigueData) o;

        // Distinct instances match only when the values agree and this measuretime is non-null and
        // equal to the other's.
        return value == that.value && measuretime != null && measuretime.equals(that.measuretime);
    }

    @Override
    public int hashCode() {
        // Hashing on value alone keeps equal readings in the same bucket.
        return value;
    }
}
