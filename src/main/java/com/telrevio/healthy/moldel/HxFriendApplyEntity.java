package com.telrevio.healthy.moldel;

/**
 * Request that sends a friend request (content as text), with the account's uid and password;
 * toJson gives its body.
 */
public class HxFriendApplyEntity {
    private HxFriendApply content = new HxFriendApply();
    private String password;
    private long uid;

    public HxFriendApply getContent() {
        return content;
    }

    public void setContent(HxFriendApply content) {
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
