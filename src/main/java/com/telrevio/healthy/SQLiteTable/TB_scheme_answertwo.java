/*
 * Holds a uid, a question id, two int type codes and two strings as a LitePal row, each with a
 * plain getter and setter.
 */
package com.telrevio.healthy.SQLiteTable;

import org.litepal.crud.DataSupport;

public class TB_scheme_answertwo extends DataSupport {
    public void setUid(long uid){
        this.uid=uid;
    }
    public long getUid(){
        return uid;
    }
    private long uid;

    public void setQuestionid(int questionid){
        this.questionid=questionid;
    }
    public int getQuestionid(){
        return questionid;
    }
    /**
     * questionid, muitype and brahtype stay 0 until they are set.
     */
    private int questionid;
    public void setMuitype(int muitype){
        this.muitype=muitype;
    }
    public int getMuitype(){
        return muitype;
    }
    private int muitype;
    public void setBrahtype(int brahtype){
        this.brahtype=brahtype;
    }
    public int getBrahtype(){
        return brahtype;
    }
    private int brahtype;
    public void setNumstring(String numstring){
        this.numstring=numstring;
    }
    public String getNumstring(){
        return numstring;
    }
    /**
     * Unlike the strings in TB_scheme_answer, numstring and ansstring start as null, not as empty
     * strings.
     */
    private String numstring;
    public void setAnsstring(String ansstring){
        this.ansstring=ansstring;
    }
    public String getAnsstring(){
        return ansstring;
    }
    private String ansstring;
}
