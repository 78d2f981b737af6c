/*
 * LitePal model for one user's sleep evaluation on a given day, keyed by uid plus year, month and
 * day, with an int feel_type and a text action. Only getAction does more than pass values through.
 */
package com.telrevio.healthy.SQLiteTable.home;

import android.text.TextUtils;

import org.litepal.crud.DataSupport;

public class TB_Sleep_Evaluate extends DataSupport {
    private long uid;
    private int year;
    private int month;
    private int day;
    private int feel_type;
    private String action;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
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

    public int getFeel_type() {
        return feel_type;
    }

    public void setFeel_type(int feel_type) {
        this.feel_type = feel_type;
    }

    public String getAction() {
        // Replaces a null or empty action with "" in the field itself before returning it, so
        // after the first call toString prints action='' rather than action='null'.
        if (TextUtils.isEmpty(action)) {
            action = "";
        }
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    @Override
    public String toString() {
        return "TB_Sleep_Evaluate{" +
                "uid=" + uid +
                ", year=" + year +
                ", month=" + month +
                ", day=" + day +
                ", feel_type=" + feel_type +
                ", action='" + action + '\'' +
                '}';
    }
}
