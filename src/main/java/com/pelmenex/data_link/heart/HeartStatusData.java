package com.pelmenex.data_link.heart;

/**
 * Which days hold heart rate: one content bean per day.
 */
public class HeartStatusData {

    public static class ContentBean {
        /** The day's midnight, in seconds. */
        public int unix_time;

        public ContentBean(int unix_time) {
            this.unix_time = unix_time;
        }
    }
}
