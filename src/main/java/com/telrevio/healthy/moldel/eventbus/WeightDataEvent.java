/*
 * Packages a TB_Weight record with an int type code, and optionally a TB_Family list and a flag
 * read through isMe. The type starts as TYPE_NOW; only the two-argument constructor and setType
 * change it. Any field not passed to a constructor stays null or false until its setter runs.
 */
package com.telrevio.healthy.moldel.eventbus;

import com.telrevio.healthy.SQLiteTable.TB_Family;
import com.telrevio.healthy.SQLiteTable.weight.TB_Weight;

import java.util.List;

public class WeightDataEvent {

    /**
     * The two-argument constructor and setType accept any int, not only these three codes.
     */
    public static final int TYPE_NOW = 0;
    public static final int TYPE_HISTORY = 1;
    public static final int TYPE_HEART = 2;
    private TB_Weight mTB_weight;
    private List<TB_Family> mUserList;
    private boolean mIsMe;
    private int type = TYPE_NOW;

    public WeightDataEvent() {
    }

    public WeightDataEvent(TB_Weight TB_weight) {
        mTB_weight = TB_weight;
        type = TYPE_NOW;
    }

    public WeightDataEvent(TB_Weight TB_weight, int type) {
        mTB_weight = TB_weight;
        this.type = type;
    }

    /**
     * Sets the list and flag but not type, so the event keeps TYPE_NOW.
     */
    public WeightDataEvent(TB_Weight _TB_weight, List<TB_Family> userList, boolean isme) {
        mTB_weight = _TB_weight;
        mUserList = userList;
        mIsMe = isme;
    }

    public TB_Weight getTB_weight() {
        return mTB_weight;
    }

    public void setTB_weight(TB_Weight TB_weight) {
        mTB_weight = TB_weight;
    }

    public List<TB_Family> getUserList() {
        return mUserList;
    }

    public void setUserList(List<TB_Family> userList) {
        mUserList = userList;
    }

    public boolean isMe() {
        return mIsMe;
    }

    public void setMe(boolean me) {
        mIsMe = me;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
