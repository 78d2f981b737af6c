package com.telrevio.healthy.homepage_4.entity;

/**
 * The user's goal as the health-plan web page asks for it ("userTarget"): plan type, weight to lose, name, uid.
 */
public class UserTargetData {
    private int type;
    private int lose_weight;
    private String nickname;
    private String uid;

    public void setType(int type) {
        this.type = type;
    }

    public void setLose_weight(int lose_weight) {
        this.lose_weight = lose_weight;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
