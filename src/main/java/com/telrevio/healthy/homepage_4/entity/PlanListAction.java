package com.telrevio.healthy.homepage_4.entity;

/**
 * A plan entry of type 3 (an exercise action): its name and the entry's raw json.
 */
public class PlanListAction {
    private String name;
    private String json;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
