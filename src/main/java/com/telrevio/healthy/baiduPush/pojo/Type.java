/*
 * Holds the main type and subtype of a push message, which BaiduPushBiz uses to decide whether to
 * store it and refresh.
 */
package com.telrevio.healthy.baiduPush.pojo;

public class Type {
    private int maintype;
    private int subtype;

    public int getMaintype() {
        return this.maintype;
    }

    public void setMaintype(int maintype) {
        this.maintype = maintype;
    }

    public int getSubtype() {
        return this.subtype;
    }

    public void setSubtype(int subtype) {
        this.subtype = subtype;
    }
}
