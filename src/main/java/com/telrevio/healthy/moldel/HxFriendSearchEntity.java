package com.telrevio.healthy.moldel;

/**
 * Request of the user search (content as text), with the account's uid and password; toJson gives
 * its body.
 */
public class HxFriendSearchEntity {
    private HxFriendSearch content;
    private String password;
    private long uid;

    public HxFriendSearch getContent() {
        return content;
    }

    public void setContent(HxFriendSearch content) {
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
