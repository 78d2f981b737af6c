package com.telrevio.healthy.widgets.textview;

/**
 * One message of the home page's notice bar: its kind (flag) and its text.
 */
public class Flag {

    private int flag;
    private String text;

    public Flag(int flag, String text) {
        this.flag = flag;
        this.text = text;
    }

    public int getFlag() {
        return flag;
    }

    public String getText() {
        return text;
    }
}
