/*
 * Holds one member's ranking row: ID, name, calorie value, an icon string and an isDownIcon flag.
 * All five come from the constructor, and each has its own getter and setter with no checks on the
 * values.
 */
package com.telrevio.healthy.club.model;

public class MemberRanking {
    private long memberID;
    private String memberName;
    private float calorie;
    /**
     * Only stored and returned here; nothing in this class changes it on its own.
     */
    private boolean isDownIcon;
    private String memberIcon;

    public MemberRanking(long memberID, String memberName, float calorie, boolean isDownIcon, String memberIcon) {
        this.memberID = memberID;
        this.memberName = memberName;
        this.calorie = calorie;
        this.isDownIcon = isDownIcon;
        this.memberIcon = memberIcon;
    }

    public long getMemberID() {
        return memberID;
    }

    public void setMemberID(long memberID) {
        this.memberID = memberID;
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

    public boolean isDownIcon() {
        return isDownIcon;
    }

    public void setIsDownIcon(boolean downIcon) {
        isDownIcon = downIcon;
    }

    public String getMemberIcon() {
        return memberIcon;
    }

    public void setMemberIcon(String memberIcon) {
        this.memberIcon = memberIcon;
    }
}
