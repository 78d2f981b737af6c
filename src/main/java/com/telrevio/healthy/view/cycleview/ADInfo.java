package com.telrevio.healthy.view.cycleview;

/**
 * One banner ad: its image URL, its text and its type (as text).
 */
public class ADInfo {

    private String url;
    private String content;
    private String type;

    public ADInfo(String url, String content, String type) {
        this.url = url;
        this.content = content;
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }
}
