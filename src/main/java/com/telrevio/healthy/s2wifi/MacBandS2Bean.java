/*
 * Plain holder that pairs a numeric uid with a scaleid string.
 */
package com.telrevio.healthy.s2wifi;

/**
 * s2 判断是否添加过设备
 */
public class MacBandS2Bean {
    public long uid;
    public String scaleid;
}
