/*
 * A read-only response model: result lists foods, each a name with a calorie value held as a
 * double so fractions are kept.
 */
package com.telrevio.healthy.voice.moldel;

import java.util.List;

/**
 * 语音服务器返回的食物热量查询结果
 */
public class VoiceCalorieCode {
    private List<Calorie> result;

    public List<Calorie> getResult() {
        return result;
    }

    public static class Calorie {
        private String name;
        private double calorie;

        public String getName() {
            return name;
        }

        public double getCalorie() {
            return calorie;
        }
    }
}
