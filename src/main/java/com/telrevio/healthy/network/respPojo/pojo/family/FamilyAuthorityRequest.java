/*
 * Request holder naming a user, a family member's uid, an int authority and an int direction. All
 * four default to zero and pass through their accessors with no range checks, so valid values must
 * come from the caller.
 */
package com.telrevio.healthy.network.respPojo.pojo.family;

public class FamilyAuthorityRequest {
    private long uid;
    private long familyUid;
    private int authority;
    private int direction;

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

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

}
