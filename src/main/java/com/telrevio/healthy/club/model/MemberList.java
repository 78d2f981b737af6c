/*
 * Stores a member ID, an icon string and an isDownPhoto flag; it only holds these values and runs
 * no download itself.
 */
package com.telrevio.healthy.club.model;

public class MemberList {

    private long memberID;
    /**
     * Set by callers through setIsDownPhoto; nothing in this class reads it beyond the getter.
     */
    private boolean isDownPhoto;
    private String memberIcon;

    public MemberList(long memberID, boolean isDownPhoto, String memberIcon) {
        this.memberID = memberID;
        this.isDownPhoto = isDownPhoto;
        this.memberIcon = memberIcon;
    }

    public long getMemberID() {
        return memberID;
    }

    public void setMemberID(long memberID) {
        this.memberID = memberID;
    }

    public boolean isDownPhoto() {
        return isDownPhoto;
    }

    public void setIsDownPhoto(boolean downPhoto) {
        isDownPhoto = downPhoto;
    }

    public String getMemberIcon() {
        return memberIcon;
    }

    public void setMemberIcon(String memberIcon) {
        this.memberIcon = memberIcon;
    }
}
