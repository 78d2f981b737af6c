/*
 * Plain data holder that getBaseData serializes with Gson into the JSON string sent to JavaScript;
 * type starts at 1.
 */
package com.telrevio.healthy.reactnative.food;

public class RNBaseData {

    public String uid;
    public int type = 1;
    public int stepTarget;//单位步
    public int calorieTarget;//单位 Kcal
    public float weight;
    public int absorbKcal;//吸收卡路里
    public int age;
    public String deviceName;//设备名字
    public String data_from;//数据来自于哪里
}
