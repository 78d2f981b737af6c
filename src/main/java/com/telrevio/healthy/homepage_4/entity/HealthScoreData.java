/*
 * Describes one item in the health-score calculation: a type code, a name, the completed value, a
 * target, a finish percentage and two display strings. The type codes exist twice, as TYPE_
 * constants and as static getters returning the same numbers, so either can be compared with type.
 * Nothing here computes finishPrecent from value and targetValue; callers set all three.
 */
package com.telrevio.healthy.homepage_4.entity;

/***
 * 计算健康分的时候 所需要的数据类
 */
public class HealthScoreData {
    /**
     * Default target that every new item starts with: 25, until setTargetValue replaces it.
     */
    public static final int COM_TARGET = 25;
    /**
     * Codes run 100, 200, 400, 500, 600 and 700; no constant here has the value 300, so a switch
     * on type will find no case for it.
     */
    public static final int TYPE_FOOD = 200;
    public static final int TYPE_HEART = 100;
    public static final int TYPE_SLEEP = 400;
    public static final int TYPE_SPORT = 500;
    public static final int TYPE_WATER = 600;
    public static final int TYPE_WEIGHT = 700;
    public int type;    //100:心率 200：饮食  400：睡眠  500：运动  600：喝水   700:体重
    public String name;

    public void setTargetConsumed_str(String targetConsumed_str) {
        this.targetConsumed_str = targetConsumed_str;
    }

    public String getTargetConsumed_str() {

        return targetConsumed_str;
    }

    public int finishPrecent;
    public int value; //实际完成量
    public int targetValue = COM_TARGET;
    public String targetConsumed_str;
    public String consumed_str;

    //100:心率 200：饮食  400：睡眠  500：运动  600：喝水   700:体重
    public static int getTypeHeart() {
        return 100;
    }

    public static int getTypeFood() {
        return 200;
    }

    public static int getTypeSleep() {
        return 400;
    }

    public static int getTypeSport() {
        return 500;
    }

    public static int getTypeWater() {
        return 600;
    }

    public static int getTypeWeight() {
        return 700;
    }

    /**
     * This is the only constructor, so every item gets a type up front. For example, new
     * HealthScoreData(TYPE_SLEEP) gives type 400, value 0, targetValue 25 and null strings.
     */
    public HealthScoreData(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFinishPrecent() {
        return finishPrecent;
    }

    public void setFinishPrecent(int finishPrecent) {
        this.finishPrecent = finishPrecent;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getTargetValue() {
        return targetValue;
    }

    public void setTargetValue(int targetValue) {
        this.targetValue = targetValue;
    }

    public String getConsumed_str() {
        return consumed_str;
    }

    public void setConsumed_str(String consumed_str) {
        this.consumed_str = consumed_str;
    }

    /**
     * Prints every field, including both display strings, for logging.
     */
    @Override
    public String toString() {
        return "HealthScoreData{" +
                "type=" + type +
                ", name='" + name + '\'' +
                ", finishPrecent=" + finishPrecent +
                ", value=" + value +
                ", targetValue=" + targetValue +
                ", targetConsumed_str='" + targetConsumed_str + '\'' +
                ", consumed_str='" + consumed_str + '\'' +
                '}';
    }
}
