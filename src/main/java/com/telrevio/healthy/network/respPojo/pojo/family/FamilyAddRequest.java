package com.telrevio.healthy.network.respPojo.pojo.family;

/**
 * Request body of a family request or its reply (reply 2 agree, 3 refuse).
 */
public class FamilyAddRequest {
    private long uid;
    private long familyUid;
    private int reply;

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

    public int getReply() {
        return reply;
    }

    public void setReply(int reply) {
        this.reply = reply;
    }
}
