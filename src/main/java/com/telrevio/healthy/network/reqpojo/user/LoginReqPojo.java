package com.telrevio.healthy.network.reqpojo.user;

/**
 * Request body of a login: account and password with the account type (1 phone, 2 e-mail), or for a WeChat or
 * QQ login the openId (with WeChat's token).
 */
public class LoginReqPojo {
    private String account;
    private String password;
    private int type;
    private String token;
    private String openId;

    public LoginReqPojo() {
    }

    public LoginReqPojo(String token, String openId) {
        this.token = token;
        this.openId = openId;
    }

    public LoginReqPojo(String openId) {
        this.openId = openId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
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

    public String getToken() {
        return token;
    }

    public String getOpenId() {
        return openId;
    }
}
