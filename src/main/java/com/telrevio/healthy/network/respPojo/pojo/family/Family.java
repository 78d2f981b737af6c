/*
 * Describes one family member: two uids, the member's nickname, portrait, birthday, gender and
 * height, the two relation names and the link status. The class is Serializable and holds only
 * primitive and String fields, so every field goes through Java serialization. The getters and
 * setters copy nothing and check nothing.
 */
package com.telrevio.healthy.network.respPojo.pojo.family;

import java.io.Serializable;

/**
 * One family member: status 1 asked, 2 linked, 3 refused; familyRelation is how the member names the user.
 */
public class Family implements Serializable {
    private long uid;
    /**
     * A second uid, distinct from uid; both are longs that read 0 when unset.
     */
    private long familyUid;
    private String nickName;
    private String portrait_url;
    private String birthday;
    private int gender;
    private float height;
    /**
     * relation and familyRelation are separate strings, each set and read on its own; neither is
     * derived from the other.
     */
    private String relation;
    private String familyRelation;
    /**
     * When unset, status is 0, which is none of the three values the class comment lists, so an
     * unset status can be told apart from a real one.
     */
    private int status;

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

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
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

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getFamilyRelation() {
        return familyRelation;
    }

    public void setFamilyRelation(String familyRelation) {
        this.familyRelation = familyRelation;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
