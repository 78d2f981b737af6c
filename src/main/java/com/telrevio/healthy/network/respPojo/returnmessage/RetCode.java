package com.telrevio.healthy.network.respPojo.returnmessage;

/**
 * Answer of a request: retCode 0 on success, else one of ServerConstant.ServerErrorCode.
 */
public class RetCode {
    private int retCode;

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }
}
