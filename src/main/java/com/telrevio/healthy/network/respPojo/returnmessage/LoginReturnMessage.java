/*
 * Login reply extending Message, so it keeps errorid and message, and adds a LoginContentRespPojo
 * that is null until set.
 */
package com.telrevio.healthy.network.respPojo.returnmessage;

import com.telrevio.healthy.network.respPojo.pojo.LoginContentRespPojo;

public class LoginReturnMessage extends Message {
    private LoginContentRespPojo content;

    public LoginContentRespPojo getContent() {
        return content;
    }

    public void setContent(LoginContentRespPojo content) {
        this.content = content;
    }
}
