/*
 * Holds the reply to a family application: the server's return code and two user ids.
 * SearchMemberManager treats retCode 0 as success and passes the whole object on. The no-argument
 * constructor leaves every field at 0, so an unfilled wrapper reads as retCode 0.
 */
package com.telrevio.healthy.activity.account_relating.pojo;

public class FamilyApplyResponseWrapper {
    private int  retCode;
    private long  uid;
    private long familyUid;



    public FamilyApplyResponseWrapper() {
    }

    public FamilyApplyResponseWrapper(int retCode, long uid, long familyUid) {
        this.retCode = retCode;
        this.uid = uid;
        this.familyUid = familyUid;
    }

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getFamilyUid() {
        return familyUid;
    }

    public void setFamilyUid(long familyUid) {
        this.familyUid = familyUid;
    }

}
