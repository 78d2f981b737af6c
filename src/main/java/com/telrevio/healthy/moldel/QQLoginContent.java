package com.telrevio.healthy.moldel;

/**
 * The old service's sign-in with a QQ or WeChat openid ("login#logining"): openid and type ("qq" or "wx").
 */
public class QQLoginContent {
    private String openid;
    private String type;

    public QQLoginContent(String openid, String type) {
        this.openid = openid;
        this.type = type;
    }

    public String toJson() {
        return new com.google.gson.Gson().toJson(this);
    }
}
