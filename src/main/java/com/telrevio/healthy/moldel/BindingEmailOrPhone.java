package com.telrevio.healthy.moldel;

/**
 * Request that binds an e-mail address or a phone number to the account of uid and password
 * (content, the address or number and its platform, as an object); toJson gives its body.
 */
public class BindingEmailOrPhone {
    private BindingContent content;
    private String password;
    private long uid;

    public BindingContent getContent() {
        return content;
    }

    public void setContent(BindingContent content) {
        this.content = content;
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
