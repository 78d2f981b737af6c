package com.telrevio.healthy.moldel.eventbus;

/**
 * 广播:体重和升高和年龄的变化
 */

public class EventWeightAndHeightAndAge {
}
