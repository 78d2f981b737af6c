package com.pelmenex.my_module.feedback.network.response;

import com.pelmenex.data_link.base.RetCode;

/**
 * Answer of the feedback service telling whether a feedback reply waits unread.
 */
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
