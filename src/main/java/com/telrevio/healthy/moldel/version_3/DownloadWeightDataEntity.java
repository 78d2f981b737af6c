/*
 * Nested content of DownloadWeightData; it carries only a uid.
 */
package com.telrevio.healthy.moldel.version_3;

public class DownloadWeightDataEntity {
    private long uid;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
