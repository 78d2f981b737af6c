/*
 * Maps one row of TB_SOFT_PUSH through the Table and Column annotations. Each field is bound to
 * the named column with the SQL type given, and the getters and setters are the only way a row's
 * values are read and filled.
 */
package com.telrevio.healthy.moldel;

import com.telrevio.healthy.sqlite.Column;
import com.telrevio.healthy.sqlite.Table;

/**
 * A notification text already pushed to the band for a user on a day (FLAG1: its hour), so the same
 * message isn't sent twice. Table of SoftPushDAO.
 */
@Table(name = "TB_SOFT_PUSH")
public class PushSoft {

    /**
     * The uid is held as TEXT and a String here, not as the long that the request bodies use.
     */
    @Column(name = "UID", type = "TEXT")
    private String uid;

    @Column(name = "MESSAGE", type = "TEXT")
    private String message;

    /**
     * The date is split into three INTEGER columns rather than one date value, so a lookup for a
     * single day needs year, month and day together.
     */
    @Column(name = "YEAR", type = "INTEGER")
    private int year;

    @Column(name = "MONTH", type = "INTEGER")
    private int month;

    @Column(name = "DAY", type = "INTEGER")
    private int day;

    @Column(name = "FLAG1", type = "INTEGER")
    private int flag1;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getFlag1() {
        return flag1;
    }

    public void setFlag1(int flag1) {
        this.flag1 = flag1;
    }
}
