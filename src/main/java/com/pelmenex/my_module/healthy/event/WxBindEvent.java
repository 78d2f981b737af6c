// Stands in for the missing com.pelmenex.my_module.healthy.event.WxBindEvent, written from its subscriber
// WeChatSportLinkActivity: the WeChat-sport binding's QR code text.
package com.pelmenex.my_module.healthy.event;

public class WxBindEvent {
    public String msg;

    public WxBindEvent(String msg) {
        this.msg = msg;
    }
}
