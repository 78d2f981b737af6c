// Stand-in for the Easemob chat SDK 2 (not served; no chat server here): logins fail through the callback; messages are kept
// in their conversation on this device, and sending one fails (status FAIL), as nobody is logged in.
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.exceptions.EaseMobException;

import java.util.HashMap;
import java.util.Map;

public class EMChatManager {
    static final int ERROR_NOT_AVAILABLE = -1;
    private static final EMChatManager instance = new EMChatManager();
    private final EMChatOptions options = new EMChatOptions();
    private final Map<String, EMConversation> conversations = new HashMap<>();

    public static EMChatManager getInstance() {
        return instance;
    }

    public String getCurrentUser() {
        // Always empty in this stub, where the Easemob SDK gives the name of the logged-in user;
        // getFrom of every message reads it too.
        return "";
    }

    public EMChatOptions getChatOptions() {
        return options;
    }

    public void login(String name, String password, EMCallBack callBack) {
        callBack.onError(ERROR_NOT_AVAILABLE, "chat service not available");
    }

    public void logout(EMCallBack callBack) {
        if (callBack != null) {
            callBack.onSuccess();
        }
    }

    public synchronized EMConversation getConversation(String username) {
        EMConversation conversation = conversations.get(username);
        if (conversation == null) {
            conversation = new EMConversation();
            conversations.put(username, conversation);
        }
        return conversation;
    }

    public void sendMessage(EMMessage message, EMCallBack callBack) {
        getConversation(message.to).addMessage(message);
        message.status = EMMessage.Status.FAIL;
        message.error = ERROR_NOT_AVAILABLE;
        if (message.statusCallback != null) {
            message.statusCallback.onError(ERROR_NOT_AVAILABLE, "not logged in");
        }
        if (callBack != null) {
            callBack.onError(ERROR_NOT_AVAILABLE, "not logged in");
        }
    }

    /**
     * Does nothing in this stub, unlike the SDK, which downloads the message's attachment from the
     * server.
     */
    public void asyncFetchMessage(EMMessage message) {
    }

    public void ackMessageRead(String from, String msgId) throws EaseMobException {
        throw new EaseMobException("not logged in");
    }

    public synchronized int getUnreadMsgsCount() {
        int count = 0;
        for (EMConversation conversation : conversations.values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }
}
