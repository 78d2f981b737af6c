package com.telrevio.healthy.SQLiteTable.zg;

import org.litepal.crud.DataSupport;

/**
 * Table of the app's local store (LitePal): what a ZG band reported, one row per key (key_hardinfo,
 * key_sit_long_time, key_phone_call_time, key_push_alert_time, ...) with its content.
 */
public class ZG_BaseInfo extends DataSupport {
    private String key_name;
    private String content;

    public String getKey_name() {
        return key_name;
    }

    public void setKey_name(String key_name) {
        this.key_name = key_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
