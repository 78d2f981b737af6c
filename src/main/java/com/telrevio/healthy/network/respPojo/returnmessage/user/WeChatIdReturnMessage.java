package com.telrevio.healthy.network.respPojo.returnmessage.user;

import com.telrevio.healthy.network.respPojo.returnmessage.RetCode;

/**
 * Answer with the WeChat openid bound to a user.
 */
public class WeChatIdReturnMessage extends RetCode {
    private String openid;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
