/*
 * A mutable request body for a stock subscription: an int subscribe value and the chosen stocks as
 * strings, filled through setters before sending.
 */
package com.telrevio.healthy.voice.moldel;

import java.util.List;

/**
 * 股票订阅的提交数据（setSubscribe 接口的 detail）
 */
public class StockSend {
    private int subscribe;
    private List<String> stocklist;

    public int getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(int subscribe) {
        this.subscribe = subscribe;
    }

    public List<String> getStocklist() {
        return stocklist;
    }

    public void setStocklist(List<String> stocklist) {
        // The list is stored as given, so later changes to it also change this body.
        this.stocklist = stocklist;
    }

}
