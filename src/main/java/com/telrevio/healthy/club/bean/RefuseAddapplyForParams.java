/*
 * Holds the company and user ids, with no department, and renders them as JSON through Gson.
 */
package com.telrevio.healthy.club.bean;

import com.google.gson.Gson;

/**
 * 拒绝该用户的申请请求
 */
public class RefuseAddapplyForParams {

    private long companyid;
    private long uid;

    public RefuseAddapplyForParams(long companyid, long uid) {
        this.companyid = companyid;
        this.uid = uid;
    }

    public long getCompanyid() {
        return companyid;
    }

    public void setCompanyid(long companyid) {
        this.companyid = companyid;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    /**
     * Builds a new Gson on each call, and the output always holds both keys companyid and uid
     * because they are primitives.
     */
    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
