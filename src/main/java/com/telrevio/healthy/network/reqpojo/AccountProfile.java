/*
 * Carries one account's profile fields as plain values: each field has a getter and a setter that
 * store and return it unchanged, with no checks, so the caller fills it in before it is sent.
 */
package com.telrevio.healthy.network.reqpojo;

/**
 * Request body of the account profile (nickname, portrait and bound phone or e-mail).
 */
public class AccountProfile {
    private long uid;
    private String nickname;
    private String portrait_url;
    private String bind_email;
    /**
     * A long holds digits only, so a phone number loses any leading zero or plus sign here; when
     * unset it reads 0.
     */
    private long bind_phone;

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

    public String getBind_email() {
        return bind_email;
    }

    public void setBind_email(String bind_email) {
        this.bind_email = bind_email;
    }

    public long getBind_phone() {
        return bind_phone;
    }

    public void setBind_phone(long bind_phone) {
        this.bind_phone = bind_phone;
    }
}
