package com.telrevio.healthy.network.respPojo.returnmessage;

/**
 * Answer of a request: its retCode and the server's message.
 */
public class RetcodeMessage extends RetCode {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
