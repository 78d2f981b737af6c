/*
 * Plain bean that pairs a user id with goal settings: a goal type code, target weight, weight loss
 * speed and target step count. Each value is read and written through a getter and setter pair
 * with no checks.
 */
package com.telrevio.healthy.moldel;

//获取目标
public class AllGoalData {
    private long uid;
    /**
     * Any int is stored as given, and no range is enforced here.
     */
    private int goal_type;
    private float target_weight;
    private float lose_weight_speed;
    private int target_step;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getGoal_type() {
        return goal_type;
    }

    public void setGoal_type(int goal_type) {
        this.goal_type = goal_type;
    }

    public float getTarget_weight() {
        return target_weight;
    }

    public void setTarget_weight(float target_weight) {
        this.target_weight = target_weight;
    }

    public float getLose_weight_speed() {
        return lose_weight_speed;
    }

    public void setLose_weight_speed(float lose_weight_speed) {
        this.lose_weight_speed = lose_weight_speed;
    }

    public int getTarget_step() {
        return target_step;
    }

    public void setTarget_step(int target_step) {
        this.target_step = target_step;
    }
}
