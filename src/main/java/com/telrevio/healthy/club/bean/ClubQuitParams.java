/*
 * Groups the company, department and user ids for leaving a club and renders them as JSON via
 * Gson; the constructor sets all three and the setters may overwrite any of them later.
 */
package com.telrevio.healthy.club.bean;

import com.google.gson.Gson;

public class ClubQuitParams {

    private long companyid;
    private int departmentid;//部门id
    private long uid;

    public ClubQuitParams(long companyid, int departmentid, long uid) {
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
     * Output keys follow the field names companyid, departmentid and uid, and as primitives they
     * are always written, zero included.
     */
    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
