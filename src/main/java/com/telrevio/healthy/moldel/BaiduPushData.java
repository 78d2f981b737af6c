package com.telrevio.healthy.moldel;

import com.telrevio.healthy.baiduPush.pojo.PassthroughPojo;

/**
 * A pushed family notice (the content of a type-100 push): custom_content holds the sender, the
 * relative and the notice type, as in PassthroughPojo.
 */
public class BaiduPushData {
    private PassthroughPojo.CustomContent custom_content;

    public PassthroughPojo.CustomContent getCustom_content() {
        return custom_content;
    }

    public void setCustom_content(PassthroughPojo.CustomContent custom_content) {
        this.custom_content = custom_content;
    }
}
