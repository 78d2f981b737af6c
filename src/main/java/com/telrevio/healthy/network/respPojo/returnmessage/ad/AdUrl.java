package com.telrevio.healthy.network.respPojo.returnmessage.ad;

/**
 * One ad: its type and the page it opens.
 */
public class AdUrl {
    private int type;
    private String url;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
