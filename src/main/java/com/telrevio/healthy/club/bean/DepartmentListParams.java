/*
 * Wraps one mutable company id with a constructor, getter and setter and nothing else.
 */
package com.telrevio.healthy.club.bean;

public class DepartmentListParams {

    private long companyid;

    public DepartmentListParams(long companyid) {
        this.companyid = companyid;
    }

    public long getCompanyid() {
        return companyid;
    }

    public void setCompanyid(long companyid) {
        this.companyid = companyid;
    }
}
