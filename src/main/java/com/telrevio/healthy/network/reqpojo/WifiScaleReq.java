/*
 * Request holder pairing a long user id with an int weight id; both default to zero and are never
 * validated.
 */
package com.telrevio.healthy.network.reqpojo;

public class WifiScaleReq {
    private long uid;
    private int weightid;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getWeightid() {
        return weightid;
    }

    public void setWeightid(int weightid) {
        this.weightid = weightid;
    }
}
