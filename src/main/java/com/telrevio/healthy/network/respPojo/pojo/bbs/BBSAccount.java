/*
 * Holds the forum account tied to a uid: a user name, a password and an e-mail. The getters return
 * the stored strings unchanged, so the password is kept here in whatever form it was set.
 */
package com.telrevio.healthy.network.respPojo.pojo.bbs;

/**
 * The forum account bound to a user.
 */
public class BBSAccount {
    /**
     * Beside the three strings it shares with DiscuzUser, this adds the uid the account belongs
     * to.
     */
    private long uid;
    private String userName;
    private String password;
    private String email;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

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
