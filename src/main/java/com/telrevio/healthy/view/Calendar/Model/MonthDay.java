package com.telrevio.healthy.view.Calendar.Model;

/**
 * One day of a Month: its day of the month (1..31) and its weekday (0 = Sunday .. 6 = Saturday).
 */
public class MonthDay {

    private int mDay;
    private int mDayOfWeek;

    public MonthDay(int day, int dayOfWeek) {
        this.mDay = day;
        this.mDayOfWeek = dayOfWeek;
    }

    public int getmDay() {
        return mDay;
    }

    public int getmDayOfWeek() {
        return mDayOfWeek;
    }
}
