// Part of the missing my_module network layer: a V2 sign-in, sign-up or password-reset request (LoginViewModel,
// SignUpActivityV2, GetbackPwdActivityV2).
package com.pelmenex.my_module.model.request;

public class LoginRequest {
    private String email;
    private String password;

    public LoginRequest(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
