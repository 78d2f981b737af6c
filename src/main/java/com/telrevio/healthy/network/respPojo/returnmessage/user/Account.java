/*
 * Holds a public profile: a numeric uid, a nickname and a portrait URL string.
 */
package com.telrevio.healthy.network.respPojo.returnmessage.user;

/**
 * An account's public profile.
 */
public class Account {
    /**
     * A long, so ids beyond the int range fit; it is 0 until setUid is called.
     */
    private long uid;
    private String nickname;
    private String portrait_url;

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
}
