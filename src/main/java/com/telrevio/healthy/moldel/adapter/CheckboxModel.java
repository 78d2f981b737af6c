package com.telrevio.healthy.moldel.adapter;

/**
 * A checkable row of a list: its state and its text.
 */
public class CheckboxModel {
    private boolean flag;
    private String text;

    public CheckboxModel(boolean flag, String text) {
        this.flag = flag;
        this.text = text;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getText() {
        return text;
    }

    /** The record type the row stands for (its label, as the records store it). */
    public String getType() {
        return text;
    }
}
