package com.telrevio.healthy.club.bean;

/**
 * Query of a member's profile (user/info): the member's uid.
 */
public class EmployeInfoParam {
    private long uid;

    public EmployeInfoParam(long uid) {
        this.uid = uid;
    }

    public long getUid() {
        return uid;
    }
}
