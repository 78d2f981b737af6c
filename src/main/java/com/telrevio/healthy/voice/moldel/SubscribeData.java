/*
 * A mutable row model for a subscription settings list. Every field is set through its own setter
 * and starts as null, 0 or false, so a row built with only a few setters still returns defaults
 * for the rest. Which fields a row needs depends on its itemType, and none of the fields are
 * checked against each other.
 */
package com.telrevio.healthy.voice.moldel;

/**
 * 订阅设置列表的一项：itemType 0 标题、1 单卡片、2 带二级标题的卡片；cardType 为主题编号
 */
public class SubscribeData {
    private int itemType;
    private String title;
    private String twoTitle;
    private String message;
    private String time;
    private int cardType;
    /**
     * The row's checked state, false until set.
     */
    private boolean check;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTwoTitle() {
        return twoTitle;
    }

    public void setTwoTitle(String twoTitle) {
        this.twoTitle = twoTitle;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

}
