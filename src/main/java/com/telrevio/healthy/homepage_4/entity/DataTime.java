package com.telrevio.healthy.homepage_4.entity;

/**
 * One day cell of the 7-day strip of the data pages: the day of month, its colour, and whether it is
 * the selected day.
 */
public class DataTime {
    public int value;
    public int color;
    public boolean isCheck;

    public DataTime(int value, int color) {
        this.value = value;
        this.color = color;
    }
}
