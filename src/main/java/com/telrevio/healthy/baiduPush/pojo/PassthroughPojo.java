package com.telrevio.healthy.baiduPush.pojo;

/**
 * 透传消息: the JSON of a pushed message (title and description, and custom_content with the
 * sender, the relative and the message type), posted on the EventBus when it arrives.
 */
public class PassthroughPojo {
    private String title;
    private String description;
    private CustomContent custom_content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public CustomContent getCustom_content() {
        return custom_content;
    }

    public void setCustom_content(CustomContent custom_content) {
        this.custom_content = custom_content;
    }

    public static class CustomContent {
        private long uid;
        private long relativeId;
        private Type type;

        public long getUid() {
            return uid;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public long getRelativeId() {
            return relativeId;
        }

        public void setRelativeId(long relativeId) {
            this.relativeId = relativeId;
        }

        public Type getType() {
            return type;
        }

        public void setType(Type type) {
            this.type = type;
        }
    }
}
