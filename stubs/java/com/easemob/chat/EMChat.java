// Stand-in for the Easemob chat SDK 2 (not served; no chat server here): the SDK's entry. Nobody is ever logged in.
package com.easemob.chat;

import android.content.Context;

public class EMChat {
    private static final EMChat instance = new EMChat();

    public static EMChat getInstance() {
        return instance;
    }

    public void init(Context context) {
    }

    public boolean isLoggedIn() {
        return false;
    }
}
