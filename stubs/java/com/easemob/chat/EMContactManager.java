// Stand-in for the Easemob chat SDK 2 (not served; no chat server here): friend requests; they fail, as nobody is logged in.
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

public class EMContactManager {
    private static final EMContactManager instance = new EMContactManager();

    public static EMContactManager getInstance() {
        return instance;
    }

    public void addContact(String username, String reason) throws EaseMobException {
        throw new EaseMobException("chat service not available");
    }
}
