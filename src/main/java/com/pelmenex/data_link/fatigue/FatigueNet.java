package com.pelmenex.data_link.fatigue;

public class FatigueNet {
    /** The day, yyyyMMdd. */
    private int recordDate;
    /** The device the readings came from. */
    private String data_from;
    /** The day's readings: JSON list of FatigueData (measuretime, value). */
    private String fatigues;

    public FatigueNet(int recordDate, String data_from, String fatigues) {
        this.recordDate = recordDate;
        this.data_from = data_from;
        this.fatigues = fatigues;
    }

    public int getRecordDate() {
        return recordDate;
    }

    public String getData_from() {
        return data_from;
    }

    public String getFatigues() {
        return fatigues;
    }
}
