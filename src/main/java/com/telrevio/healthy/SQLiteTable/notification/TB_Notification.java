/*
 * Declares a LitePal-mapped notification row of four fields, built either empty or through a
 * four-argument constructor.
 */
package com.telrevio.healthy.SQLiteTable.notification;

import org.litepal.crud.DataSupport;

/**
 * Table of the app's local store (LitePal): one row per record, a column per field.
 */
public class TB_Notification extends DataSupport {
    private long uid;
    private String content;
    private int type;
    private String date;

    /**
     * Leaves uid and type at 0 and content and date null.
     */
    public TB_Notification() {
    }

    /**
     * Argument order is uid, type, content, date, which differs from the field order, and it is
     * the only code here that sets uid, since no setUid exists.
     */
    public TB_Notification(long uid, int type, String content, String date) {
        this.uid = uid;
        this.type = type;
        this.content = content;
        this.date = date;
    }

    public long getUid() {
        return uid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
