package com.telrevio.healthy.activity.myrecord;

import java.util.List;

/**
 * A branch answer of a special question: the chosen options and the branch number.
 */
public class SepicalAnsBratwoData {

    private List<String> answer;
    private int number;

    public List<String> getAnswer() {
        return answer;
    }

    public int getNumber() {
        return number;
    }
}
