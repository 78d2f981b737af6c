/*
 * Holds a profile with the same fields as EdtProfile plus portrait_url, so an edit can be built
 * from it by copying the shared fields. All values are stored and returned unchanged; unset
 * numbers read 0 and unset strings read null.
 */
package com.telrevio.healthy.network.respPojo.returnmessage;

/**
 * A user's profile as the server keeps it.
 */
public class UserInfoDown {
    private long uid;
    private String nickname;
    private String portrait_url;
    private String birthday;
    /**
     * Gender is an int code; nothing here limits its range.
     */
    private int gender;
    private float height;
    /**
     * Height and weight are floats, so a value such as 172.5 keeps its fraction.
     */
    private float weight;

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

    public String getPortrait_url() {
        return portrait_url;
    }

    public void setPortrait_url(String portrait_url) {
        this.portrait_url = portrait_url;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }
}
