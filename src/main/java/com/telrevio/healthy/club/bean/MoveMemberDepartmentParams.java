/*
 * Describes moving one user from a source department to a target department inside a company, and
 * turns the four values into JSON with Gson.
 */
package com.telrevio.healthy.club.bean;

import com.google.gson.Gson;

public class MoveMemberDepartmentParams {

    private long companyid;
    private int departmentid_from;//部门id
    /**
     * Target department, paired with departmentid_from; nothing here checks that the two differ.
     */
    private int departmentid_to;
    private long uid;

    public MoveMemberDepartmentParams(long companyid, int departmentid_from, int departmentid_to, long uid) {
        this.companyid = companyid;
        this.departmentid_from = departmentid_from;
        this.departmentid_to = departmentid_to;
        this.uid = uid;
    }

    public long getCompanyid() {
        return companyid;
    }

    public void setCompanyid(long companyid) {
        this.companyid = companyid;
    }

    public int getDepartmentid_from() {
        return departmentid_from;
    }

    public void setDepartmentid_from(int departmentid_from) {
        this.departmentid_from = departmentid_from;
    }

    public int getDepartmentid_to() {
        return departmentid_to;
    }

    public void setDepartmentid_to(int departmentid_to) {
        this.departmentid_to = departmentid_to;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }


    /**
     * Gson uses the field names as keys, so the JSON has departmentid_from and departmentid_to
     * with underscores, and renaming these fields changes what is sent.
     */
    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
