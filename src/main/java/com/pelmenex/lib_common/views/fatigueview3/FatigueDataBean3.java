package com.pelmenex.lib_common.views.fatigueview3;

/**
 * One bar of the fatigue chart: the hour slot and the average value in it. Bars are the same when
 * their slots are.
 */
public class FatigueDataBean3 {
    private int time_value;
    private int avg_value;

    public FatigueDataBean3(int time_value, int avg_value) {
        this.time_value = time_value;
        this.avg_value = avg_value;
    }

    public int getTime_value() {
        return time_value;
    }

    public int getAvg_value() {
        return avg_value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FatigueDataBean3 && ((FatigueDataBean3) o).time_value == time_value;
    }

    @Override
    public int hashCode() {
        return time_value;
    }
}
