package com.telrevio.healthy.voice.moldel;

import com.telrevio.healthy.network.respPojo.returnmessage.RetCode;

import java.util.List;

/**
 * An answer of the API (network.apiServer.API): retCode and the list in data.
 */
public class LotteryRetCode extends RetCode {
    private List<Lottery> data;

    public List<Lottery> getData() {
        return data;
    }

    public static class Lottery {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
