/*
 * A plain holder for one chat row. In ChatListViewAdapter only megType picks the layout and only
 * message is shown. The message is a SpannableString, so styled spans reach the TextView intact.
 */
package com.telrevio.healthy.voice.moldel;

import android.text.SpannableString;

/**
 * 对话列表中的一条消息：时间、内容、消息类型（决定卡片布局）及附带对象
 */
public class ChatMsgEntity {
    private String date;
    private SpannableString message;
    private int megType;
    /**
     * An untyped payload; readers must cast it back to whatever was stored.
     */
    private Object object;

    /**
     * Leaves every field null or 0, so megType defaults to 0, which the chat adapter shows as a
     * right-side row.
     */
    public ChatMsgEntity() {
    }

    public ChatMsgEntity(String date, SpannableString message, int megType) {
        this.date = date;
        this.message = message;
        this.megType = megType;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public SpannableString getMessage() {
        return message;
    }

    public void setMessage(SpannableString message) {
        this.message = message;
    }

    public int getMegType() {
        return megType;
    }

    public void setMegType(int megType) {
        this.megType = megType;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
