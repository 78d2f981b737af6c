/*
 * Holds just a company id, set at construction and changeable through its setter.
 */
package com.telrevio.healthy.club.bean;

public class MyClubParams {

    private long companyid;

    public MyClubParams(long companyid) {
        this.companyid = companyid;
    }

    public long getCompanyid() {
        return companyid;
    }

    public void setCompanyid(long companyid) {
        this.companyid = companyid;
    }
}
