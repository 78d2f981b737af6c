package com.telrevio.healthy.view.Calendar.Model;

import java.util.Calendar;

/**
 * A month of the calendar (month 0-based, as java.util.Calendar): its days by index, index 0
 * being the 1st.
 */
public class Month {

    private int year;
    private int month;
    private MonthDay[] days;

    public Month(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, 1);
        this.year = c.get(Calendar.YEAR);
        this.month = c.get(Calendar.MONTH);
        days = new MonthDay[c.getActualMaximum(Calendar.DAY_OF_MONTH)];
        int firstWeekday = c.get(Calendar.DAY_OF_WEEK) - 1;
        for (int i = 0; i < days.length; i++) {
            days[i] = new MonthDay(i + 1, (firstWeekday + i) % 7);
        }
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDayCount() {
        return days.length;
    }

    public MonthDay getMonthDay(int index) {
        return days[index];
    }

    /** The month before (-1) or after (+1) this one. */
    public Month add(int months) {
        return new Month(year, month + months);
    }
}
