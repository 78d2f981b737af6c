package com.telrevio.healthy.homepage_4.entity;

/***
 * 计算运动的时候  记录运动的类
 */
public class DataSport {
}
