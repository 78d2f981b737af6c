/*
 * Builds a LitePal sleep row from a band record: parse hands the bytes to TB_v3_sleep_data.parse,
 * copies the date, index, uid and the start and end minutes across, and then derives the two
 * "yyyy-MM-dd HH:mm:ss" strings from them. The formatting methods read year, month, day and both
 * minute fields, so those must be set before either is called. Nothing is written to the database
 * here; a caller saves the returned entity.
 */
package com.telrevio.healthy.SQLiteTable.react_native_tb;

import com.telrevio.healthy.SQLiteTable.TB_v3_sleep_data;

import android.content.Context;


import org.litepal.crud.DataSupport;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Table of the app's local store (LitePal): one row per record, a column per field.
 */
public class Rn_sleep_data_initial extends DataSupport {
    private int calorie;
    private String complete_progress;
    private String data_from;
    private int day;
    private String detail_data;
    private String end_time;
    /**
     * end_time_min and start_time_min count minutes from midnight of the row's day, since
     * timeOfDay adds them to a calendar set to 00:00, so 90 becomes 01:30:00.
     */
    private int end_time_min;
    private int index;
    private String JSONObject;
    private String keySleep;
    private boolean live;
    private int mode;
    private int month;
    private int sleep_enter;
    private int sleep_exit;
    private int sleep_type;
    private int sport_type;
    private String start_time;
    private int start_time_min;
    private String uid;
    private int week;
    private int year;

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public String getComplete_progress() {
        return complete_progress;
    }

    public void setComplete_progress(String complete_progress) {
        this.complete_progress = complete_progress;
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

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public int getEnd_time_min() {
        return end_time_min;
    }

    public void setEnd_time_min(int end_time_min) {
        this.end_time_min = end_time_min;
    }

    // Sets end_time from year, month, day and end_time_min; an end before the start falls on the next day.
    public void setEnd_timeFormat() {
        // Only a strictly smaller end moves a day: start 1380 and end 420 give 07:00:00 on the
        // next day, while equal minutes stay on the same day. start_time_min has to be set before
        // this runs or the comparison uses its old value.
        end_time = timeOfDay(end_time_min, end_time_min < start_time_min ? 1 : 0);
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getJSONObject() {
        return JSONObject;
    }

    public void setJSONObject(String JSONObject) {
        this.JSONObject = JSONObject;
    }

    public String getKeySleep() {
        return keySleep;
    }

    public void setKeySleep(String keySleep) {
        this.keySleep = keySleep;
    }

    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getSleep_enter() {
        return sleep_enter;
    }

    public void setSleep_enter(int sleep_enter) {
        this.sleep_enter = sleep_enter;
    }

    public int getSleep_exit() {
        return sleep_exit;
    }

    public void setSleep_exit(int sleep_exit) {
        this.sleep_exit = sleep_exit;
    }

    public int getSleep_type() {
        return sleep_type;
    }

    public void setSleep_type(int sleep_type) {
        this.sleep_type = sleep_type;
    }

    public int getSport_type() {
        return sport_type;
    }

    public void setSport_type(int sport_type) {
        this.sport_type = sport_type;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public int getStart_time_min() {
        return start_time_min;
    }

    public void setStart_time_min(int start_time_min) {
        this.start_time_min = start_time_min;
    }

    // Sets start_time ("yyyy-MM-dd HH:mm:ss") from year, month, day and start_time_min.
    public void setStart_timeFormat() {
        start_time = timeOfDay(start_time_min, 0);
    }

    /**
     * Calendar.clear drops the current time that getInstance put in, so only the parts set next
     * count; the lenient calendar rolls minutes into hours and days, so 1410 minutes gives
     * 23:30:00, 1500 gives 01:00:00 on the next day, and a day one past the month's end rolls into
     * the next month.
     */
    private String timeOfDay(int minutes, int addDays) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // month - 1 because Calendar months start at 0 while the stored month starts at 1, so a
        // month of 0 rolls back into December of the previous year.
        calendar.set(year, month - 1, day + addDays, 0, minutes, 0);
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale; the date is built and
        // formatted in the same default time zone, so the text shows the wall-clock time that was
        // set.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(calendar.getTime());
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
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

    /**
     * A sleep record of the band (0x28 with 0 in byte 9), as TB_v3_sleep_data.parse reads it; the
     * segment ends on the next day when its end minute is below its start.
     */
    public static Rn_sleep_data_initial parse(byte[] datas, Context context) {
        TB_v3_sleep_data record = TB_v3_sleep_data.parse(datas, context);
        Rn_sleep_data_initial entity = new Rn_sleep_data_initial();
        entity.setUid(String.valueOf(record.getUid()));
        entity.setData_from(record.getData_from());
        entity.setIndex(record.getIndex());
        entity.setYear(record.getYear());
        entity.setMonth(record.getMonth());
        entity.setDay(record.getDay());
        entity.setWeek(record.getWeek());
        // The record's start_time and end_time are taken as minute counts into start_time_min and
        // end_time_min, not into the String start_time and end_time, which the two format calls
        // fill below.
        entity.setStart_time_min(record.getStart_time());
        entity.setEnd_time_min(record.getEnd_time());
        entity.setSleep_type(record.getSleep_type());
        // Start is formatted before end; both read the minute fields set above, and calorie, mode,
        // live, keySleep and the other fields not copied stay 0, false or null.
        entity.setStart_timeFormat();
        entity.setEnd_timeFormat();
        return entity;
    }
}
