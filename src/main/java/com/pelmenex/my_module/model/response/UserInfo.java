/*
 * Profile body for GET and POST v2/userinfo; Gson maps the JSON keys straight onto these field
 * names, and retCode comes from ReturnCode.
 */
package com.pelmenex.my_module.model.response;

/**
 * The user's profile as the V2 user service sends and takes it (birthday as
 * yyyy-MM-ddTHH:mm:ss.SSSZ).
 */
public class UserInfo extends ReturnCode {
    private long uid;
    private int gender;
    /**
     * LoginViewModel treats a height of 0 or less as no profile and sends the user to the profile
     * pages.
     */
    private float height;
    private float weight;
    /**
     * A null or empty value also counts as no profile, and only the first 10 characters are kept
     * on the phone.
     */
    private String birthday;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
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

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
