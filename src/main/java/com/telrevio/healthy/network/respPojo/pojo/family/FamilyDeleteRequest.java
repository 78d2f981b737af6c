package com.telrevio.healthy.network.respPojo.pojo.family;

/**
 * Request body that ends a family link (direction 1: uid's own request, 2: the other's).
 */
public class FamilyDeleteRequest {
    private long uid;
    private long familyUid;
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

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }
}
