/*
 * Carries the user name, password and e-mail for a forum registration; each setter stores its
 * value as given and each getter returns it, with no check on any field.
 */
package com.telrevio.healthy.network.respPojo.pojo.bbs;

/**
 * Request body of a forum registration.
 */
public class DiscuzUser {
    private String userName;
    private String password;
    private String email;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
