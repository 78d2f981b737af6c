/*
 * Pairs the uid with the relative's uid and the remark text; the setters store the values
 * unchanged and the getters return them.
 */
package com.telrevio.healthy.network.reqpojo;

/**
 * Request body of a remark on a relation.
 */
public class RelationRemark {
    private long uid;
    /**
     * Left unset, this reads 0 rather than being absent.
     */
    private long relative_uid;
    private String remark;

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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
