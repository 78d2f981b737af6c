/*
 * Holds one usage statistics entry for a uid, a count with its record date, stored and returned
 * unchanged by the setters and getters.
 */
package com.telrevio.healthy.network.reqpojo.appversion;

/**
 * Request body of a usage statistics entry.
 */
public class AppUser {
    private long uid;
    private int count;
    /**
     * Kept as text, with no format check.
     */
    private String recordDate;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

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
}
