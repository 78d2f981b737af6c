package com.telrevio.healthy.http_mode;

import java.util.List;

/**
 * Reply of mode/list2: the device models of each category, with the name keywords that tell a
 * scanned device's model and the BLE SDK type that drives it; cached as "app_sdk_update_content".
 */
public class ModeItems {
    private int retCode;
    private List<DataBean> data;

    public int getRetCode() {
        return retCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int classid;
        private String categoryname;
        /** Comma-separated two-letter name codes, e.g. "DE,D1". */
        private String keyword;
        private int sdktype;

        public int getClassid() {
            return classid;
        }

        public String getCategoryname() {
            return categoryname;
        }

        public String getKeyword() {
            return keyword;
        }

        public int getSdktype() {
            return sdktype;
        }
    }
}
