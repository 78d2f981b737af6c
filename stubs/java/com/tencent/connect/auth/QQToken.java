// Stand-in for the QQ SDK (not served; QQ sign-in cannot be had here): the session (open id, access token and its expiry).
package com.tencent.connect.auth;

public class QQToken {
    private String openId;
    private String accessToken;
    private long expiresAt;

    public void setAccessToken(String accessToken, String expiresInSeconds) {
        this.accessToken = accessToken;
        expiresAt = System.currentTimeMillis() + Long.parseLong(expiresInSeconds) * 1000L;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public boolean isSessionValid() {
        return accessToken != null && openId != null && System.currentTimeMillis() < expiresAt;
    }
}
