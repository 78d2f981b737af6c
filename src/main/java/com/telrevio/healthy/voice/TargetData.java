/*
 * Holds the integer codes 1 to 6 for the user's goal types; the trailing comments give each
 * meaning.
 */
package com.telrevio.healthy.voice;

/**
 *
 * 目标数据
 *
 */
public class TargetData {
    public static final int TARGET_HEALTH = 1;// 健康
    public static final int TARGET_WEIGHT = 2;// 减重
    public static final int TARGET_MUSCLE = 3;// 增肌
    public static final int TARGET_SHAPING = 4;// 塑形
    public static final int TARGET_HYPERTENSION = 5;// 降压
    public static final int TARGET_RUN = 6;// 跑步
}
