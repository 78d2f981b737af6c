/*
 * Pairs a company id with a user id as a plain mutable value object, and it has no JSON method of
 * its own.
 */
package com.telrevio.healthy.club.bean;

public class ApplyListParams {

    private long companyid;
    private long uid;

    public ApplyListParams(long companyid, long uid) {
        this.companyid = companyid;
        this.uid = uid;
    }

    public long getCompanyid() {
        return companyid;
    }

    public void setCompanyid(long companyid) {
        this.companyid = companyid;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
