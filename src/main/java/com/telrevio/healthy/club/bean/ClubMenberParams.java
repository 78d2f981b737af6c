package com.telrevio.healthy.club.bean;

/**
 * Query of the user's place in a club (social/employee/organization): the user's uid.
 */
public class ClubMenberParams {
    private long uid;

    public ClubMenberParams(long uid) {
        this.uid = uid;
    }

    public long getUid() {
        return uid;
    }
}
