/*
 * Request body for a profile save, built by setting fields and then calling toJson. Gson writes
 * every field under its own name, including uid and password, so renaming a field changes the key
 * that is sent. Unset strings are left out under Gson's default null handling, while unset height,
 * weight and uid are still sent as 0.
 */
package com.telrevio.healthy.moldel;

/**
 * Request that saves the user's profile: nickname, portrait, gender, birthday, height, weight, the
 * band's address and the privacy, meeting and clock settings, with the account's uid and password.
 */
public class EdtProfile {
    private String bdaddress;
    private String birthday;
    /**
     * clockset, meetset and secretset are opaque strings here; their content passes through
     * untouched.
     */
    private String clockset;
    /**
     * gender is text here, while AllHealthData keeps it as an int.
     */
    private String gender;
    private float height;
    private String icon;
    private String meetset;
    private String nickname;
    private String password;
    private String secretset;
    private long uid;
    private float weight;

    public String getBdaddress() {
        return bdaddress;
    }

    public void setBdaddress(String bdaddress) {
        this.bdaddress = bdaddress;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getClockset() {
        return clockset;
    }

    public void setClockset(String clockset) {
        this.clockset = clockset;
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

    public String getMeetset() {
        return meetset;
    }

    public void setMeetset(String meetset) {
        this.meetset = meetset;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSecretset() {
        return secretset;
    }

    public void setSecretset(String secretset) {
        this.secretset = secretset;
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

    public String toJson() {
        // Builds a new Gson on each call. The output is one JSON object holding the twelve fields,
        // leaving out any that are null.
        return new com.google.gson.Gson().toJson(this);
    }
}
