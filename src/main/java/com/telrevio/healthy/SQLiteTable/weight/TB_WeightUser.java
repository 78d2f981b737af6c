/*
 * A person who weighs on the scale, kept as a LitePal row: name, birthday as text, sex, height and
 * uid. It has plain getters and setters and no logic of its own; nothing here checks or converts
 * the values.
 */
package com.telrevio.healthy.SQLiteTable.weight;

import org.litepal.crud.DataSupport;

/**
 * Table of the app's local store (LitePal): one row per record, a column per field.
 */
public class TB_WeightUser extends DataSupport {
    /**
     * Stored as text as given; no date format is enforced here.
     */
    private String birthday;
    private int gender;
    private float height;
    private String name;
    private long uid;

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
