/*
 * LitePal model with nine columns for one day's downloaded totals: deep and light sleep times,
 * calories, steps and an email, with the day held both as a date string and as year, month and
 * day. It has only getters and setters.
 */
package com.telrevio.healthy.SQLiteTable;

import org.litepal.crud.DataSupport;

/**
 * Table of the app's local store (LitePal): one row per record, a column per field.
 */
public class TB_SLEEP_DOWNLOAD_DATA extends DataSupport {
    /**
     * date and the year, month and day ints are set separately, and nothing here keeps them in
     * agreement.
     */
    private String date;
    private int day;
    /**
     * Sleep times are long, so large values are stored without truncation.
     */
    private long deepSleepTime;
    private String email;
    private long lightSleepTime;
    private int month;
    /**
     * Totals are Strings, so readers must parse them; any text is accepted.
     */
    private String total_calorie;
    private String total_steps;
    private int year;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public long getDeepSleepTime() {
        return deepSleepTime;
    }

    public void setDeepSleepTime(long deepSleepTime) {
        this.deepSleepTime = deepSleepTime;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public long getLightSleepTime() {
        return lightSleepTime;
    }

    public void setLightSleepTime(long lightSleepTime) {
        this.lightSleepTime = lightSleepTime;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public String getTotal_calorie() {
        return total_calorie;
    }

    public void setTotal_calorie(String total_calorie) {
        this.total_calorie = total_calorie;
    }

    public String getTotal_steps() {
        return total_steps;
    }

    public void setTotal_steps(String total_steps) {
        this.total_steps = total_steps;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
