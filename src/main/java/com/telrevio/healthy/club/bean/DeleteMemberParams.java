/*
 * Names a user and a department within a company for removing a member; the values are fixed at
 * construction because only getters exist, and toJson turns them into JSON via Gson.
 */
package com.telrevio.healthy.club.bean;

import com.google.gson.Gson;

public class DeleteMemberParams {

    private long companyid;
    private long uid;
    private int departmentid;

    public DeleteMemberParams(long companyid, long uid, int departmentid) {
        this.companyid = companyid;
        this.uid = uid;
        this.departmentid = departmentid;
    }

    public long getCompanyid() {
        return companyid;
    }

    public long getUid() {
        return uid;
    }

    public int getDepartmentid() {
        return departmentid;
    }

    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }


}
