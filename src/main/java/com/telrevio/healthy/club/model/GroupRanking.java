/*
 * Holds one group ranking row, a group ID, a member name and a calorie value, set in the
 * constructor and changeable through setters.
 */
package com.telrevio.healthy.club.model;

public class GroupRanking {
    private long groupID;
    private String memberName;
    /**
     * A float, so fractional calorie values are kept as passed in.
     */
    private float calorie;

    public GroupRanking(long groupID, String memberName, float calorie) {
        this.groupID = groupID;
        this.memberName = memberName;
        this.calorie = calorie;
    }

    public long getGroupID() {
        return groupID;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public float getCalorie() {
        return calorie;
    }

    public void setCalorie(float calorie) {
        this.calorie = calorie;
    }
}
