/*
 * Holds one stored row of sixteen values for LitePal, which maps each field to a column named
 * after it and saves or loads rows through the methods inherited from DataSupport. The accessors
 * pass values in and out unchanged, with no check on range, format or null. A caller therefore
 * gets back exactly what was set, and Java defaults (null, 0, 0f) for anything never set.
 */
package com.telrevio.healthy.SQLiteTable;

import org.litepal.crud.DataSupport;

/**
 * Table of the app's local store (LitePal): one row per record, a column per field.
 */
public class TB_personal extends DataSupport {
    private String birthday;
    private String departmentName;
    private String email;
    private String gender;
    private int heart_rate;
    /**
     * height and weight are floats, but hipline and waist are Strings, so code that compares or
     * adds body sizes must parse those two first; nothing in this class converts between the
     * forms.
     */
    private float height;
    private String hipline;
    private String nickname;
    private String phone;
    private String portrait;
    /**
     * register_date, like birthday, is a plain String with no format enforced here, so whatever
     * text the setter receives is what the column stores and returns.
     */
    private String register_date;
    private int type;
    /**
     * uid is a long, the same type as the uid columns of TB_httprequest, TB_subscribe and the v3
     * tables, so rows can be matched on it by value.
     */
    private long uid;
    private String waist;
    private float weight;
    /**
     * setWeight leaves weight_time unchanged, so the two stay in step only if the caller sets
     * both.
     */
    private long weight_time;

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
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

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getHeart_rate() {
        return heart_rate;
    }

    public void setHeart_rate(int heart_rate) {
        this.heart_rate = heart_rate;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public String getHipline() {
        return hipline;
    }

    public void setHipline(String hipline) {
        this.hipline = hipline;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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

    public String getRegister_date() {
        return register_date;
    }

    public void setRegister_date(String register_date) {
        this.register_date = register_date;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getWaist() {
        return waist;
    }

    public void setWaist(String waist) {
        this.waist = waist;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public long getWeight_time() {
        return weight_time;
    }

    public void setWeight_time(long weight_time) {
        this.weight_time = weight_time;
    }
}
