/*
 * A mutable request body for a lottery subscription: an int subscribe value and the chosen
 * lotteries as strings, both filled through setters before sending.
 */
package com.telrevio.healthy.voice.moldel;

import java.util.List;

/**
 * 彩票订阅的提交数据（setSubscribe 接口的 detail）
 */
public class LotterySend {
    private int subscribe;
    private List<String> lotterylist;

    public int getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(int subscribe) {
        this.subscribe = subscribe;
    }

    public List<String> getLotterylist() {
        return lotterylist;
    }

    public void setLotterylist(List<String> lotterylist) {
        // The list is stored as given, so later changes to it also change this body.
        this.lotterylist = lotterylist;
    }

}
