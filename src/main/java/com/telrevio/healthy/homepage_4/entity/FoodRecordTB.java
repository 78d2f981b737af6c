/*
 * Plain record of one logged food: its name, an amount with a unit, and a food id.
 */
package com.telrevio.healthy.homepage_4.entity;

/***
 * 用户记录食物的实体类
 */

public class FoodRecordTB {
    public String name;
    public float weight;
    public String unit;
    public int food_id;
}
