/*
 * Holds one plan: an identifier, a name, weekly intake and weekly consumption totals, and three
 * lists holding exercise entries, diet entries and action entries. The three lists start as empty
 * ArrayLists, so a new instance can be read or appended to without a null check. The setters
 * replace a list with whatever is passed, including null. The getters hand back the live list, so
 * a caller that changes it changes this object.
 */
package com.telrevio.healthy.homepage_4.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 运动和饮食的类
 */
public class PlanBean1 {
    private String solutionid;
    private String name;                                   // 方案名称
    private double intakePerWeek;                          // 每周饮食摄入
    private double consumptionPerWeek;                     // 每周运动消耗

    /**
     * Each element is a PlanList1, which can also be passed through a Parcel on its own; this
     * holder is not Parcelable.
     */
    private List<PlanList1> planList1 = new ArrayList<>();     // 运动方案
    private List<PlanList2> planList2 = new ArrayList<>();     // 饮食方案
    private List<PlanListAction> planList3= new ArrayList<>();// 动作列表

    public String getSolutionid() {
        return solutionid;
    }

    public void setSolutionid(String solutionid) {
        this.solutionid = solutionid;
    }

    public List<PlanList1> getPlanList1() {
        return planList1;
    }

    public void setPlanList1(List<PlanList1> planList1) {
        this.planList1 = planList1;
    }

    public List<PlanList2> getPlanList2() {
        return planList2;
    }

    public void setPlanList2(List<PlanList2> planList2) {
        this.planList2 = planList2;
    }

    public List<PlanListAction> getPlanList3() {
        return planList3;
    }

    public void setPlanList3(List<PlanListAction> planList3) {
        this.planList3 = planList3;
    }
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getIntakePerWeek() {
        return intakePerWeek;
    }

    public void setIntakePerWeek(double intakePerWeek) {
        this.intakePerWeek = intakePerWeek;
    }

    public double getConsumptionPerWeek() {
        return consumptionPerWeek;
    }

    public void setConsumptionPerWeek(double consumptionPerWeek) {
        this.consumptionPerWeek = consumptionPerWeek;
    }

    /**
     * Builds a debug string from the name, the two weekly totals and the three lists, using each
     * element's own toString for the list contents.
     */
    @Override
    public String toString() {
        return "PlanBean1{" +
                 ", name='" + name + '\'' +
                ", intakePerWeek=" + intakePerWeek +
                ", consumptionPerWeek=" + consumptionPerWeek +
                ", planList1=" + planList1 +
                ", planList2=" + planList2 +
                ", planList3=" + planList3 +
                '}';
    }
}
