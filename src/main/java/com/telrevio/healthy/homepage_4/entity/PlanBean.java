/*
 * Mirrors a nested weekly plan as plain beans. PlanBean carries a scheme string, a goback flag and
 * one DataBean. DataBean describes the plan, with weekly consume and absorb totals and a list of
 * PlanlistBean items. Each PlanlistBean holds content text, weekday lists and MealListBean
 * entries, and each MealListBean lists FoodBean items for breakfast, lunch and dinner. Every field
 * is private behind a plain getter and setter with no checks. Unset fields keep Java defaults: 0
 * for ints, false for booleans and null for strings and lists, so every list getter can return
 * null.
 */
package com.telrevio.healthy.homepage_4.entity;

import java.util.List;

/***
 * 每周饮食、运动计划
 */

public class PlanBean {

    private String scheme;
    /**
     * Null until setData runs, so a call like getData().getName() needs a null check first.
     */
    private DataBean data;
    /**
     * Read through isGoback, the boolean getter form, and false by default.
     */
    private boolean goback;

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    /**
     * Returns the same DataBean instance, so changes made through it alter this plan.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference without copying; passing null clears the plan data.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isGoback() {
        return goback;
    }

    public void setGoback(boolean goback) {
        this.goback = goback;
    }

    /**
     * Prints scheme, goback and the whole nested data through DataBean.toString, which in turn
     * prints every plan item.
     */
    @Override
    public String toString() {
        return "PlanBean{" +
                "scheme='" + scheme + '\'' +
                ", data=" + data +
                ", goback=" + goback +
                '}';
    }

    /**
     * Plan summary holding name and solutionid, type and sub_type codes, a select flag, forPeople
     * and behaviour text, weeklasts, two weekly totals, userlike and the list of plan items.
     */
    public static class DataBean {

        private String name;
        /**
         * This is an int here, while HomePageShowData keeps solutionid as a String, so values
         * passed between the two need converting.
         */
        private int solutionid;
        private int type;
        private int sub_type;
        /**
         * Read through isSelect; starts false.
         */
        private boolean select;
        private String forPeople;
        private String behaviour;
        private int weeklasts;
        /**
         * Weekly totals are plain ints with no unit stated here, and both start at 0.
         */
        private int weekly_consume;
        private int weekly_absorb;

        private int userlike;
        /**
         * Null until setPlanlist runs; the setter stores the caller's list itself.
         */
        private List<PlanlistBean> planlist;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSolutionid() {
            return solutionid;
        }

