/*
 * Wraps one Account as data beside the retCode inherited from RetCode; data stays null if it was
 * never set, so read retCode before relying on it.
 */
package com.telrevio.healthy.network.respPojo.pojo.family;

import com.telrevio.healthy.network.respPojo.returnmessage.RetCode;
import com.telrevio.healthy.network.respPojo.returnmessage.user.Account;

/**
 * Answer with one account's profile.
 */
public class FamilyAccountPojo extends RetCode {
    private Account data;

    public Account getData() {
        return data;
    }

    public void setData(Account data) {
        this.data = data;
    }
}
