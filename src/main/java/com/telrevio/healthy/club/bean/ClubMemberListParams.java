/*
 * Wraps a single company id that can be changed after construction, with no serialization method
 * of its own.
 */
package com.telrevio.healthy.club.bean;

public class ClubMemberListParams {

    private long companyid;

    public ClubMemberListParams(long companyid) {
        this.companyid = companyid;
    }

    public long getCompanyid() {
        return companyid;
    }

    public void setCompanyid(long companyid) {
        this.companyid = companyid;
    }
}
