/*
 * Response extending RetCode with a user id, a family member's uid and two one-way authority
 * values, one per direction between the two users. Each of the four is a plain field, defaults to
 * zero and is read and written through its own accessor without checks.
 */
package com.telrevio.healthy.network.respPojo.pojo.family;

import com.telrevio.healthy.network.respPojo.returnmessage.RetCode;

public class FamilyDataResp extends RetCode {

    private long uid;
    private long familyUid;
    //该用户对家人的权益： 单项
    private int authority;
    //家人对该用户的权益，单向
    private int familyAuthority;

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

    public int getAuthority() {
        return authority;
    }

    public void setAuthority(int authority) {
        this.authority = authority;
    }

    public int getFamilyAuthority() {
        return familyAuthority;
    }

    public void setFamilyAuthority(int familyAuthority) {
        this.familyAuthority = familyAuthority;
    }
}
