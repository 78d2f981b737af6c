/*
 * Plain bean for a user's id, portrait URL, nickname, bound phone and bound email. Each has a
 * plain getter and setter, and the setters do no checks.
 */
package com.telrevio.healthy.moldel;

//获取用户信息
public class AllUserInfoData {
    /**
     * 0 until setUid is called; the string fields start null.
     */
    private long uid;
    private String portrait_url;
    private String nickname;
    private String bind_phone;
    private String bind_email;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getPortrait_url() {
        return portrait_url;
    }

    public void setPortrait_url(String portrait_url) {
        this.portrait_url = portrait_url;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getBind_phone() {
        return bind_phone;
    }

    public void setBind_phone(String bind_phone) {
        this.bind_phone = bind_phone;
    }

    public String getBind_email() {
        return bind_email;
    }

    public void setBind_email(String bind_email) {
        this.bind_email = bind_email;
    }
}
