package com.telrevio.healthy.baiduPush.pojo;

/**
 * 推送绑定成功：当前用户的 uid 和推送通道 id，posted on the EventBus so that BaiduPushBiz sends the pair to the
 * server.
 */
public class BaiduPushOnBindPojo {
    private long uid;
    private String channelId;

    public BaiduPushOnBindPojo(long uid, String channelId) {
        this.uid = uid;
        this.channelId = channelId;
    }

    public long getUid() {
        return uid;
    }

    public String getChannelId() {
        return channelId;
    }
}
