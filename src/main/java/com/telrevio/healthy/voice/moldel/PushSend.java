package com.telrevio.healthy.voice.moldel;

import java.util.List;

/**
 * A request body of the API (network.apiServer.API), so far with no fields: the network layer needs no more.
 */
public class PushSend {
    /** The msg_num of each message of the topic already held (DownTopicTask). */
    private List<String> data;

    public void setData(List<String> data) {
        this.data = data;
    }
}
