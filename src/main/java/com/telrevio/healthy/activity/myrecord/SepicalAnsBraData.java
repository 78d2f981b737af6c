package com.telrevio.healthy.activity.myrecord;

/**
 * The answer of a special question that has a branch_question.
 */
public class SepicalAnsBraData {

    private SepicalAnsBratwoData branch_question;

    public SepicalAnsBratwoData getBranch_question() {
        return branch_question;
    }
}
