package com.pelmenex.my_module.model.response;

/**
 * The user service's answer code: 0 done, 50003 wrong password, 50004 account taken, 50012 no
 * such account, 10001 server (database) error.
 */
public class ReturnCode {
    private int retCode;

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }
}
