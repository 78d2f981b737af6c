// Stands in for the missing com.pelmenex.my_module.feedback.network.response.NewFqaCode (FeedbackNetServiceImpl's
// getFeedbackNoRead, MainPersonalImpl): whether the user has a feedback reply not read yet.
package com.pelmenex.my_module.feedback.network.response;

import com.pelmenex.data_link.base.RetCode;

public class NewFqaCode extends RetCode {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /** 1: a reply waits unread. */
        public int read_flag;
    }
}
