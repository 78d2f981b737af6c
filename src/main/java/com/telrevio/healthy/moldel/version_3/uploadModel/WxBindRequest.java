/*
 * Extends Result for toJson and parse, and API.postBindWx posts it to wechat/bind. uid is always
 * written, as 0 when unset, while openid and token are left out when null.
 */
package com.telrevio.healthy.moldel.version_3.uploadModel;

import com.telrevio.healthy.moldel.version_3.Result;

/**
 * Request body of a WeChat bind.
 */
public class WxBindRequest extends Result {
    private long uid;
    private String openid;
    private String token;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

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
}
