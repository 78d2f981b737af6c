package com.telrevio.healthy.network.reqpojo.appversion;

/**
 * Request body of a usage statistics entry.
 */
public class AppUser {
    private long uid;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
