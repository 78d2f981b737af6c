package com.telrevio.healthy.moldel.version_3.heartrate;

/**
 * Request that uploads heart-rate records (UploadEntity as content), with the account's uid and
 * password; toJson gives its body.
 */
public class UploadHeartRateEntity {
    private UploadEntity content;
    private String password;
    private long uid;

    public UploadEntity getContent() {
        return content;
    }

    public void setContent(UploadEntity content) {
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
