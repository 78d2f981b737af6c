/*
 * Extends Result with one UserInfo value, kept in a package-private field that same-package code
 * can also read or write directly.
 */
package com.telrevio.healthy.moldel.Qrcode;

import com.telrevio.healthy.moldel.version_3.Result;

public class RelationQrcode extends Result {

    UserInfo user;

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }
}
