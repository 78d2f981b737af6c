/*
 * Adds a single string, qrticket, to RetCode's status fields; it stays null unless it is set.
 */
package com.telrevio.healthy.network.respPojo.returnmessage;

/**
 * Answer of a WeChat device bind.
 */
public class WxBindReturnMessage extends RetCode {
    private String qrticket;

    public String getQrticket() {
        return qrticket;
    }

    public void setQrticket(String qrticket) {
        this.qrticket = qrticket;
    }
}
