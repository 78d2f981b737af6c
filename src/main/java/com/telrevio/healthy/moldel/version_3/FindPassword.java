package com.telrevio.healthy.moldel.version_3;

import com.telrevio.healthy.moldel.version_3.Result;

/**
 * Request body of a password reset by phone (after the SMS check): the phone and its new password.
 */
public class FindPassword extends Result {
    private long phone;
    private String password;

    public long getPhone() {
        return phone;
    }

    public void setPhone(long phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
