package com.telrevio.healthy.http_mode;

import java.util.List;

/**
 * The server's device type list (GET_MODE_LIST1): each type (class) with its name, keyword and
 * BLE SDK.
 */
public class ModeTypes {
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
        private String classname;
        private String keyword;
        private int sdktype;

        public int getClassid() {
            return classid;
        }

        public String getClassname() {
            return classname;
        }

        public String getKeyword() {
            return keyword;
        }

        public int getSdktype() {
            return sdktype;
        }
    }
}
