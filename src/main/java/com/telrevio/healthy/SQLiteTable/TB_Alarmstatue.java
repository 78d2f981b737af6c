/*
 * LitePal model with seventeen columns, one for each field, that also implements ScheduleType so
 * its rows can be passed where that type is expected. It holds only fields with getters and
 * setters, and saving and querying are inherited from DataSupport. Nothing here checks ranges or
 * links one field to another.
 */
package com.telrevio.healthy.SQLiteTable;

import com.telrevio.healthy.moldel.ScheduleType;

import org.litepal.crud.DataSupport;

/**
 * Table of the app's local store (LitePal): one row per record, a column per field.
 */
public class TB_Alarmstatue extends DataSupport implements ScheduleType {
    /**
     * uid is a String here, whereas several other tables use a long. Its getter and setter are
     * getUID and setUID, placed after all the others.
     */
    private String UID;
    /**
     * Stored as a single Java byte, so values above 127 read back as negative numbers.
     */
    private byte ac_Conf;
    /**
     * ac_Hour and ac_Minute sit beside the separate hour and minute fields. Each pair is set on
     * its own, and nothing here keeps the two pairs in step.
     */
    private int ac_Hour;
    private int ac_Idx;
    private int ac_Minute;
    private String ac_String;
    /**
     * day, month and year are plain ints with no range check, so nothing here makes them form a
     * real date.
     */
    private int day;
    private int hour;
    private int itemType;
    private int minute;
    private int month;
    /**
     * An int rather than a boolean, so any value can be stored. Like every int field, it is 0
     * until set.
     */
    private int openState;
    private String remind;
    /**
     * remind and text are free-form strings and may be null if never set.
     */
    private String text;
    private int year;
    /**
     * zg_mode and zg_number are set on their own; nothing here links them to each other or to the
     * time fields.
     */
    private int zg_mode;
    private int zg_number;

    public byte getAc_Conf() {
        return ac_Conf;
    }

    public void setAc_Conf(byte ac_Conf) {
        this.ac_Conf = ac_Conf;
    }

    public int getAc_Hour() {
        return ac_Hour;
    }

    public void setAc_Hour(int ac_Hour) {
        this.ac_Hour = ac_Hour;
    }

    public int getAc_Idx() {
        return ac_Idx;
    }

    public void setAc_Idx(int ac_Idx) {
        this.ac_Idx = ac_Idx;
    }

    public int getAc_Minute() {
        return ac_Minute;
    }

    public void setAc_Minute(int ac_Minute) {
        this.ac_Minute = ac_Minute;
    }

    public String getAc_String() {
        return ac_String;
    }

    public void setAc_String(String ac_String) {
        this.ac_String = ac_String;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getOpenState() {
        return openState;
    }

    public void setOpenState(int openState) {
        this.openState = openState;
    }

    public String getRemind() {
        return remind;
    }

    public void setRemind(String remind) {
        this.remind = remind;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getZg_mode() {
        return zg_mode;
    }

    public void setZg_mode(int zg_mode) {
        this.zg_mode = zg_mode;
    }

    public int getZg_number() {
        return zg_number;
    }

    public void setZg_number(int zg_number) {
        this.zg_number = zg_number;
    }

    public String getUID() {
        return UID;
    }

    public void setUID(String UID) {
        this.UID = UID;
    }
}
