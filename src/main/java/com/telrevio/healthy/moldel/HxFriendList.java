package com.telrevio.healthy.moldel;

/**
 * Data of the app's screens and requests, as its callers read and write it.
 */
public class HxFriendList {
    private int getFriendTime;
    private long uid;

    public int getGetFriendTime() {
        return getFriendTime;
    }

    public void setGetFriendTime(int getFriendTime) {
        this.getFriendTime = getFriendTime;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
