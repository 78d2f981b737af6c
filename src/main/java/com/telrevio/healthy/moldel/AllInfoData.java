/*
 * Groups the account, health, weight and goal sections in one object. Each field starts null and
 * stays null until its setter runs, so any getter can return null for a section that was never
 * filled.
 */
package com.telrevio.healthy.moldel;

//获取全部信息
public class AllInfoData {
    private AllUserInfoData account;
    private AllHealthData health;
    private AllWeightData weight;
    private AllGoalData goal;

    public AllWeightData getWeight() {
        return weight;
    }

    public void setWeight(AllWeightData weight) {
        this.weight = weight;
    }

    public AllUserInfoData getAccount() {
        return account;
    }

    public void setAccount(AllUserInfoData account) {
        this.account = account;
    }

    public AllHealthData getHealth() {
        return health;
    }

    public void setHealth(AllHealthData health) {
        this.health = health;
    }

    public AllGoalData getGoal() {
        return goal;
    }

    public void setGoal(AllGoalData goal) {
        this.goal = goal;
    }
}
