/*
 * Carries the company, department and user ids for accepting a join request, and turns them into a
 * JSON string through Gson.
 */
package com.telrevio.healthy.club.bean;

import com.google.gson.Gson;

public class AgreeAddapplyForParams {

    private long companyid;
    private int departmentid;//部门id
    private long uid;


    public AgreeAddapplyForParams(long companyid, int departmentid, long uid) {
        this.companyid = companyid;
        this.departmentid = departmentid;
        this.uid = uid;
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

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    /**
     * Gson reads the private fields, so the JSON keys are exactly companyid, departmentid and uid,
     * and renaming a field changes the payload.
     */
    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
