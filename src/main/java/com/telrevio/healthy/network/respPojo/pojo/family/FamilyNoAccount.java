/*
 * Holds a member without an account: two uids, a relation name, a birthday, a gender and a height.
 * The values are stored and returned unchanged, with no checks. Unlike Family, this class is not
 * Serializable and has no nickname, portrait or status.
 */
package com.telrevio.healthy.network.respPojo.pojo.family;

/**
 * A family member without an account.
 */
public class FamilyNoAccount {
    private long uid;
    private long familyUid;
    private String relation;
    private String birthday;
    private int gender;
    /**
     * Height stays 0.0f when unset, so it then reads as zero.
     */
    private float height;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getFamilyUid() {
        return familyUid;
    }

    public void setFamilyUid(long familyUid) {
        this.familyUid = familyUid;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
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
}
