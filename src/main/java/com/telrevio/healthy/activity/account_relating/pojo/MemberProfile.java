/*
 * Holds one account found by a search as a plain bean; each field stays at its Java default (0, 0f
 * or null) until its setter runs.
 */
package com.telrevio.healthy.activity.account_relating.pojo;

/**
 * An account found by a search.
 */
public class MemberProfile {
    /**
     * A long, matching the uid and relative_uid that the relation calls take.
     */
    private long uid;
    private String nick;
    private String portrait_url;
    /**
     * Gender is kept as an int code and passed through unchanged.
     */
    private int gender;
    private float height;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getPortrait_url() {
        return portrait_url;
    }

    public void setPortrait_url(String portrait_url) {
        this.portrait_url = portrait_url;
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
