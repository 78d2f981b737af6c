/*
 * Plain holder of one user's health figures keyed by uid, with a getter and setter per field and
 * no checks or conversions. Numbers left unset read as 0 and birthday as null, so a caller cannot
 * tell an unset height from a height of zero.
 */
package com.telrevio.healthy.moldel;

/**
 * The health section of a user's data (birthday yyyy-MM-dd).
 */
public class AllHealthData {
    private long uid;
    private float height;
    /**
     * Kept as text rather than a date; nothing here checks its format.
     */
    private String birthday;
    private int gender;
    private float waistline;
    private float hipline;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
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

    public float getWaistline() {
        return waistline;
    }

    public void setWaistline(float waistline) {
        this.waistline = waistline;
    }

    public float getHipline() {
        return hipline;
    }

    public void setHipline(float hipline) {
        this.hipline = hipline;
    }
}
