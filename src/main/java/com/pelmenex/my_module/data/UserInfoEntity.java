/*
 * A LitePal row of one user's body data and nickname, mapped field by field through DataSupport;
 * id only has a getter and is left to LitePal to fill, and uid ties the row to the account.
 */
package com.pelmenex.my_module.data;

import org.litepal.crud.DataSupport;

/**
 * The signed-in user's body data as kept on the phone: gender (1 male, 2 female), height in cm,
 * weight in kg, birthday as yyyy-MM-dd.
 */
public class UserInfoEntity extends DataSupport {
    private long id;
    private long uid;
    private int gender;
    /**
     * Float, so values such as 172.5 cm keep their fraction; weight is stored the same way.
     */
    private float height;
    private float weight;
    /**
     * Kept as text, not a date type, so readers must parse it themselves.
     */
    private String birthday;
    private String nickname;

    public long getId() {
        return id;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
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

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
