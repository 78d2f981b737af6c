/*
 * Turns one sport record from a band packet into a row for the local store. parse decodes the raw
 * bytes into a new entity and stamps it with UserConfig's user id and device name. It then derives
 * week, live and complete_progress, and packs steps, distance, count and active minutes into a
 * Detail_data serialised into the detail_data String. LitePal persists the row through
 * DataSupport, one column per field, when the caller saves it. Fields parse leaves alone, such as
 * time, upload, _uploaded, mTimeStart, mTimeEnd, valueStep, disatnce, data_form and sleep_type,
 * keep Java defaults until set.
 */
package com.telrevio.healthy.SQLiteTable;

import android.content.Context;

import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.version_3.Detail_data;
import com.telrevio.healthy.util.ByteUtil;

import org.litepal.crud.DataSupport;

import java.util.Arrays;
import java.util.Calendar;

/**
 * Table of the app's local store (LitePal): one row per record, a column per field.
 */
public class TB_v3_sport_data extends DataSupport {
    private int _uploaded;
    /**
     * calorie is a float because parse divides the packet's tenths by 10, so a raw 1234 is stored
     * as 123.4.
     */
    private float calorie;
    /**
     * complete_progress is a percentage kept as a String, such as "41", so numeric use must parse
     * it; it can exceed 100 because parse does not clamp it.
     */
    private String complete_progress;
    private int count;
    /**
     * data_form and data_from are separate columns; parse writes only data_from, so data_form
     * stays null for parsed rows.
     */
    private String data_form;
    private String data_from;
    private int day;
    private String detail_data;
    /**
     * disatnce is a String beside the float distance; parse sets only distance, and nothing here
     * keeps the two in step.
     */
    private String disatnce;
    private float distance;
    private int end_time;
    private int index;
    /**
     * live is true only when parse reads index 0xFFFF, the marker for the sport still running.
     */
    private boolean live;
    private int month;
    private String mTimeEnd;
    private String mTimeStart;
    private int sleep_type;
    private int sport_type;
    private int start_time;
    private int steps;
    private long time;
    private long uid;
    private int upload;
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

    /**
     * A sport record of the band (0x28 with a sport type in byte 9): bytes 4-5 its index (FF FF
     * for the sport still running), 6-8 year-2000, month-1, day-1, 10-11 and 12-13 start and end
     * minute of the day, 14-15 calories in tenths, 16-19 steps, 20-23 distance in metres, 24-25 the
     * activity count, 26 the active minutes; all low byte first. goal is the day's calorie goal of
     * the sport, which complete_progress (percent) is measured against.
     */
    public static TB_v3_sport_data parse(byte[] datas, Context context, int goal) {
        // The copy is zero-padded to at least 27 bytes, so a short packet reads 0 for the missing
        // fields instead of making copyOfRange throw when a start offset passes the end; a null
        // array throws at datas.length.
        byte[] d = Arrays.copyOf(datas, Math.max(datas.length, 27));
        TB_v3_sport_data entity = new TB_v3_sport_data();
        // uid and data_from come from UserConfig at call time, not from the packet.
        entity.setUid(UserConfig.getInstance(context).getNewUID());
        entity.setData_from(UserConfig.getInstance(context).getDerviceName());
        entity.setIndex(ByteUtil.bytesToInt(Arrays.copyOfRange(d, 4, 6)));
        // live is decided from the already decoded index, so it must follow setIndex; the raw
        // bytes FF FF give 65535 and live true.
        entity.setLive(entity.getIndex() == 0xFFFF);
        entity.setYear(ByteUtil.bytesToInt(Arrays.copyOfRange(d, 6, 7)) + 2000);
        entity.setMonth(ByteUtil.bytesToInt(Arrays.copyOfRange(d, 7, 8)) + 1);
        entity.setDay(ByteUtil.bytesToInt(Arrays.copyOfRange(d, 8, 9)) + 1);
        Calendar c = Calendar.getInstance();
        // Calendar months are zero-based, hence the -1. The lenient default Calendar rolls an
        // impossible day into the next month, and WEEK_OF_YEAR follows the default locale's week
        // rules.
        c.set(entity.getYear(), entity.getMonth() - 1, entity.getDay());
        entity.setWeek(c.get(Calendar.WEEK_OF_YEAR));
        // Byte 9 is the sport type that marks this as a sport record rather than a sleep record.
        entity.setSport_type(ByteUtil.bytesToInt(Arrays.copyOfRange(d, 9, 10)));
        entity.setStart_time(ByteUtil.bytesToInt(Arrays.copyOfRange(d, 10, 12)));
        entity.setEnd_time(ByteUtil.bytesToInt(Arrays.copyOfRange(d, 12, 14)));
        // Dividing by 10f keeps the tenth: raw bytes D2 04 read as 0x04D2, or 1234, and become
        // 123.4 calories.
        entity.setCalorie(ByteUtil.bytesToInt(Arrays.copyOfRange(d, 14, 16)) / 10f);
        entity.setSteps(ByteUtil.bytesToInt(Arrays.copyOfRange(d, 16, 20)));
        // Distance is a four-byte count of metres stored into a float; whole numbers stay exact
        // only up to 16,777,216.
        entity.setDistance(ByteUtil.bytesToInt(Arrays.copyOfRange(d, 20, 24)));
        entity.setCount(ByteUtil.bytesToInt(Arrays.copyOfRange(d, 24, 26)));
        // A goal of zero or less gives "0" rather than dividing by it. Otherwise the percentage is
        // rounded: 123.4 calories against a goal of 300 is 12340 / 300 = 41.13, stored as "41".
        entity.setComplete_progress(String.valueOf(goal <= 0 ? 0 : Math.round(entity.getCalorie() * 100 / goal)));
        // The detail object repeats steps, distance and count and adds the active minutes from
        // byte 26, which no column of its own holds.
        Detail_data detail = new Detail_data();
        detail.setStep(entity.getSteps());
        // The float distance is cast back to int; since it came from an int, values up to
        // 16,777,216 return unchanged.
        detail.setDistance((int) entity.getDistance());
        detail.setCount(entity.getCount());
        detail.setActivity(ByteUtil.bytesToInt(Arrays.copyOfRange(d, 26, 27)));
        entity.setDetail_data(detail.toJson());
        // Nothing is saved here; the caller stores the returned row through its DataSupport
        // methods.
        return entity;
    }
}
