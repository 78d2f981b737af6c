// Part of the missing data_link tables: the stored stress (fatigue) days, read and written by ModuleRouteFatigueService.
package com.pelmenex.data_link.fatigue;

import org.litepal.crud.DataSupport;

/**
 * One day of stress readings of one user from one device: the day (yyyyMMdd and its midnight in
 * ms), the readings as JSON, and whether the server has them (upload 1).
 */
public class TB_fatigue_history extends DataSupport {
    private long id;
    private long uid;
    private String data_from;
    private int recordDate;
    private long time;
    private String fatigues;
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
