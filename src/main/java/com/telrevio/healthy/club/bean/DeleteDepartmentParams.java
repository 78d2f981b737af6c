/*
 * Identifies one department within a company for deletion and turns the pair into JSON through
 * Gson.
 */
package com.telrevio.healthy.club.bean;

import com.google.gson.Gson;

public class DeleteDepartmentParams {

    private long companyid;
    private int departmentid;

    public DeleteDepartmentParams(long companyid, int departmentid) {
        this.companyid = companyid;
        this.departmentid = departmentid;
    }

    public long getCompanyid() {
        return companyid;
    }

    public void setCompanyid(long companyid) {
        this.companyid = companyid;
    }

    public int getDepartmentid() {
        return departmentid;
    }

    public void setDepartmentid(int departmentid) {
        this.departmentid = departmentid;
    }

    /**
     * Both fields are primitives, so a departmentid of 0 is still sent, under the keys companyid
     * and departmentid as named in the class.
     */
    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
