/*
 * Request body that sends the phone's model together with the account's uid and password.
 */
package com.telrevio.healthy.moldel;

/**
 * Request that tells the server the phone's model, with the account's uid and password.
 */
public class PhoneModel {
    private String password;
    /**
     * Gson writes fields under their own names, so this one goes out as the key "phone_model",
     * underscore included.
     */
    private String phone_model;
    private long uid;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone_model() {
        return phone_model;
    }

    public void setPhone_model(String phone_model) {
        this.phone_model = phone_model;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String toJson() {
        return new com.google.gson.Gson().toJson(this);
    }
}
