package com.telrevio.healthy.SQLiteTable;

import org.litepal.crud.DataSupport;

/**
 * Table of the app's local store (LitePal): one row per record, a column per field.
 */
public class TB_PUSH_SOFT extends DataSupport {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
