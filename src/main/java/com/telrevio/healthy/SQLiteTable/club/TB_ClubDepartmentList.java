/*
 * Declares a LitePal-mapped department row of eleven private fields, each a column behind a getter
 * and setter, with DataSupport supplying save, update, delete and the queries.
 */
package com.telrevio.healthy.SQLiteTable.club;

import org.litepal.crud.DataSupport;

/**
 * Table of the app's local store (LitePal): one row per record, a column per field.
 */
public class TB_ClubDepartmentList extends DataSupport {
    /**
     * A double here, while the member row keeps calories as an int, so a value copied across loses
     * any fraction.
     */
    private double calorie;
    private long clubID;
    private String clubLogo;
    /**
     * Kept as a String, so ordering by this column is textual.
     */
    private String createDate;
    /**
     * An int, while clubID above is a long.
     */
    private int departmentID;
    private String departmentName;
    private String email;
    /**
     * Stored as set; nothing here recounts it from member rows.
     */
    private int memberCount;
    private String nickName;
    private String phone;
    /**
     * SQLite ignores case in column names, so a field named uid added here would clash with this
     * one.
     */
    private long UID;

    public double getCalorie() {
        return calorie;
    }

    public void setCalorie(double calorie) {
        this.calorie = calorie;
    }

    public long getClubID() {
        return clubID;
    }

    public void setClubID(long clubID) {
        this.clubID = clubID;
    }

    public String getClubLogo() {
        return clubLogo;
    }

    public void setClubLogo(String clubLogo) {
        this.clubLogo = clubLogo;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getDepartmentID() {
        return departmentID;
    }

    public void setDepartmentID(int departmentID) {
        this.departmentID = departmentID;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public long getUID() {
        return UID;
    }

    public void setUID(long UID) {
        this.UID = UID;
    }
}
