package com.telrevio.healthy.moldel.version_3.uploadModel;

/**
 * Data of the app's screens and requests, as its callers read and write it.
 */
public class WxBindRequest {
    private String openid;
    private String token;
    private long uid;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
