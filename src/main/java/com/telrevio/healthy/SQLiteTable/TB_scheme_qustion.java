/*
 * Holds one question record as a LitePal model: extending DataSupport lets the library map the
 * class to an SQLite table and its fields to columns. The accessors only read and write the
 * fields, with no checks or conversions.
 */
package com.telrevio.healthy.SQLiteTable;

import org.litepal.crud.DataSupport;

public class TB_scheme_qustion extends DataSupport {
    /**
     * Explicitly starts at 0, which is also Java's default for an int, so an id that was never set
     * reads as 0.
     */
    private  int questionid =0;
    private  String content_url;
    private  String question;
    private  String multitype;
    private  String option;
    private  String other;
    private  int type;
    private  String content;
    //用于分支类型的判断
    private  int branch_type = -1;
    public void setQuestionid(int questionid) {
        this.questionid = questionid;
    }

    public int getQuestionid() {
        return questionid;
    }

    public void setContent_url(String content_url) {
        this.content_url = content_url;
    }

    public String getContent_url() {
        return content_url;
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

    public void setOption(String option) {
        this.option = option;
    }

    public String getOption() {
        return option;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getOther() {
        return other;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    /**
     * Overwrites the -1 the field starts with, so until this is called getBranch_type returns -1
     * rather than 0.
     */
    public void setBranch_type(int branch_type) {
        this.branch_type = branch_type;
    }

    public int getBranch_type() {
        return branch_type;
    }
}
