package com.telrevio.healthy.network.reqpojo;

/**
 * Request body that drops Wi-Fi scale readings that belong to nobody.
 */
public class ScaleObsoleteReq {
    private long uid;
    private int[] weightid;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int[] getWeightid() {
        return weightid;
    }

    public void setWeightid(int[] weightid) {
        this.weightid = weightid;
    }
}
