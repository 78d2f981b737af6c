/*
 * Holds the user's profile as plain strings and turns it into JSON with Gson. Callers fill it
 * through the setters, and toJson reads every field by reflection, so the JSON keys are the field
 * names.
 */
package com.telrevio.healthy.moldel;

/**
 * The user's profile: nickname, portrait, gender, birthday, height and weight; toJson gives it as
 * JSON.
 */
public class PersonInfo {
    private String birthday;
    private String gender;
    /**
     * Height and weight are kept as text, so their units and number format are whatever the caller
     * puts in; nothing here parses them.
     */
    private String height;
    private String icon;
    private String nickName;
    private String uri;
    private String weight;

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * Gson leaves out null fields by default, so a profile with only some setters called gives
     * JSON with just those keys; renaming a field changes its key.
     */
    public String toJson() {
        return new com.google.gson.Gson().toJson(this);
    }
}
