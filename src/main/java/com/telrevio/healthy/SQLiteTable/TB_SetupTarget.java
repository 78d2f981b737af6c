/*
 * Holds a user's target settings as a LitePal row with plain getters and setters. target and
 * answer start at 0, and targetTwo starts at -1 until it is set.
 */
package com.telrevio.healthy.SQLiteTable;

import org.litepal.crud.DataSupport;

public class TB_SetupTarget extends DataSupport {
    public void setUid(long uid){
        this.uid=uid;
    }
    public long getUid(){
        return uid;
    }
    private long uid;
    public void setTarget(int target){
        this.target=target;
    }
    public int getTarget(){
        return target;
    }
    private int target=0;
    public void setTargetTwo(int targetTwo){
        this.targetTwo=targetTwo;
    }
    public int getTargetTwo(){
        return targetTwo;
    }

    private int targetTwo=-1;
    public void setAnswer(int answer){
        this.answer=answer;
    }
    public int getAnswer(){
        return answer;
    }
    private int answer=0;
}
