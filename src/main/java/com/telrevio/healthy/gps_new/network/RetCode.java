/*
 * Base type for server replies; subclasses add their content beside this status.
 */
package com.telrevio.healthy.gps_new.network;

public class RetCode {
    /*
    0 success
     */
    protected int retCode;

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }
}
