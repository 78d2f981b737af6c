/*
 * Holds one stored row of twenty-five values for LitePal, which maps each field to a column named
 * after it and saves rows through DataSupport. Its fields match TB_v3_sport_data except that it
 * has no sleep_type, and it has no parse method. Every value, including week, live and
 * complete_progress, comes only from the setters, with no derivation or check. Unset fields keep
 * Java defaults, so live is false and complete_progress null on a fresh row.
 */
package com.telrevio.healthy.SQLiteTable;

import org.litepal.crud.DataSupport;

/**
 * Table of the app's local store (LitePal): one row per record, a column per field.
 */
public class TB_v3_sport_type_data extends DataSupport {
    private int _uploaded;
    private float calorie;
    /**
     * complete_progress is a String, so a caller comparing progress must parse it, and null is
     * possible when it was never set.
     */
    private String complete_progress;
    private int count;
    /**
     * data_form and data_from are separate columns with independent setters; writing one leaves
     * the other unchanged.
     */
    private String data_form;
    private String data_from;
    private int day;
    private String detail_data;
    /**
     * disatnce is a String kept beside the float distance; nothing here converts one into the
     * other.
     */
    private String disatnce;
    private float distance;
    private int end_time;
    private int index;
    /**
     * live is an ordinary boolean set only by its setter; nothing here ties it to index.
     */
    private boolean live;
    private int month;
    /**
     * mTimeEnd and mTimeStart are Strings beside the int end_time and start_time, and the two
     * forms agree only if the caller sets both.
     */
    private String mTimeEnd;
    private String mTimeStart;
    private int sport_type;
    private int start_time;
    private int steps;
    private long time;
    private long uid;
    /**
     * upload and _uploaded are two distinct int columns; setting one does not change the other.
     */
    private int upload;
    /**
     * valueStep is a String next to the int steps, set and read independently.
     */
    private String valueStep;
    private int week;
    private int year;

    public int get_uploaded() {
        return _uploaded;
    }

    public void set_uploaded(int _uploaded) {
        this._uploaded = _uploaded;
    }

    public float getCalorie() {
        return calorie;
    }

    public void setCalorie(float calorie) {
        this.calorie = calorie;
    }

    public String getComplete_progress() {
        return complete_progress;
    }

    public void setComplete_progress(String complete_progress) {
        this.complete_progress = complete_progress;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getData_form() {
        return data_form;
    }

    public void setData_form(String data_form) {
        this.data_form = data_form;
    }

    public String getData_from() {
        return data_from;
    }

    public void setData_from(String data_from) {
        this.data_from = data_from;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getDetail_data() {
        return detail_data;
    }

    public void setDetail_data(String detail_data) {
        this.detail_data = detail_data;
    }

    public String getDisatnce() {
        return disatnce;
    }

    public void setDisatnce(String disatnce) {
        this.disatnce = disatnce;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public int getEnd_time() {
        return end_time;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public String getmTimeEnd() {
        return mTimeEnd;
    }

    public void setmTimeEnd(String mTimeEnd) {
        this.mTimeEnd = mTimeEnd;
    }

    public String getmTimeStart() {
        return mTimeStart;
    }

    public void setmTimeStart(String mTimeStart) {
        this.mTimeStart = mTimeStart;
    }

    public int getSport_type() {
        return sport_type;
    }

    public void setSport_type(int sport_type) {
        this.sport_type = sport_type;
    }

    public int getStart_time() {
        return start_time;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getUpload() {
        return upload;
    }

    public void setUpload(int upload) {
        this.upload = upload;
    }

    public String getValueStep() {
        return valueStep;
    }

    public void setValueStep(String valueStep) {
        this.valueStep = valueStep;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
