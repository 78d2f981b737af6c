/*
 * Base reply extending Result with an Integer error id and a String message. The no-argument
 * constructor keeps the defaults, errorid 0 and a non-null message; the one-argument constructor
 * replaces only errorid, the two-argument one both.
 */
package com.telrevio.healthy.network.respPojo.returnmessage;

import com.telrevio.healthy.moldel.version_3.Result;

public class Message extends Result {
    protected String message = "";
    protected Integer errorid = 0;

    public Message() {
    }

    public Message(Integer errid) {
        errorid = errid;
    }

    public Message(Integer errid, String errmsg) {
        errorid = errid;
        message = errmsg;
    }

    public Integer getErrorid() {
        return errorid;
    }

    public void setErrorid(Integer errorid) {
        this.errorid = errorid;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
