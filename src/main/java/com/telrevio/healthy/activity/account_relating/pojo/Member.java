/*
 * Serializable record of one family relation: account, nickname, status, remark and two user ids.
 * Its constructors fill different subsets and leave the rest null or 0. AddFamilyMemberManager
 * uses the five-argument form, so members it builds have no account. Setters allow fields to
 * change after construction.
 */
package com.telrevio.healthy.activity.account_relating.pojo;

import java.io.Serializable;

public class Member implements Serializable {

    private String account;//帐号
    private String nickname;//显示名称
    private int statue;//状态
    private String remark;//备注
    private long uid;
    /**
     * Filled from the relation entry's relative uid, alongside uid for the entry's own uid.
     */
    private long relative_uid;

    public Member(String account, String nickname, int statue) {
        this.account = account;
        this.nickname = nickname;
        this.statue = statue;
    }

    public Member(String nickname, int statue,String remark) {
        this.nickname = nickname;
        this.statue = statue;
        this.remark = remark;
    }
    /**
     * Only this constructor sets the ids; the others leave both at 0.
     */
    public Member(String nickname, int statue,String remark,long uid,long relative_uid) {
        this.nickname = nickname;
        this.statue = statue;
        this.remark = remark;
        this.uid = uid;
        this.relative_uid = relative_uid;
    }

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

    public Member(String nickname, int statue) {
        this.nickname = nickname;
        this.statue = statue;
    }

    public String getAccount() {
        return account;
    }

    /**
     * Omits remark and both uids, so two members that differ only in those print the same.
     */
    @Override
    public String toString() {
        return "Member{" +
                "account='" + account + '\'' +
                ", nickname='" + nickname + '\'' +
                ", statue=" + statue +
                '}';
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getStatue() {
        return statue;
    }

    public void setStatue(int statue) {
        this.statue = statue;
    }
}
