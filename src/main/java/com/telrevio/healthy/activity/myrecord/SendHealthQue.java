/*
 * Holds one question's upload state: its id and multi-type, whether the user's answer should be
 * sent, the option entries with their chosen flags, and a single-choice index where -1 means none.
 */
package com.telrevio.healthy.activity.myrecord;

import com.telrevio.healthy.voice.moldel.HealthMustQue;

import java.util.ArrayList;
import java.util.List;

public class SendHealthQue {
    private int questionid = 0;//什么问题
    private boolean isSend = false;//是否需要发送
    private List<HealthMustQue> mustList;//选项
    private int chose = -1;
    private String multiType;

    public SendHealthQue() {
        mustList = new ArrayList<>();
    }

    public void setQuestionid(int questionid) {
        this.questionid = questionid;
    }

    public int getQuestionid() {
        return this.questionid;
    }

    /**
     * Copies the given entries into the list this object already owns, so later changes to the
     * caller's list do not reach it.
     */
    public void setMustList(List<HealthMustQue> mustList) {
        this.mustList.clear();
        this.mustList.addAll(mustList);
    }

    public void addMustList(HealthMustQue mustQue) {
        this.mustList.add(mustQue);
    }

    public List<HealthMustQue> getMustList() {
        return this.mustList;
    }

    public boolean getIsSend() {
        return this.isSend;
    }

    public void setIsSend(boolean isSend) {
        this.isSend = isSend;
    }

    /**
     * Unselects every option but keeps the entries themselves.
     */
    public void clearFlag() {
        int cd = mustList.size();
        for (int i = 0; i < cd; i++) {
            mustList.get(i).setIsChose(false);
        }
    }

    public void setChose(int chose) {
        this.chose = chose;
    }

    public int getChose() {
        return chose;
    }

    public void setMultiType(String multiType) {
        this.multiType = multiType;
    }

    public String getMultiType() {
        return multiType;
    }
}
