/*
 * One sleep segment: a type code with start and end stamps, all held as public ints.
 */
package com.telrevio.healthy.homepage_4.entity;

/**
 * 睡眠详情
 */
public class SleepDataDetail {
    public int type;//睡眠类型
    public int st;//开始时间的时间戳
    public int et;//结束时间的时间戳

    @Override
    public String toString() {
        return "SleepDataDetail{" +
                "type=" + type +
                ", st=" + st +
                ", et=" + et +
                '}';
    }
}
