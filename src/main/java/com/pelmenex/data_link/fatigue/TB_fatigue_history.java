/*
 * The LitePal table of fatigue days, one row per user, source device and day; saveStressData keeps
 * that triple unique through saveOrUpdate, and getStressDatas reads rows newest first by time.
 */
package com.pelmenex.data_link.fatigue;

import org.litepal.crud.DataSupport;

public class TB_fatigue_history extends DataSupport {
    private long id;
    private long uid;
    private String data_from;
    /**
     * The day as a yyyyMMdd number, for example 20240115; saveStressData splits it into year,
     * month and day to derive time.
     */
    private int recordDate;
    private long time;
    private String fatigues;
    /**
     * 0 while the day waits for upload, 1 once the server has it; getUnUploadStressDatas selects
     * rows with 0 and updateStressDatas sets 1.
     */
    private int upload;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getData_from() {
        return data_from;
    }

    public void setData_from(String data_from) {
        this.data_from = data_from;
    }

    public int getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(int recordDate) {
        this.recordDate = recordDate;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getFatigues() {
        return fatigues;
    }

    public void setFatigues(String fatigues) {
        this.fatigues = fatigues;
    }

    public int getUpload() {
        return upload;
    }

    public void setUpload(int upload) {
        this.upload = upload;
    }
}
