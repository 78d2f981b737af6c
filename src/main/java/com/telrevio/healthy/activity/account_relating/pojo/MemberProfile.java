package com.telrevio.healthy.activity.account_relating.pojo;

import java.io.Serializable;

/**
 * One account found by the relation search (SearchReturnMessage.users): nickname, gender
 * (1 is male), height in cm and portrait url.
 */
public class MemberProfile implements Serializable {

    private String nick;
    private int gender;
    private float height;
    private String portrait_url;

    public String getNick() {
        return nick;
    }

    public int getGender() {
        return gender;
    }

    public float getHeight() {
        return height;
    }

    public String getPortrait_url() {
        return portrait_url;
    }
}
