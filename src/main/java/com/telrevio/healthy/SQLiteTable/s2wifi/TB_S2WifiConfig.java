package com.telrevio.healthy.SQLiteTable.s2wifi;

import org.litepal.crud.DataSupport;

/**
 * Table of the app's local store (LitePal): one row per record, a column per field.
 * The Wi-Fi (S2) scale bound to a user: uid and the scale's id (its MAC, 12 hex digits).
 */
public class TB_S2WifiConfig extends DataSupport {
    private long uid;
    private String mac;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
