// Stand-in for Xiaomi push (not served; no push service here, so no registration id is ever given): a pushed message.
package com.xiaomi.mipush.sdk;

public class MiPushMessage {
    private String content;
    private String topic;
    private String alias;
    private String userAccount;

    public String getContent() {
        return content;
    }

    public String getTopic() {
        return topic;
    }

    public String getAlias() {
        return alias;
    }

    public String getUserAccount() {
        return userAccount;
    }
}
