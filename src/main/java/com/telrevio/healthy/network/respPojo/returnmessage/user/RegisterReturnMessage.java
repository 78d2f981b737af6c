package com.telrevio.healthy.network.respPojo.returnmessage.user;

import com.telrevio.healthy.network.respPojo.returnmessage.RetCode;

/**
 * Answer of a registration: the new account's uid.
 */
public class RegisterReturnMessage extends RetCode {
    private long uid;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
