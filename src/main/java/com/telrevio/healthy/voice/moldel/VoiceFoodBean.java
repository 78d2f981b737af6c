/*
 * A read-only tree parsed from the server reply: a result code, then a list of meals, each with
 * its foods, and for each food its units and conversions. Every level has getters only, so
 * different data needs a new parse.
 */
package com.telrevio.healthy.voice.moldel;

import java.util.List;

/**
 * 语音服务器返回的饮食录入结果（type 2，resultCode 200）：每餐（餐次名称、日期时间戳）和其中的食物
 * （数量、用户单位、估计重量、热量、食物id和名称、消耗所需的运动时间，以及食物的基本单位和换算）
 */
public class VoiceFoodBean {

    /**
     * Read as an int; callers compare it to decide whether result can be used.
     */
    private int resultCode;
    private List<ResultBean> result;

    public int getResultCode() {
        return resultCode;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String mealName;
        /**
         * Kept as a String; callers turn it into a time themselves.
         */
        private String date;
        private List<FoodItemListBean> foodItemList;

        public String getMealName() {
            return mealName;
        }

        public String getDate() {
            return date;
        }

        public List<FoodItemListBean> getFoodItemList() {
            return foodItemList;
        }

        public static class FoodItemListBean {
            private String foodId;
            private String foodName;
            /**
             * Held as text, so any arithmetic needs a parse first.
             */
            private String num;
            private String userUnit;
            private int estimateWeight;
            private int calorie;
            /**
             * A float, so the exercise time can have a fraction.
             */
            private float runTime;
            private FoodUnitBean foodUnit;

            public String getFoodId() {
                return foodId;
            }

            public String getFoodName() {
                return foodName;
            }

            public String getNum() {
                return num;
            }

            public String getUserUnit() {
                return userUnit;
            }

            public int getEstimateWeight() {
                return estimateWeight;
            }

            public int getCalorie() {
                return calorie;
            }

            public float getRunTime() {
                return runTime;
            }

            public FoodUnitBean getFoodUnit() {
                return foodUnit;
            }

            public static class FoodUnitBean {
                private String baseunit;
                /**
                 * Each conversion pairs an int amount with a unit name for this food.
                 */
                private List<ConversionsBean> conversions;

                public String getBaseunit() {
                    return baseunit;
                }

                public List<ConversionsBean> getConversions() {
                    return conversions;
                }

                public static class ConversionsBean {
                    private int amount;
                    private String unit;

                    public int getAmount() {
                        return amount;
                    }

                    public String getUnit() {
                        return unit;
                    }
                }
            }
        }
    }
}
