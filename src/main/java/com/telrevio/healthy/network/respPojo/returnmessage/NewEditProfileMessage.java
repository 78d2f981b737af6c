/*
 * Carries the profile as UserInfoDown beside the inherited retCode; data stays null if the answer
 * has none.
 */
package com.telrevio.healthy.network.respPojo.returnmessage;

import com.telrevio.healthy.network.respPojo.returnmessage.UserInfoDown;

/**
 * Answer with a user's profile.
 */
public class NewEditProfileMessage extends RetCode {
    private UserInfoDown data;

    public UserInfoDown getData() {
        return data;
    }

    public void setData(UserInfoDown data) {
        this.data = data;
    }
}
