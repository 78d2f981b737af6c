/*
 * Describes one relation request with both uids, the nickname, a remark, a title and the status,
 * on top of what it inherits from Result. Each field is stored by its setter and returned by its
 * getter with no checks.
 */
package com.telrevio.healthy.network.respPojo.pojo.relation;

import com.telrevio.healthy.moldel.version_3.Result;

/**
 * One relation request: status 1 asked, 2 linked, 3 refused.
 */
public class RelationListPojo extends Result {
    private long uid;
    private long relative_uid;
    private String nickname;
    /**
     * remark and title are separate strings that are set and read independently; nothing fills one
     * from the other.
     */
    private String remark;
    private String title;
    /**
     * When unset this is 0, which is outside the three listed values.
     */
    private int status;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getRelative_uid() {
        return relative_uid;
    }

    public void setRelative_uid(long relative_uid) {
        this.relative_uid = relative_uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
