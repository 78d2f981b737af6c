package com.pelmenex.data_link.base;

/**
 * A server reply with no data: its return code (0 success) and message.
 */
public class RetCode {
    private int retCode;
    private String message;

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
