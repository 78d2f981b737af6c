/*
 * LitePal model holding one counter row with its record date, time, type, uid and upload state. It
 * has only getters and setters; reading and writing rows goes through DataSupport.
 */
package com.telrevio.healthy.SQLiteTable;

import org.litepal.crud.DataSupport;

/**
 * Table of the app's local store (LitePal): one row per record, a column per field.
 */
public class TB_AppStatistics extends DataSupport {
    private int count;
    /**
     * The date is kept as a String, with no format enforced here.
     */
    private String recordDate;
    /**
     * time and uid are long, so values wider than int are stored without truncation.
     */
    private long time;
    private int type;
    private long uid;
    /**
     * An int that is 0 until setUpload is called, so a new row is saved with 0.
     */
    private int upload;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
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

    public int getUpload() {
        return upload;
    }

    public void setUpload(int upload) {
        this.upload = upload;
    }
}
