/*
 * An immutable pair set in the constructor: an int image and the row's text. VoiceWelcomeFragment
 * always passes 0 for the image.
 */
package com.telrevio.healthy.voice.moldel;

/**
 * 欢迎页列表的一项：图标（0 表示无图）和文字
 */
public class WelcomeRecData {
    private int image;
    private String text;

    public WelcomeRecData(int image, String text) {
        this.image = image;
        this.text = text;
    }

    public int getImage() {
        return image;
    }

    public String getText() {
        return text;
    }
}
