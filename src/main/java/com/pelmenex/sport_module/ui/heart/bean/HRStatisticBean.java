/*
 * Result of HeartPresenter.getHeartSportStatistic, set only through the constructor; all three
 * values are 0 when the day has no reading above zero.
 */
package com.pelmenex.sport_module.ui.heart.bean;

/**
 * A day's heart rate: average, lowest and highest reading.
 */
public class HRStatisticBean {
    private int avg;
    private int min;
    private int max;

    public HRStatisticBean(int avg, int min, int max) {
        this.avg = avg;
        this.min = min;
        this.max = max;
    }

    public int getAvg() {
        return avg;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }
}
