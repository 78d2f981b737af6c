package com.telrevio.healthy.moldel.version_3;

/**
 * Data of the app's screens and requests, as its callers read and write it.
 */
public class FindPassword {
    private String password;
    private long phone;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public long getPhone() {
        return phone;
    }

    public void setPhone(long phone) {
        this.phone = phone;
    }
}
