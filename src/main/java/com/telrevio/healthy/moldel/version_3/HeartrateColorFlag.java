/*
 * Holds a total count and five int values named per zone, set together by the six-argument
 * constructor or one at a time through setters. No relation between total and the five zone values
 * is enforced here, and the empty constructor leaves all six at 0.
 */
package com.telrevio.healthy.moldel.version_3;

public class HeartrateColorFlag {
    private int total;
    //有氧区
    private int youyang;
    //无氧区
    private int wuyang;
    //心肺功能区
    private int xingfei;
    //脂肪燃烧区
    private int zhifang;
    //心律失常预兆区
    private int xinglv;

    public HeartrateColorFlag(){}

    /**
     * Takes total first, then the five values in field declaration order; swapping two ints
     * compiles without complaint.
     */
    public HeartrateColorFlag(int total, int youyang, int wuyang, int xingfei, int zhifang, int xinglv) {
        this.total = total;
        this.youyang = youyang;
        this.wuyang = wuyang;
        this.xingfei = xingfei;
        this.zhifang = zhifang;
        this.xinglv = xinglv;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getYouyang() {
        return youyang;
    }

    public void setYouyang(int youyang) {
        this.youyang = youyang;
    }

    public int getWuyang() {
        return wuyang;
    }

    public void setWuyang(int wuyang) {
        this.wuyang = wuyang;
    }

    public int getXingfei() {
        return xingfei;
    }

    public void setXingfei(int xingfei) {
        this.xingfei = xingfei;
    }

    public int getZhifang() {
        return zhifang;
    }

    public void setZhifang(int zhifang) {
        this.zhifang = zhifang;
    }

    public int getXinglv() {
        return xinglv;
    }

    public void setXinglv(int xinglv) {
        this.xinglv = xinglv;
    }
}
