/*
 * Groups one heart rate record: an average rate, start and end times, a color, a day total time, a
 * day calorie string and a list of string-to-string maps. The setters for average rate, start time
 * and end time return this, so new
 * HeartRateData().setAvgHearRate(72).setStartTime(s).setEndTime(e) chains; the other setters
 * return void and end a chain.
 */
package com.telrevio.healthy.moldel.version_3;

import java.util.List;
import java.util.Map;

public class HeartRateData {
    public int getAvgHearRate() {
        return avgHearRate;
    }

    public HeartRateData setAvgHearRate(int avgHearRate) {
        this.avgHearRate = avgHearRate;
        return this;
    }

    public int getStartTime() {
        return startTime;
    }

    public HeartRateData setStartTime(int startTime) {
        this.startTime = startTime;
        return this;
    }

    public int getEndTime() {
        return endTime;
    }

    public HeartRateData setEndTime(int endTime) {
        this.endTime = endTime;
        return this;
    }

    private int avgHearRate;
    private int startTime;
    private int endTime;
    /**
     * Stored as a plain int; this class does not interpret it.
     */
    private int color;
    private int dayTotalTime;

    public String getDayCalories() {
        return dayCalories;
    }

    public void setDayCalories(String dayCalories) {
        this.dayCalories = dayCalories;
    }

    /**
     * Held as a String, unlike the int fields beside it, so no numeric parsing happens here.
     */
    private String dayCalories;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getDayTotalTime() {
        return dayTotalTime;
    }

    public void setDayTotalTime(int dayTotalTime) {
        this.dayTotalTime = dayTotalTime;
    }


    public List<Map<String, String>> getList() {
        return list;
    }

    public void setList(List<Map<String, String>> list) {
        this.list = list;
    }

    /**
     * Starts null; getList returns the stored list itself, so edits made through it show up here.
     */
    private List<Map<String, String>> list;
}
