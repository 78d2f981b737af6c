package com.telrevio.healthy.activity.myrecord;

import java.util.List;

/**
 * The stored answers of one special question (USER_SPECIAL, APIFactory.getSpecialList): the chosen
 * options.
 */
public class SepicalAnswerData {

    private List<String> answer;

    public List<String> getAnswer() {
        return answer;
    }
}
