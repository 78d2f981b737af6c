package com.telrevio.healthy.moldel;

/**
 * The phone's contacts (data) that the user (uid) sends, to find those who have an account.
 */
public class AddressFriendSearch {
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

    public String toJson() {
        return new com.google.gson.Gson().toJson(this);
    }
}
