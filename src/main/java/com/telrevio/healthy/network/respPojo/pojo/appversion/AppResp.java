package com.telrevio.healthy.network.respPojo.pojo.appversion;

import com.telrevio.healthy.network.respPojo.returnmessage.RetCode;

/**
 * Answer of the app version check: status 0 up to date, else msg says what to do.
 */
public class AppResp extends RetCode {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
