package com.telrevio.healthy.http_mode;

import java.util.List;

/**
 * Reply of mode/list1: the device categories (watch, band, headset, scale) offered for pairing,
 * cached as "app_sdk_update_types".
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

        public int getClassid() {
            return classid;
        }

        public String getClassname() {
            return classname;
        }
    }
}
