package com.telrevio.healthy.moldel.version_3;

/**
 * Data of the app's screens and requests, as its callers read and write it.
 */
public class DownloadWeightDataEntity {
    private long uid;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
