/*
 * Holds the values of one profile edit; each setter stores its argument as given and each getter
 * returns it, so no range or format is enforced here.
 */
package com.telrevio.healthy.network.reqpojo;

/**
 * Request body of a profile edit.
 */
public class EdtProfile {
    private long uid;
    private String nickname;
    /**
     * Birthday is free text; nothing in this class parses it or checks its format.
     */
    private String birthday;
    private int gender;
    /**
     * Height and weight stay 0.0f when never set, so a caller that skips them sends zero.
     */
    private float height;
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
