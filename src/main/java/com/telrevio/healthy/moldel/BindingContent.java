package com.telrevio.healthy.moldel;

/**
 * Data of the app's screens and requests, as its callers read and write it.
 */
public class BindingContent {
    private String platform;
    private String text;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
