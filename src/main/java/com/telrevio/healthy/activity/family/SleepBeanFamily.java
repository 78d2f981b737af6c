package com.telrevio.healthy.activity.family;

/**
 * One night of a member's sleep as the sleep download returns it: light and deep sleep in minutes.
 */
public class SleepBeanFamily {

    private float light_time;
    private float deep_time;

    public float getLight_time() {
        return light_time;
    }

    public float getDeep_time() {
        return deep_time;
    }
}
