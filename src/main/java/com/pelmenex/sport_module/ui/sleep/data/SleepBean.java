package com.pelmenex.sport_module.ui.sleep.data;

/**
 * One row of a night's sleep: its kind (type 0 total, 3 deep, 4 light, 6 awake, 7 eye movement),
 * its length (hour, minute), its share of the night in percent, and how it compares with the
 * reference.
 */
public class SleepBean {

    public enum SleepTarget {
        None, Low, Normal, High
    }

    public int type;
    public int hour;
    public int minute;
    public int percentage;
    public SleepTarget proposalType = SleepTarget.None;
}
