package com.pelmenex.my_module.healthy.network.request;

/**
 * The healthy build's daily goals (steps, weight, calories) as they are sent, and as its server
 * sends them back (HealthyGoalCode).
 */
public class GoalSend {
    private long uid;
    private int target_step;
    private float target_weight;
    private int target_calorie;
    /** 2: the goals the user set on the goal page. */
    private int goal_type;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getTarget_step() {
        return target_step;
    }

    public void setTarget_step(int target_step) {
        this.target_step = target_step;
    }

    public float getTarget_weight() {
        return target_weight;
    }

    public void setTarget_weight(float target_weight) {
        this.target_weight = target_weight;
    }

    public int getTarget_calorie() {
        return target_calorie;
    }

    public void setTarget_calorie(int target_calorie) {
        this.target_calorie = target_calorie;
    }

    public int getGoal_type() {
        return goal_type;
    }

    public void setGoal_type(int goal_type) {
        this.goal_type = goal_type;
    }
}
