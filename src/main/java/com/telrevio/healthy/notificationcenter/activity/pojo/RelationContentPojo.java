/*
 * Data holder that pairs a user id with a status code, on top of what it inherits from Result; its
 * accessors only read and write these two fields.
 */
package com.telrevio.healthy.notificationcenter.activity.pojo;

import com.telrevio.healthy.moldel.version_3.Result;

public class RelationContentPojo extends Result {
    private long hUid;
    private int status;

    public RelationContentPojo(long hUid, int status) {
        this.hUid = hUid;
        this.status = status;
    }

    public long gethUid() {
        return hUid;
    }

    public void sethUid(long hUid) {
        this.hUid = hUid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
