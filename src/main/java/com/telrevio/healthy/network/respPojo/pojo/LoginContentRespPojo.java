package com.telrevio.healthy.network.respPojo.pojo;

/**
 * The content of a login answer.
 */
public class LoginContentRespPojo {
    private long uid;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
