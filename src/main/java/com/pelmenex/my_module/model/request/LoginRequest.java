package com.pelmenex.my_module.model.request;

/**
 * A V2 sign-in, sign-up or password-reset request: e-mail and password.
 */
public class LoginRequest {
    private String email;
    private String password;

    public LoginRequest(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
