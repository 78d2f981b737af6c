package com.pelmenex.my_module.model.response;

/**
 * A sign-in or sign-up answer: the account's uid when retCode is 0.
 */
public class LoginCode extends ReturnCode {
    private long uid;

    public long getUid() {
        return uid;
    }
}
