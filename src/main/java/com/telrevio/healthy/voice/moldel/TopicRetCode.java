package com.telrevio.healthy.voice.moldel;

import com.telrevio.healthy.network.respPojo.returnmessage.RetCode;

/**
 * An answer of the API (network.apiServer.API): retCode and the user's subscription of one topic in data.
 */
public class TopicRetCode extends RetCode {
    private TopicRetData data;

    public TopicRetData getData() {
        return data;
    }
}
