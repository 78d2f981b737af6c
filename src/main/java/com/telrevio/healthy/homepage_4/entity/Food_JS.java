package com.telrevio.healthy.homepage_4.entity;

/***
 * 食物实体类，记录用户存入的食物数量和单位
 */
public class Food_JS {
    /**
     * mealid is text, not a number.
     */
    public String mealid;            //餐的id
    public int absorb;                //被吸收的热量
    public String name;                //食物的名字
    /**
     * weight is a double, unlike the float in FoodRecordTB, so values may need converting between
     * the two.
     */
    public double weight;            // 用户记录的食物 数量
    public String unit;                //食物的单位
    public String imgurl;            //食物图片的地址

}
