/*
 * Holds one stored fatigue day for display, copied from a TB_fatigue_history row by
 * ModuleRouteFatigueService.getStressDatas; every field is final and set once by the constructor.
 */
package com.pelmenex.data_link.fatigue;

public class FatigueShowData {
    /** The day's midnight, ms. */
    private final long time;
    private final String fatigues;
    private final String data_from;

    public FatigueShowData(long time, String fatigues, String data_from) {
        this.time = time;
        this.fatigues = fatigues;
        this.data_from = data_from;
    }

    public long getTime() {
        return time;
    }

    /** The day's readings: JSON list of FatigueData. */
    public String getFatigues() {
        return fatigues;
    }

    public String getData_from() {
        return data_from;
    }
}
