/*
 * Holds one server response of suggested meals as read-only data: the top level carries the status
 * and a DataBean, and the DataBean carries the foods. There are no setters or value-taking
 * constructors, so the fields are set only through reflection, as a JSON mapper does, or else stay
 * at 0 and null.
 */
package com.telrevio.healthy.activity.motify_target.health_plan;

import java.util.List;

/**
 * The health server's suggested meals of one day (SuggestEatPlanActivity): code 0 on success,
 * info otherwise; the foods of breakfast, lunch and dinner and the three extra meals.
 */
public class NewEatSuggest {

    private int code;
    private String info;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Each main meal is a list of foods. Any getter returns null for a meal the response left out.
     */
    public static class DataBean {
        private List<FootItemBean> breakfast;
        private List<FootItemBean> lunch;
        private List<FootItemBean> dinner;
        /**
         * Each extra meal is a single food, not a list.
         */
        private FootItemBean extraMealAM;
        private FootItemBean extraMealPM;
        private FootItemBean extraMealSnacks;

        public List<FootItemBean> getBreakfast() {
            return breakfast;
        }

        public List<FootItemBean> getLunch() {
            return lunch;
        }

        public List<FootItemBean> getDinner() {
            return dinner;
        }

        public FootItemBean getExtraMealAM() {
            return extraMealAM;
        }

        public FootItemBean getExtraMealPM() {
            return extraMealPM;
        }

        public FootItemBean getExtraMealSnacks() {
            return extraMealSnacks;
        }

        public static class FootItemBean {
            private String name;
            private float calorie;

            public String getName() {
                return name;
            }

            public float getCalorie() {
                return calorie;
            }
        }
    }
}
