package com.telrevio.healthy.moldel;

/**
 * The friend list asked for: the user (uid) and getFriendTime.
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
