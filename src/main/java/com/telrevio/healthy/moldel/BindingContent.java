package com.telrevio.healthy.moldel;

/**
 * The e-mail address or phone number (text) to bind to the account, and which of the two it is
 * (platform).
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
