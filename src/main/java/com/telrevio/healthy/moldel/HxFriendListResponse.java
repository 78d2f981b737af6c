/*
 * Plain holder for one friend entry, with a getter and setter per field and no logic. Unlike
 * AddressUser, it names the portrait icon and keeps gender as text. Height and weight are floats
 * that read as 0 when not filled.
 */
package com.telrevio.healthy.moldel;

/**
 * One friend of the friend list: uid, nickname, portrait, signature, city, gender, birthday, height
 * and weight.
 */
public class HxFriendListResponse {
    /**
     * birthday is kept as text; no date parsing happens here.
     */
    private String birthday;
    private String city;
    private String gender;
    private float height;
    private String icon;
    private String nickname;
    private String signature;
    /**
     * uid is a long, the same type the request classes use for account ids.
     */
    private long uid;
    private float weight;

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }
}
