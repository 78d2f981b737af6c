package com.telrevio.healthy.network.reqpojo;

/**
 * Request body of a relation apply: uid asks the account (phone or e-mail, by type) to join as relation.
 */
public class RelationApplyPojo {
    private long uid;
    private String account;
    private String relation;
    private int type;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
