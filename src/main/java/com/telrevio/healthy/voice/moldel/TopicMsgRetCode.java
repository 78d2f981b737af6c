/*
 * A response model: RetCode supplies the return code, and data holds topic messages, each with its
 * text, its message date and its expiry date, all as strings. There are getters only, so the
 * fields are filled by a parser.
 */
package com.telrevio.healthy.voice.moldel;

import com.telrevio.healthy.network.respPojo.returnmessage.RetCode;

import java.util.List;

/**
 * An answer of the API (network.apiServer.API): retCode and the list in data.
 */
public class TopicMsgRetCode extends RetCode {
    private List<TopicMsg> data;

    public List<TopicMsg> getData() {
        return data;
    }

    public static class TopicMsg {
        private String msg;
        private String msgDate;
        private String expireDate;

        public String getMsg() {
            return msg;
        }

        public String getMsgDate() {
            return msgDate;
        }

        public String getExpireDate() {
            return expireDate;
        }
    }
}
