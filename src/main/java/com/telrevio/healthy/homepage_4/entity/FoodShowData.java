/*
 * Carries four meal totals and a target for the diet display; all five ints start at 0, the meals
 * explicitly and tagret by default.
 */
package com.telrevio.healthy.homepage_4.entity;

/***
 * 用来显示 饮食记录的数据类
 */
public class FoodShowData {
    public int breakfast = 0;
    public int lunch = 0;
    public int dinner = 0;
    public int extral = 0;
    public int tagret;

    @Override
    public String toString() {
        return "FoodShowData{" +
                "breakfast=" + breakfast +
                ", lunch=" + lunch +
                ", dinner=" + dinner +
                ", extral=" + extral +
                ", tagret=" + tagret +
                '}';
    }
}
