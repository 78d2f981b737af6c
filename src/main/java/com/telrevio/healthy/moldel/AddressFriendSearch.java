package com.telrevio.healthy.moldel;

import java.util.ArrayList;

/**
 * Data of the app's screens and requests, as its callers read and write it.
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
