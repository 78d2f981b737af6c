/*
 * Builds the data for the first home-page block in one of two forms, chosen by type. Type 3 fills
 * four meal rows from the current user's plan target, and type 2 loads the current user's step
 * record. Any other type leaves home_eat empty and step null. home_sport is never set here and
 * stays null unless a caller assigns it; updateType2 reloads step without changing type.
 */
package com.telrevio.healthy.homepage_4.entity;

import android.content.Context;

import com.telrevio.healthy.SQLiteTable.home.TB_Plan_Target;
import com.telrevio.healthy.SQLiteTable.react_native_tb.rn_Walking_data;
import com.telrevio.healthy.homepage_4.utils.BaseUtils;
import com.telrevio.healthy.homepage_4.utils.TB_Home_Data_Utils;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.UserConfig;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载第一祯的第一个数据类
 */
public class HomePageDataTop1 {
    public List<MyPlanShowData.DietBean> home_eat = new ArrayList<>();//饮食在这个模块中需要显示
    public SportBean home_sport;// 运动在这个模块中需要显示
    public rn_Walking_data step;
    public int type = 0; //2 步数   3 饮食

    /**
     * Repeats the type-2 lookup with a freshly built DateUtil so step can be refreshed after
     * construction. It works whatever type holds, and it logs the new record.
     */
    public void updateType2(Context context) {
        step
                =
                BaseUtils.getStepByDate_User(UserConfig.getInstance().getNewUID(), context, new DateUtil())
                        .tb_step;
        KLog.e(step);

    }

    public HomePageDataTop1(Context context, int type) {
        this.type = type;
        if (type == 3) {
            TB_Plan_Target planTarget = TB_Home_Data_Utils.getPlanTarget(UserConfig.getInstance()
                    .getNewUID());
            // Without a stored plan target each row still appears with an empty message, so type 3
            // always yields four rows in order 1 to 4.
            if (planTarget == null) {
                home_eat.add(new MyPlanShowData.DietBean(1, "早餐", ""));
                home_eat.add(new MyPlanShowData.DietBean(2, "午餐", ""));
                home_eat.add(new MyPlanShowData.DietBean(3, "晚餐", ""));
                home_eat.add(new MyPlanShowData.DietBean(4, "加餐", ""));

            } else {
                // Rows 1 to 4 are breakfast, lunch, dinner and extra meal, and each one carries
                // that meal's text from the plan target.
                home_eat.add(new MyPlanShowData.DietBean(1, "早餐", planTarget.getBreakfastJson()));
                home_eat.add(new MyPlanShowData.DietBean(2, "午餐", planTarget.getLunchJson()));
                home_eat.add(new MyPlanShowData.DietBean(3, "晚餐", planTarget.getDinnerJson()));
                home_eat.add(new MyPlanShowData.DietBean(4, "加餐", planTarget.getExtraJson()));
            }
        } else if (type == 2) {
            step = BaseUtils.getStepByDate_User(UserConfig.getInstance().getNewUID(), context, new DateUtil())
                    .tb_step;
            KLog.e(this.step);
        }
    }

    @Override
    public String toString() {
        return "HomePageDataTop1{" +
                "home_eat=" + home_eat +
                ", home_sport=" + home_sport +
                ", step=" + step +
                ", type=" + type +
                '}';
    }

    public static class SportBean {

        public SportBean(int dayConsume, int dayAbsorb) {
            this.dayConsume = dayConsume;
            this.dayAbsorb = dayAbsorb;
        }

        public int dayConsume;
        public int dayAbsorb;
    }
}
