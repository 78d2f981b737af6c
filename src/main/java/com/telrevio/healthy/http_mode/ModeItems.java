package com.telrevio.healthy.http_mode;

import java.util.List;

/**
 * The server's device model list (GET_MODE_LIST2): each model with its class (device type), name,
 * search keyword and the BLE SDK that speaks to it.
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
        private String classname;
        private String categoryname;
        private String keyword;
        private int sdktype;

        public int getClassid() {
            return classid;
        }

        public String getClassname() {
            return classname;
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
