/*
 * One named group of sport records, with kcal, activity, count and steps totals and the
 * TB_Record_Sport rows behind them. The class has getters but no setters for the totals, so code
 * that fills them assigns the public fields directly.
 */
package com.telrevio.healthy.homepage_4.entity;

import com.telrevio.healthy.SQLiteTable.home.TB_Record_Sport;

import java.util.List;

public class Sport_Group_Bean {
    public String name;
    public int kcal;
    public int activity;
    public int count;
    public int steps;
    /**
     * This is a boxed Boolean that starts null, so unboxing it before it is assigned throws a
     * NullPointerException.
     */
    public Boolean isExpanded;//是否展开
    public List<TB_Record_Sport> lists;

    public String getName() {
        return name;
    }

    public int getActivity() {
        return activity;
    }

    public int getSteps() {
        return steps;
    }

    public int getCount() {
        return count;
    }

    public int getKcal() {
        return kcal;
    }

    @Override
    public String toString() {
        return "Sport_Group_Bean{" +
                "name='" + name + '\'' +
                ", kcal=" + kcal +
                ", activity=" + activity +
                ", count=" + count +
                ", steps=" + steps +
                '}';
    }
}
