/*
 * Holds the sign-in pair and serializes it to JSON.
 */
package com.telrevio.healthy.moldel;

/**
 * Sign-in with e-mail and password; toJson gives the request body.
 */
public class Login {
    private String email;
    private String password;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String toJson() {
        // Gson writes the keys email and password; a field left null is left out of the body.
        return new com.google.gson.Gson().toJson(this);
    }
}
