/*
 * Flat holder for a plan in search form: id, name, weekly intake and weekly consumption, with one
 * json string in place of PlanBean1's three lists. Nothing here parses or checks that string.
 */
package com.telrevio.healthy.homepage_4.entity;

public class PlanBeanSearch {
    private String solutionid;
    private String name;
    private double intakePerWeek;
    private double consumptionPerWeek;
    private String json;

    public String getSolutionid() {
        return solutionid;
    }

    public void setSolutionid(String solutionid) {
        this.solutionid = solutionid;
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

    public String getJson() {
        return json;
    }

    /**
     * Stores the text exactly as given, null included.
     */
    public void setJson(String json) {
        this.json = json;
    }
}
