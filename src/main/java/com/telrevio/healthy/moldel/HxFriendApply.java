package com.telrevio.healthy.moldel;

/**
 * A friend request: the user (uid) asks fid, with a message (data).
 */
public class HxFriendApply {
    private String data;
    private long fid;
    private long uid;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public long getFid() {
        return fid;
    }

    public void setFid(long fid) {
        this.fid = fid;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
