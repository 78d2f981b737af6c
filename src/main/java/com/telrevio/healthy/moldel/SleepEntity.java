package com.telrevio.healthy.moldel;

/**
 * One day of sleep as the old service takes and gives it: the day's time (yyyyMMdd0000) and its deep and light
 * sleep in hours.
 */
public class SleepEntity {
    private String time;
    private float deepSleepTime;
    private float lightSleepTime;

    public SleepEntity(String time, float deepSleepTime, float lightSleepTime) {
        this.time = time;
        this.deepSleepTime = deepSleepTime;
        this.lightSleepTime = lightSleepTime;
    }
}
