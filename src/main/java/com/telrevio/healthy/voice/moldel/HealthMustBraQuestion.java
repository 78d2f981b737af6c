/*
 * Holds one question: its text, a type string, answer options, branch questions and an extra text
 * field, each exposed through a plain getter and setter. The constructor fills every field except
 * branch_question, which stays null until setBranch_question is called.
 */
package com.telrevio.healthy.voice.moldel;

import java.util.ArrayList;
import java.util.List;

public class HealthMustBraQuestion {

    private String question;
    private String multitype;
    private List<HealthQuestionTwo> branch_question;
    /**
     * The empty list is only a default, because the constructor always overwrites it with the
     * passed list, so passing null there leaves option null.
     */
    private List<HealthQueTwoOption> option = new ArrayList<>();
    private String other;


    public HealthMustBraQuestion(String question,String multitype, List<HealthQueTwoOption>option,  String other){
        this.question=question;
        this.multitype=multitype;
        this.option=option;
        this.other=other;
    }
    public void setQuestion(String question) {
        this.question = question;
    }

    public String getQuestion() {
        return question;
    }

    public void setMultitype(String multitype) {
        this.multitype = multitype;
    }

    public String getMultitype() {
        return multitype;
    }

    public void setOption(List<HealthQueTwoOption> option) {
        this.option = option;
    }

    public List<HealthQueTwoOption> getOption() {
        return option;
    }



    public void setOther(String other) {
        this.other = other;
    }

    public String getOther() {
        return other;
    }

    public void setBranch_question(List<HealthQuestionTwo> branch_question) {
        this.branch_question = branch_question;
    }

    public List<HealthQuestionTwo> getBranch_question() {
        return branch_question;
    }
}
