package com.telrevio.healthy.SQLiteTable;

import org.litepal.crud.DataSupport;

/**
 * Table of the app's local store (LitePal): one row per record, a column per field.
 */
public class TB_PUSH_SOFT extends DataSupport {
    private String message;
    /** Who got it, from which app, the notification's id, when (ms) and the day it came (the biz's columns). */
    private String uid;
    private String packageName;
    private long notificationId;
    private long timeStamp;
    private int year;
    private int month;
    private int day;

    public void set(String uid, String packageName, long notificationId, long timeStamp) {
        this.uid = uid;
        this.packageName = packageName;
        this.notificationId = notificationId;
        this.timeStamp = timeStamp;
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(timeStamp);
        year = c.get(java.util.Calendar.YEAR);
        month = c.get(java.util.Calendar.MONTH) + 1;
        day = c.get(java.util.Calendar.DAY_OF_MONTH);
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
