/*
 * Declares a LitePal-mapped row of five fields (message, time, title, type, uid), each a column
 * reached only through its getter and setter pair, with DataSupport supplying save, update, delete
 * and the queries.
 */
package com.telrevio.healthy.SQLiteTable;

import org.litepal.crud.DataSupport;

/**
 * Table of the app's local store (LitePal): one row per record, a column per field.
 */
public class TB_voice_history extends DataSupport {
    private String message;
    /**
     * A long column; a row saved without calling setTime stores 0 here.
     */
    private long time;
    private String title;
    private int type;
    private long uid;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
