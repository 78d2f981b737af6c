/*
 * Same request shape as the sport upload, but with UploadWeightDataEntity as content. toJson
 * writes content, password and uid with Gson, giving content.data as a JSON array, and skips any
 * field that is null.
 */
package com.telrevio.healthy.moldel.version_3;

public class UploadWeightData {
    private UploadWeightDataEntity content;
    private String password;
    private long uid;

    public UploadWeightDataEntity getContent() {
        return content;
    }

    public void setContent(UploadWeightDataEntity content) {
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
