package com.pelmenex.my_module.healthy.event;

/**
 * Posted with the QR code text of the WeChat-sport binding.
 */
public class WxBindEvent {
    public String msg;

    public WxBindEvent(String msg) {
        this.msg = msg;
    }
}
