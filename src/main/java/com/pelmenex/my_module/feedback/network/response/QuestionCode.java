package com.pelmenex.my_module.feedback.network.response;

import com.pelmenex.data_link.base.RetCode;

import java.util.List;

/**
 * Answer of the feedback service with the questions that match a keyword and type.
 */
public class QuestionCode extends RetCode {
    private List<Question> data;

    public List<Question> getData() {
        return data;
    }

    public static class Question {
        public long id;
        public String type;
        public String question;
    }
}
