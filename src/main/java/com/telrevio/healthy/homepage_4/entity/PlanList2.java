/*
 * Holds the diet part of a plan: a weekly calorie figure, info text, a category code and a list of
 * day entries. Each EverydayMealBean describes one day, with breakfast, lunch and dinner as lists
 * of foods and three extra-meal slots that each hold a single food. FoodBean is the one item type
 * used by all six slots. None of the lists are initialised, so every list getter returns null
 * until its setter runs. Unlike PlanList1, nothing in this file is Parcelable.
 */
package com.telrevio.healthy.homepage_4.entity;

import java.util.List;

public class PlanList2 {
    private double caloriePerWeek;              // 每周吸收热量
    private String info;
    private int type;                           // 分类
    /**
     * Each element covers one day's meals, in the order the list was filled.
     */
    private List<EverydayMealBean> everydayMeal; // 每天吃的餐

    public double getCaloriePerWeek() {
        return caloriePerWeek;
    }

    public void setCaloriePerWeek(double caloriePerWeek) {
        this.caloriePerWeek = caloriePerWeek;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<EverydayMealBean> getEverydayMeal() {
        return everydayMeal;
    }

    public void setEverydayMeal(List<EverydayMealBean> everydayMeal) {
        this.everydayMeal = everydayMeal;
    }

    /**
     * One day's menu. The main meals can hold any number of foods, while each extra meal holds at
     * most one.
     */
    public static class EverydayMealBean {
        private List<FoodBean> breakfast;
        private List<FoodBean> lunch;
        private List<FoodBean> dinner;

        /**
         * The AM, PM and snack slots are single FoodBean references; each is null when that extra
         * meal is absent.
         */
        private FoodBean extraMealAM; // 加餐1：只有1个
        private FoodBean extraMealPM; // 加餐2：只有1个
        private FoodBean extraMealSnacks; // 加餐3：宵夜/点心
        public FoodBean getExtraMealSnacks() {
            return extraMealSnacks;
        }
        public void setExtraMealSnacks(FoodBean extraMealSnacks) {
            this.extraMealSnacks = extraMealSnacks;
        }
        public FoodBean getExtraMealAM() {
            return extraMealAM;
        }

        public void setExtraMealAM(FoodBean extraMealAM) {
            this.extraMealAM = extraMealAM;
        }

        public FoodBean getExtraMealPM() {
            return extraMealPM;
        }

        public void setExtraMealPM(FoodBean extraMealPM) {
            this.extraMealPM = extraMealPM;
        }
        public List<FoodBean> getBreakfast() {
            return breakfast;
        }

        public void setBreakfast(List<FoodBean> breakfast) {
            this.breakfast = breakfast;
        }
        public List<FoodBean> getLunch() {
            return lunch;
        }

        public void setLunch(List<FoodBean> lunch) {
            this.lunch = lunch;
        }
        public List<FoodBean> getDinner() {
            return dinner;
        }
        public void setDinner(List<FoodBean> dinner) {
            this.dinner = dinner;
        }
        /**
         * One food item: an id, name, image string, unit, calorie value and weight.
         */
        public static class FoodBean {
            private String mealId;
            private String name;
            private String img;
            private String unit;
            /**
             * Calorie is a double while weight is a float; arithmetic that mixes the two is
             * promoted to double.
             */
            private double calorie;
            private float weight;

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }



            public String getMealId() {
                return mealId;
            }

            public void setMealId(String mealId) {
                this.mealId = mealId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public double getCalorie() {
                return calorie;
            }

            public void setCalorie(double calorie) {
                this.calorie = calorie;
            }

            public float getWeight() {
                return weight;
            }

            public void setWeight(float weight) {
                this.weight = weight;
            }

            /**
             * Lists every FoodBean field, which makes a whole day readable when a meal list is
             * printed.
             */
            @Override
            public String toString() {
                return "FoodBean{" +
                        "mealId='" + mealId + '\'' +
                        ", name='" + name + '\'' +
                        ", img='" + img + '\'' +
                        ", unit='" + unit + '\'' +
                        ", calorie=" + calorie +
                        ", weight=" + weight +
                        '}';
            }
        }

    }
}
