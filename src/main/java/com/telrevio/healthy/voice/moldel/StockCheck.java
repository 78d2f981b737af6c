/*
 * One stock row for a selectable list. The display text is built once in the constructor from the
 * code and the name, and add marks whether the row is chosen. Being Serializable lets a row be put
 * into an Intent or a Bundle.
 */
package com.telrevio.healthy.voice.moldel;

import java.io.Serializable;

/**
 * 股票订阅列表的一项：代码、名称、"代码 名称" 显示文字、是否已添加，以及在全部股票列表中的位置
 */
public class StockCheck implements Serializable {
    private String stockCode;
    private String stockName;
    private String allString;
    private boolean add;
    /**
     * Fixed at construction, like stockCode; neither has a setter.
     */
    private int numId;

    public StockCheck(String stockCode, String stockName, boolean add, int numId) {
        this.stockCode = stockCode;
        this.stockName = stockName;
        // Example: code 600000 and name X give "600000 X". setStockName does not rebuild this
        // text, so after renaming, setAllString must be called too.
        this.allString = stockCode + " " + stockName;
        this.add = add;
        this.numId = numId;
    }

    public String getStockCode() {
        return stockCode;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public String getAllString() {
        return allString;
    }

    public void setAllString(String allString) {
        this.allString = allString;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

    public int getNumId() {
        return numId;
    }
}
