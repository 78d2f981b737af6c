// Stands in for the missing com.pelmenex.my_module.feedback.network.response.AnswerCode (FeedbackNetServiceImpl's
// getNetAnswer): one question's answer.
package com.pelmenex.my_module.feedback.network.response;

import com.pelmenex.data_link.base.RetCode;

public class AnswerCode extends RetCode {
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
