package com.telrevio.healthy.voice.moldel;

import com.telrevio.healthy.network.respPojo.returnmessage.RetCode;

import java.util.List;

/**
 * An answer of the API (network.apiServer.API): retCode and the list in data.
 */
public class PushMsgData extends RetCode {
    private List<PushBaseData> data;

    public List<PushBaseData> getData() {
        return data;
    }

    public static class PushBaseData {
        private String content;
        private String expireDate;

        public String getContent() {
            return content;
        }

        public String getExpireDate() {
            return expireDate;
        }
    }
}
