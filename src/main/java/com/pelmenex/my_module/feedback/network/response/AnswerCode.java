/*
 * Parses the answer to question/answer: the RetCode status plus data, which nests the question and
 * its answer text.
 */
package com.pelmenex.my_module.feedback.network.response;

import com.pelmenex.data_link.base.RetCode;

/**
 * Answer of the feedback service with one question's answer.
 */
public class AnswerCode extends RetCode {
    /**
     * Stays null unless the parsed response fills it; check it before calling getAnswer on it.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private AnswerData answer;

        public AnswerData getAnswer() {
            return answer;
        }
    }

    public static class AnswerData {
        public long id;
        public String question;
        public String answer;
    }
}
