// Stand-in for the Easemob chat SDK 2 (not served; no chat server here): an image body; unsent, it has only its local file.
package com.easemob.chat;

public class ImageMessageBody extends MessageBody {
    private final String localUrl;

    public ImageMessageBody(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getRemoteUrl() {
        return null;
    }

    public String getThumbnailUrl() {
        return null;
    }
}
