/*
 * Holds where a calendar tap landed (x and y) together with the year, month, day and week of the
 * tapped cell. All six values start at 0 and can be filled by the constructor or by either set
 * overload, so one instance can be reused for each tap.
 */
package com.telrevio.healthy.moldel;

public class CalendarDayClickData {
    private int clickX = 0;
    private int clickY = 0;
    private int year = 0;
    private int month = 0;
    private int day = 0;
    private int week = 0;

    public CalendarDayClickData() {
    }

    public CalendarDayClickData(int clickX, int clickY, int year, int month, int day, int week) {
        this.clickX = clickX;
        this.clickY = clickY;
        this.year = year;
        this.month = month;
        this.day = day;
        this.week = week;
    }

    public void set(int clickX, int clickY, int year, int month, int day, int week) {
        this.clickX = clickX;
        this.clickY = clickY;
        this.year = year;
        this.month = month;
        this.day = day;
        this.week = week;
    }

    /**
     * Copies the six values one by one, so later changes to data do not affect this object. A null
     * data throws a NullPointerException.
     */
    public void set(CalendarDayClickData data) {
        this.clickX = data.getClickX();
        this.clickY = data.getClickY();
        this.year = data.getYear();
        this.month = data.getMonth();
        this.day = data.getDay();
        this.week = data.getWeek();
    }

    public int getClickX() {
        return clickX;
    }

    public int getClickY() {
        return clickY;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getWeek() {
        return week;
    }
}
