package com.telrevio.healthy.voice.moldel;

import com.telrevio.healthy.network.respPojo.returnmessage.RetCode;

import java.util.List;

/**
 * An answer of the API (network.apiServer.API): retCode and the list in data.
 */
public class PushMsg2Data extends RetCode {
    private List<Base2Data> data;

    public List<Base2Data> getData() {
        return data;
    }

    public static class Base2Data {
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
