/*
 * Holds one question-and-answer entry with an identifying code; all three are plain strings set
 * and read through accessors.
 */
package com.telrevio.healthy.network.respPojo.returnmessage.device;

/**
 * One FAQ entry.
 */
public class SearchDetail {
    /**
     * Because this is a string rather than a number, any leading zeros are kept.
     */
    private String code;
    private String question;
    private String answer;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
