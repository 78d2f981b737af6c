/*
 * Groups plan content for display in three lists of small beans: YZBean with a kcal figure,
 * SportBean with week and day texts, and DietBean with a meal type and a message. The only
 * constructor fixes a caller-chosen type code.
 */
package com.telrevio.healthy.homepage_4.entity;

import java.util.ArrayList;
import java.util.List;

public class MyPlanShowData {
    //存放营养的比例
    public List<YZBean> yzBeanList = new ArrayList<>();
    /**
     * All three lists start empty, never null, so callers can add to them without checks.
     */
    public List<SportBean> spotBeanList = new ArrayList<>();
    public List<DietBean> dietBeanList = new ArrayList<>();
    public int type = 0;

    public MyPlanShowData(int type) {
        this.type = type;
    }

    public static class YZBean {
        public int type;
        public String typeName;
        public int kcal;

        public YZBean(int type, String typeName, int kcal) {
            this.type = type;
            this.typeName = typeName;
            this.kcal = kcal;
        }
    }

    public static class SportBean {
        public String typeName;
        public String week_msg;
        public String day_msg;

        public SportBean(String typeName, String week_msg, String day_msg) {
            this.typeName = typeName;
            this.week_msg = week_msg;
            this.day_msg = day_msg;
        }
    }

    /**
     * HomePageDataTop1 builds four of these, with types 1 to 4, for its meal rows.
     */
    public static class DietBean {

        public int type;
        public String typeName;
        public String msg;

        public DietBean(int type, String typeName, String msg) {
            this.type = type;
            this.typeName = typeName;
            this.msg = msg;
        }
    }
}
