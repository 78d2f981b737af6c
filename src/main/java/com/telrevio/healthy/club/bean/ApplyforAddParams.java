package com.telrevio.healthy.club.bean;

/**
 * Request body of a club join request (social/company/apply and newapply): the club, the user and the user's
 * note to the club's admin.
 */
public class ApplyforAddParams {

    private long companyid;
    private long uid;
    private String desc;

    public ApplyforAddParams(long companyid, long uid, String desc) {
        this.companyid = companyid;
        this.uid = uid;
        this.desc = desc;
    }

    public long getCompanyid() {
        return companyid;
    }

    public long getUid() {
        return uid;
    }

    public String getDesc() {
        return desc;
    }
}
