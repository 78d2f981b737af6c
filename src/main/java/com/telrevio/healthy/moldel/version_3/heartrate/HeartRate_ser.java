package com.telrevio.healthy.moldel.version_3.heartrate;

/**
 * Data of the app's screens and requests, as its callers read and write it.
 */
public class HeartRate_ser {
    private int _uploaded;
    private int data_from;
    private int day;
    private String detail_data;
    private int month;
    private String reserved;
    private long uid;
    private int week;
    private int year;

    public int get_uploaded() {
        return _uploaded;
    }

    public void set_uploaded(int _uploaded) {
        this._uploaded = _uploaded;
    }

    public int getData_from() {
        return data_from;
    }

    public void setData_from(int data_from) {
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

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public String getReserved() {
        return reserved;
    }

    public void setReserved(String reserved) {
        this.reserved = reserved;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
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
}
