/*
 * Turns one sleep record from a band packet into a row for the local store. parse decodes the raw
 * bytes into a new entity, tags it with the user id and device name held by UserConfig, and
 * derives the week of year and unique_id from the decoded fields. LitePal persists the row through
 * DataSupport, one column per field, once the caller saves it. Only the fields parse sets carry
 * packet data; deepSleepTime, lightSleepTime, mode, keySleep, sleep_enter, sleep_exit and the
 * other remaining fields stay at Java defaults unless a caller sets them.
 */
package com.telrevio.healthy.SQLiteTable;

import android.content.Context;

import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.util.ByteUtil;

import org.litepal.crud.DataSupport;

import java.util.Arrays;
import java.util.Calendar;

/**
 * Table of the app's local store (LitePal): one row per record, a column per field.
 */
public class TB_v3_sleep_data extends DataSupport {
    private int _converted;
    private int _uploaded;
    /**
     * parse fills activity from bytes 15-16 of the packet, which the layout on parse gives as the
     * record's minutes.
     */
    private int activity;
    private String data_from;
    private int day;
    private long deepSleepTime;
    private String email;
    /**
     * start_time and end_time hold minutes of the day as parse reads them, so 1380 means 23:00 and
     * 420 means 07:00.
     */
    private int end_time;
    private String end_timeFormat;
    private int id;
    private int index;
    private String keySleep;
    private long lightSleepTime;
    private String mode;
    private int month;
    private int reserved;
    private int sleep_enter;
    private int sleep_exit;
    private int sleep_type;
    private int start_time;
    private int start_time_min;
    private String time;
    private long uid;
    /**
     * unique_id is built by parse from the date, start, end and sleep type, so two packets that
     * agree on those produce the same id even if their index differs.
     */
    private String unique_id;
    /**
     * week is not read from the packet; parse computes it from year, month and day with the
     * device's default Calendar.
     */
    private int week;
    private int year;

    public int get_converted() {
        return _converted;
    }

    public void set_converted(int _converted) {
        this._converted = _converted;
    }

    public int get_uploaded() {
        return _uploaded;
    }

    public void set_uploaded(int _uploaded) {
        this._uploaded = _uploaded;
    }

    public int getActivity() {
        return activity;
    }

    public void setActivity(int activity) {
        this.activity = activity;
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

    public int getEnd_time() {
        return end_time;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public String getEnd_timeFormat() {
        return end_timeFormat;
    }

    public void setEnd_timeFormat(String end_timeFormat) {
        this.end_timeFormat = end_timeFormat;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getKeySleep() {
        return keySleep;
    }

    public void setKeySleep(String keySleep) {
        this.keySleep = keySleep;
    }

    public long getLightSleepTime() {
        return lightSleepTime;
    }

    public void setLightSleepTime(long lightSleepTime) {
        this.lightSleepTime = lightSleepTime;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getReserved() {
        return reserved;
    }

    public void setReserved(int reserved) {
        this.reserved = reserved;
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

    public int getStart_time() {
        return start_time;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public int getStart_time_min() {
        return start_time_min;
    }

    public void setStart_time_min(int start_time_min) {
        this.start_time_min = start_time_min;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getUnique_id() {
        return unique_id;
    }

    public void setUnique_id(String unique_id) {
        this.unique_id = unique_id;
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
     * A sleep record of the band (0x28 with 0 in byte 9): bytes 4-5 its index, 6-8 year-2000,
     * month-1, day-1, 10-11 and 12-13 start and end minute of the day, 14 the sleep type (3 deep,
     * 4 light), 15-16 its minutes; all low byte first. unique_id names the record within the user's.
     */
    public static TB_v3_sleep_data parse(byte[] datas, Context context) {
        // The copy is zero-padded to at least 17 bytes, so a short packet yields 0 for the missing
        // fields. Without the padding, copyOfRange would throw once a start offset passed the
        // array's end. A longer packet is kept whole and the caller's array is not changed, while
        // a null array throws at datas.length.
        byte[] d = Arrays.copyOf(datas, Math.max(datas.length, 17));
        TB_v3_sleep_data entity = new TB_v3_sleep_data();
        // uid and data_from come from UserConfig at call time, not from the packet, so the same
        // bytes parsed under a different UserConfig state get different values.
        entity.setUid(UserConfig.getInstance(context).getNewUID());
        entity.setData_from(UserConfig.getInstance(context).getDerviceName());
        entity.setIndex(ByteUtil.bytesToInt(Arrays.copyOfRange(d, 4, 6)));
        // Date bytes are offsets from 2000 and from 1: raw bytes 24, 2 and 14 give 2024, month 3
        // and day 15.
        entity.setYear(ByteUtil.bytesToInt(Arrays.copyOfRange(d, 6, 7)) + 2000);
        entity.setMonth(ByteUtil.bytesToInt(Arrays.copyOfRange(d, 7, 8)) + 1);
        entity.setDay(ByteUtil.bytesToInt(Arrays.copyOfRange(d, 8, 9)) + 1);
        Calendar c = Calendar.getInstance();
        // Calendar months are zero-based, hence the -1. The default Calendar is lenient, so an
        // out-of-range day rolls into the next month instead of throwing; a day byte of 30 in
        // February becomes a date in March.
        c.set(entity.getYear(), entity.getMonth() - 1, entity.getDay());
        // WEEK_OF_YEAR follows the default locale's first day of week and minimal-days rule, so
        // the same date can get a different week on devices with different locales.
        entity.setWeek(c.get(Calendar.WEEK_OF_YEAR));
        // Two bytes, low first per the layout above: 0x64 then 0x05 read as 0x0564, which is 1380,
        // or 23:00.
        entity.setStart_time(ByteUtil.bytesToInt(Arrays.copyOfRange(d, 10, 12)));
        entity.setEnd_time(ByteUtil.bytesToInt(Arrays.copyOfRange(d, 12, 14)));
        entity.setSleep_type(ByteUtil.bytesToInt(Arrays.copyOfRange(d, 14, 15)));
        entity.setActivity(ByteUtil.bytesToInt(Arrays.copyOfRange(d, 15, 17)));
        // The parts are joined without zero padding; for example 2024, 3, 15, start 1380, end 420
        // and type 3 give "2024-3-15_1380_420_3".
        entity.setUnique_id(entity.getYear() + "-" + entity.getMonth() + "-" + entity.getDay() + "_"
                + entity.getStart_time() + "_" + entity.getEnd_time() + "_" + entity.getSleep_type());
        // Nothing is written to the database here; the caller must save the returned row through
        // its DataSupport methods for it to be stored.
        return entity;
    }
}
