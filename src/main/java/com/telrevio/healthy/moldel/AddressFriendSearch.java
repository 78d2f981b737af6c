package com.telrevio.healthy.moldel;

import java.util.ArrayList;

/**
 * The phone's contacts (data) that the user (uid) sends, to find those who have an account.
 */
public class AddressFriendSearch {
    private ArrayList<String> data;
    private long fid;
    private long uid;

    public ArrayList<String> getData() {
        return data;
    }

    public void setData(ArrayList<String> data) {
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
