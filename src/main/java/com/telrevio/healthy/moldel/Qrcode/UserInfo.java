package com.telrevio.healthy.moldel.Qrcode;

/**
 * The account in a relation QR code (RelationQrcode): who made the code, to be asked for a relation.
 */
public class UserInfo {
    private long uid;
    private String nickname;

    public long getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }
}
