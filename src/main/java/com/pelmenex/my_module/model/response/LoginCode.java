// Part of the missing my_module network layer: the V2 user service's answer to a sign-in or sign-up (LoginViewModel,
// SignUpActivityV2).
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
