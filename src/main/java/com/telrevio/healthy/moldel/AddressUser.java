package com.telrevio.healthy.moldel;

/**
 * A phone contact who has an account: uid, nickname, phone number, portrait (image) and the list
 * header letter it is sorted under.
 */
public class AddressUser {
    private String header;
    private String image;
    private String nickName;
    private String phone;
    private long uid;

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
