package com.telrevio.healthy.network.respPojo.pojo.family;

/**
 * Request body that removes a family member without an account.
 */
public class FamilyNoAccountDelRequest {
    private long uid;
    private long familyUid;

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
}
