/*
 * Declares a LitePal-mapped row of four fields, a date String, a json String, a long uid and an
 * int week_index, each a column.
 */
package com.telrevio.healthy.SQLiteTable.health;

import org.litepal.crud.DataSupport;

/**
 * Table of the app's local store (LitePal): one row per record, a column per field.
 */
public class TB_New_Eat_Suggest extends DataSupport {
    private String date;
    /**
     * Holds text only; nothing here parses it or checks that it is valid JSON.
     */
    private String json;
    private long uid;
    /**
     * An int that stays 0 when never set.
     */
    private int week_index;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getWeek_index() {
        return week_index;
    }

    public void setWeek_index(int week_index) {
        this.week_index = week_index;
    }
}
