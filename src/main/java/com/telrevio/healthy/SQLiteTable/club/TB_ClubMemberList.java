/*
 * Declares a LitePal-mapped club member row of fourteen private fields, each a column behind a
 * getter and setter. DataSupport supplies save, update, delete and the queries. Implementing
 * Serializable lets an instance pass through Java serialization, such as a Bundle extra, and with
 * no serialVersionUID declared its serialized form follows the current field list.
 */
package com.telrevio.healthy.SQLiteTable.club;

import org.litepal.crud.DataSupport;

import java.io.Serializable;

/**
 * Table of the app's local store (LitePal): one row per record, a column per field.
 */
public class TB_ClubMemberList extends DataSupport implements Serializable {
    /**
     * An int, whereas the department row keeps calorie as a double.
     */
    private int calories;
    private long clubID;
    private String clubLogo;
    private int departmentID;
    private String departmentName;
    private String email;
    /**
     * A String, so ordering by it is textual.
     */
    private String joinDate;
    /**
     * A long kept apart from UID below; setting one does not touch the other.
     */
    private long memberID;
    private String nickName;
    private String phone;
    private String portrait;
    /**
     * Role and status are plain ints with no range check; any value is stored as given.
     */
    private int role;
    private int status;
    /**
     * Upper-case name; since SQLite ignores case in column names, adding a field named uid would
     * clash.
     */
    private long UID;

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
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

    public String getJoinDate() {
        return joinDate;
    }

    public void setJoinDate(String joinDate) {
        this.joinDate = joinDate;
    }

    public long getMemberID() {
        return memberID;
    }

    public void setMemberID(long memberID) {
        this.memberID = memberID;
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

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getUID() {
        return UID;
    }

    public void setUID(long UID) {
        this.UID = UID;
    }
}
