package com.telrevio.healthy.moldel;

/**
 * The account's uid and password, the body of the requests that ask for the user's own records
 * (grade, sport, sleep, heart rate).
 */
public class PersonGrade {
    private String password;
    private long uid;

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