        public void setSolutionid(int solutionid) {
            this.solutionid = solutionid;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getSub_type() {
            return sub_type;
        }

        public void setSub_type(int sub_type) {
            this.sub_type = sub_type;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getForPeople() {
            return forPeople;
        }

        public void setForPeople(String forPeople) {
            this.forPeople = forPeople;
        }

        public String getBehaviour() {
            return behaviour;
        }

        public void setBehaviour(String behaviour) {
            this.behaviour = behaviour;
        }

        public int getWeeklasts() {
            return weeklasts;
        }

        public void setWeeklasts(int weeklasts) {
            this.weeklasts = weeklasts;
        }

        public int getWeekly_consume() {
            return weekly_consume;
        }

        public void setWeekly_consume(int weekly_consume) {
            this.weekly_consume = weekly_consume;
        }

        public int getWeekly_absorb() {
            return weekly_absorb;
        }

        public void setWeekly_absorb(int weekly_absorb) {
            this.weekly_absorb = weekly_absorb;
        }

        public int getUserlike() {
            return userlike;
        }

        public void setUserlike(int userlike) {
            this.userlike = userlike;
        }

        /**
         * Returns the live list, so adding or removing items through it changes this plan; it may
         * be null.
         */
        public List<PlanlistBean> getPlanlist() {
            return planlist;
        }

        public void setPlanlist(List<PlanlistBean> planlist) {
            this.planlist = planlist;
        }

        /**
         * Logs weekly_consume under the label consume, so search logs for that name.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "name='" + name + '\'' +
                    ", solutionid=" + solutionid +
                    ", type=" + type +
                    ", sub_type=" + sub_type +
                    ", select=" + select +
                    ", forPeople='" + forPeople + '\'' +
                    ", behaviour='" + behaviour + '\'' +
                    ", weeklasts=" + weeklasts +
                    ", consume=" + weekly_consume  +
                    ", weekly_absorb=" + weekly_absorb +
                    ", userlike=" + userlike +
                    ", planlist=" + planlist +
                    '}';
        }

        /**
         * One plan item with its own type and sub_type codes, intensity, unit, time, weekly
         * totals, content text, two weekday lists and an optional meal list. Nothing here checks
         * which of these are filled.
         */
        public static class PlanlistBean {

            private String name;
            private int type;
            private int sub_type;
            private int planid;
            private String forPeople;
            private int intensity;
            private int weekly_absorb;
            private String unit;
            private String time;
            private int weekly_consume;
            private String content;//运动  饮食的内容
            private String typeText;
            /**
             * weekday and realweek are separate lists with no link enforced between them, and both
             * start null.
             */
            private List<Integer> weekday;
            private List<Integer> realweek;
            /**
             * Null unless setMealList runs, so iterate it only after a null check.
             */
            private List<MealListBean> mealList;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getSub_type() {
                return sub_type;
            }

            public void setSub_type(int sub_type) {
                this.sub_type = sub_type;
            }

            public int getPlanid() {
                return planid;
            }

            public void setPlanid(int planid) {
                this.planid = planid;
            }

            public String getForPeople() {
                return forPeople;
            }

            public void setForPeople(String forPeople) {
                this.forPeople = forPeople;
            }

            public int getIntensity() {
                return intensity;
            }

            public void setIntensity(int intensity) {
                this.intensity = intensity;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public int getWeekly_consume() {
                return weekly_consume;
            }

            public void setWeekly_consume(int weekly_consume) {
                this.weekly_consume = weekly_consume;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            /**
             * The getters for weekday and realweek return the stored lists, so edits through them
             * change this item.
             */
            public List<Integer> getWeekday() {
                return weekday;
            }

            /**
             * Keeps the passed list itself, so later changes by the caller show up here.
             */
            public void setWeekday(List<Integer> weekday) {
                this.weekday = weekday;
            }

            public List<Integer> getRealweek() {
                return realweek;
            }

            public void setRealweek(List<Integer> realweek) {
                this.realweek = realweek;
            }

            /**
             * Prints weekly_consume as consume and leaves out weekly_absorb, typeText and
             * mealList, so those values never reach logs through this method.
             */
            @Override
            public String toString() {
                return "PlanlistBean{" +
                        "name='" + name + '\'' +
                        ", type=" + type +
                        ", sub_type=" + sub_type +
                        ", planid=" + planid +
                        ", forPeople='" + forPeople + '\'' +
                        ", intensity=" + intensity +
                        ", unit='" + unit + '\'' +
                        ", time='" + time + '\'' +
                        ", consume=" + weekly_consume +
                        ", content='" + content + '\'' +
                        ", weekday=" + weekday +
                        ", realweek=" + realweek +
                        '}';
            }

            public int getWeekly_absorb() {
                return weekly_absorb;
            }

            public void setWeekly_absorb(int weekly_absorb) {
                this.weekly_absorb = weekly_absorb;
            }

            public String getTypeText() {
                return typeText;
            }

            public void setTypeText(String typeText) {
                this.typeText = typeText;
            }

            /**
             * Returns the live meal list, or null, and never a copy.
             */
            public List<MealListBean> getMealList() {
                return mealList;
            }

            public void setMealList(List<MealListBean> mealList) {
                this.mealList = mealList;
            }

            /**
             * One meal entry: a weekday list plus three food lists, one each for breakfast, lunch
             * and dinner. There is no list for extra meals.
             */
            public static class MealListBean {
                /**
                 * This weekday list belongs to the meal entry and is separate from the plan item's
                 * own weekday list.
                 */
                private List<Integer> weekday;
                private List<FoodBean> breakfast;//早餐
                private List<FoodBean> lunch;  //午餐
                private List<FoodBean> dinner;  //晚餐

                public List<Integer> getWeekday() {
                    return weekday;
                }

                public void setWeekday(List<Integer> weekday) {
                    this.weekday = weekday;
                }

                /**
                 * Each meal getter returns its stored list, which is null when that meal was never
                 * set.
                 */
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
                 * Prints the weekday list and all three food lists through FoodBean.toString.
                 */
                @Override
                public String toString() {
                    return "MealListBean{" +
                            "weekday=" + weekday +
                            ", breakfast=" + breakfast +
                            ", lunch=" + lunch +
                            ", dinner=" + dinner +
                            '}';
                }

                /**
                 * One food: a numeric id, a name and an image URL, all plain stored values.
                 */
                public static class FoodBean {

                    /**
                     * Defaults to 0 when not set, so a 0 id cannot be told apart from a missing
                     * one here.
                     */
                    private int id;
                    private String name;
                    private String img_url;

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getImg_url() {
                        return img_url;
                    }

                    public void setImg_url(String img_url) {
                        this.img_url = img_url;
                    }

                    /**
                     * Prints all three food fields; img_url appears quoted, or as 'null' when
                     * unset.
                     */
                    @Override
                    public String toString() {
                        return "FoodBean{" +
                                "id=" + id +
                                ", name='" + name + '\'' +
                                ", img_url='" + img_url + '\'' +
                                '}';
                    }
                }
            }
        }
    }
}
