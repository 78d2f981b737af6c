package com.telrevio.healthy.wxapi;

/**
 * The outcome of a WeChat or QQ authorisation, as WXEntryActivity posts it (EventBus 3) to the V2 link pages:
 * type 2 the WeChat-sport binding is done, 1 a success to tell, 0 a failure to tell.
 */
public class WxQqEvent {
    private final int type;
    private final String msg;

    public WxQqEvent(int type, String msg) {
        this.type = type;
        this.msg = msg;
    }

    public int getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }
}
