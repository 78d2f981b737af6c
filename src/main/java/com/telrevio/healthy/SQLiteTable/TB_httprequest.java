/*
 * Holds one stored row of five values that LitePal saves and queries through the methods inherited
 * from DataSupport, mapping each field to a column named after it. The class has no logic: each
 * getter returns what its setter last stored, and unset fields keep Java's defaults, null for
 * detial and serverName and 0 for the three numbers.
 */
package com.telrevio.healthy.SQLiteTable;

import org.litepal.crud.DataSupport;

/**
 * Table of the app's local store (LitePal): one row per record, a column per field.
 */
public class TB_httprequest extends DataSupport {
    private String detial;
    private String serverName;
    private long time;
    private long uid;
    private int upload;

    public String getDetial() {
        return detial;
    }

    public void setDetial(String detial) {
        this.detial = detial;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getUpload() {
        return upload;
    }

    public void setUpload(int upload) {
        this.upload = upload;
    }
}
