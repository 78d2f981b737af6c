/*
 * Stores, per uid, five answer strings and five num strings plus an "other" answer and num pair as
 * a LitePal row. Every string starts empty rather than null, so a getter returns null only if a
 * setter stored null.
 */
package com.telrevio.healthy.SQLiteTable;

import org.litepal.crud.DataSupport;

public class TB_scheme_answer extends DataSupport {
    public void setUid(long uid){
        this.uid=uid;
    }
    public long getUid(){
        return uid;
    }
    /**
     * uid stays 0 until it is set.
     */
    private long uid;

    public void setAnswerone(String answerone){
        this.answerone=answerone;
    }
    public String getAnswerone(){
        return answerone;
    }
    /**
     * Each string field starts as an empty string, so its getter returns an empty string, not
     * null, until a setter stores something else.
     */
    private String answerone="";

    public void setAnswertwo(String answertwo){
        this.answertwo=answertwo;
    }
    public String getAnswertwo(){
        return answertwo;
    }
    private String answertwo="";

    /**
     * The parameter is named answer, but the value is stored in answerthr.
     */
    public void setAnswerthr(String answer){
        this.answerthr=answer;
    }
    public String getAnswerthr(){
        return answerthr;
    }
    private String answerthr="";

    public void setAnswerfour(String answerfour){
        this.answerfour=answerfour;
    }
    public String getAnswerfour(){
        return answerfour;
    }
    private String answerfour="";
    public void setAnswerfive(String answerfive){
        this.answerfive=answerfive;
    }
    public String getAnswerfive(){
        return answerfive;
    }
    private String answerfive="";

    public void setNumone(String numone){
        this.numone=numone;
    }
    public String getNumone(){
        return numone;
    }
    private String numone="";
    public void setNumtwo(String numtwo){
        this.numtwo=numtwo;
    }
    public String getNumtwo(){
        return numtwo;
    }
    private String numtwo="";
    public void setNumthr(String numthr){
        this.numthr=numthr;
    }
    public String getNumthr(){
        return numthr;
    }
    private String numthr="";
    public void setNumfour(String numfour){
        this.numfour=numfour;
    }
    public String getNumfour(){
        return numfour;
    }
    private String numfour="";
    public void setNumfive(String numfive){
        this.numfive=numfive;
    }
    public String getNumfive(){
        return numfive;
    }
    private String numfive="";
    /**
     * The parameter is named numfive, but the value is stored in numother and leaves numfive
     * unchanged.
     */
    public void setNumother(String numfive){
        this.numother=numfive;
    }
    public String getNumother(){
        return numother;
    }
    private String numother="";
    public void setAnswerother(String answerother){
        this.answerother=answerother;
    }
    public String getAnswerother(){
        return answerother;
    }
    /**
     * answerother is the last field, and like the others it starts empty.
     */
    private String answerother="";
}
