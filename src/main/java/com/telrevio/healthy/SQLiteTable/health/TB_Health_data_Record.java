/*
 * LitePal model for one row pairing a user id with a weekday number, a sport name and a kcal_time
 * text. It only stores values through plain getters and setters; saving and querying come from the
 * inherited DataSupport methods.
 */
package com.telrevio.healthy.SQLiteTable.health;

import org.litepal.crud.DataSupport;

public class TB_Health_data_Record extends DataSupport {
    private int day_week;
    private long uid;
    private String sport_name;
    private String kcal_time;

    public int getDay_week() {
        return day_week;
    }

    public void setDay_week(int day_week) {
        this.day_week = day_week;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getSport_name() {
        return sport_name;
    }

    public void setSport_name(String sport_name) {
        this.sport_name = sport_name;
    }

    public String getKcal_time() {
        return kcal_time;
    }

    public void setKcal_time(String kcal_time) {
        this.kcal_time = kcal_time;
    }
}
