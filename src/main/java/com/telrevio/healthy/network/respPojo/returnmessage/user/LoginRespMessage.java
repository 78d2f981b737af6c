package com.telrevio.healthy.network.respPojo.returnmessage.user;

import com.telrevio.healthy.network.respPojo.returnmessage.RetCode;

/**
 * Answer of a login: the uid, and newbie 2 when the user's profile exists.
 */
public class LoginRespMessage extends RetCode {
    private long uid;
    private int newbie;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getNewbie() {
        return newbie;
    }

    public void setNewbie(int newbie) {
        this.newbie = newbie;
    }
}
