package com.telrevio.healthy.voice.moldel;

import com.telrevio.healthy.network.respPojo.returnmessage.RetCode;

import java.util.List;

/**
 * An answer of the API (network.apiServer.API): retCode and the list in data.
 */
public class StockRetCode extends RetCode {
    private List<Stock> data;

    public List<Stock> getData() {
        return data;
    }

    public static class Stock {
        private String stockCode;
        private String stockName;

        public String getStockCode() {
            return stockCode;
        }

        public String getStockName() {
            return stockName;
        }
    }
}
