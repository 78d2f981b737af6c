package com.telrevio.healthy.network.reqpojo.user;

/**
 * Request body of a registration: account (the phone number), password and account type (1 phone, 2 e-mail).
 */
public class RegisterReqPojo {
    private long account;
    private String password;
    private int type;

    public long getAccount() {
        return account;
    }

    public void setAccount(long account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
