package com.telrevio.healthy.moldel.Qrcode;

/**
 * The account a relation QR code stands for (the "user" of RelationQrcode's JSON).
 */
public class UserInfo {
    private long uid;
    private String nickname;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
