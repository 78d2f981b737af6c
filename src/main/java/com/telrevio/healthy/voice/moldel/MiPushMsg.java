/*
 * A mutable holder for one push message: a type, its text, a landing page address, a picture
 * address and an expiry time. Every field has a getter and a setter, so a JSON parser can fill it
 * or code can build one.
 */
package com.telrevio.healthy.voice.moldel;

/**
 * 小米推送消息的 JSON 内容
 */
public class MiPushMsg {
    private int type;
    private String contentDetail;
    private String landPageUrl;
    private String adPicture;
    /**
     * Held as a long number, unlike the String expireDate of the other push models.
     */
    private long expireDate;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContentDetail() {
        return contentDetail;
    }

    public void setContentDetail(String contentDetail) {
        this.contentDetail = contentDetail;
    }

    public String getLandPageUrl() {
        return landPageUrl;
    }

    public void setLandPageUrl(String landPageUrl) {
        this.landPageUrl = landPageUrl;
    }

    public String getAdPicture() {
        return adPicture;
    }

    public void setAdPicture(String adPicture) {
        this.adPicture = adPicture;
    }

    public long getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(long expireDate) {
        this.expireDate = expireDate;
    }

}
