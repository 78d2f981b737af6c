// Stand-in for the Easemob chat SDK 2 (not served; no chat server here): one chat message.
package com.easemob.chat;

import com.easemob.EMCallBack;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class EMMessage {
    public enum Type { TXT, IMAGE }

    public enum Direct { SEND, RECEIVE }

    public enum Status { SUCCESS, FAIL, INPROGRESS, CREATE }

    public enum ChatType { Chat }

    public Direct direct;
    public Status status = Status.CREATE;
    public int progress;
    public boolean isAcked;
    boolean unread;
    int error;
    final String to;
    EMCallBack statusCallback;
    private final Type type;
    private final MessageBody body;
    private final String msgId = UUID.randomUUID().toString();
    private final long msgTime = System.currentTimeMillis();
    private final Map<String, String> attributes = new HashMap<>();

    private EMMessage(Type type, MessageBody body, String to) {
        this.type = type;
        this.body = body;
        this.to = to;
        direct = Direct.SEND;
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        return new EMMessage(Type.TXT, new TextMessageBody(content), to);
    }

    /**
     * sendOriginalImage is ignored in this stub; the body keeps only the file path, whereas the
     * SDK uses the flag to choose between the original image and a compressed copy.
     */
    public static EMMessage createImageSendMessage(String filePath, boolean sendOriginalImage, String to) {
        return new EMMessage(Type.IMAGE, new ImageMessageBody(filePath), to);
    }

    public Type getType() {
        return type;
    }

    public MessageBody getBody() {
        return body;
    }

    public ChatType getChatType() {
        // Always Chat in this stub, while the SDK also has group chat types.
        return ChatType.Chat;
    }

    public String getFrom() {
        return EMChatManager.getInstance().getCurrentUser();
    }

    public String getMsgId() {
        return msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public boolean isAcked() {
        return isAcked;
    }

    public int getError() {
        return error;
    }

    public void setMessageStatusCallback(EMCallBack callBack) {
        statusCallback = callBack;
    }

    public void setAttribute(String key, JSONObject value) {
        attributes.put(key, value.toString());
    }

    public String getStringAttribute(String key, String defaultValue) {
        String value = attributes.get(key);
        return value == null ? defaultValue : value;
    }
}
