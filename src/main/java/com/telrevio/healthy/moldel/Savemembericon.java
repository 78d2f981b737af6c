/*
 * Request body that pairs the account's uid and password with a new portrait; toJson writes all
 * three fields through Gson.
 */
package com.telrevio.healthy.moldel;

/**
 * Request that saves the user's portrait (icon), with the account's uid and password.
 */
public class Savemembericon {
    /**
     * The portrait is a String, so any image must already be turned into text before it is set.
     */
    private String icon;
    private String password;
    private long uid;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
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
