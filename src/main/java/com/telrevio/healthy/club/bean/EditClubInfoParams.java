/*
 * Carries the club's id, new name and remark, set once in the constructor and only read back
 * through getters.
 */
package com.telrevio.healthy.club.bean;

/**
 * Request body of a club's name and remark change (social/company/update).
 */
public class EditClubInfoParams {

    /**
     * Kept as a long, like the club id in the other club request bodies.
     */
    private long companyid;
    private String company_name;
    private String remark;

    public EditClubInfoParams(long companyid, String company_name, String remark) {
        this.companyid = companyid;
        this.company_name = company_name;
        this.remark = remark;
    }

    public long getCompanyid() {
        return companyid;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getRemark() {
        return remark;
    }
}
