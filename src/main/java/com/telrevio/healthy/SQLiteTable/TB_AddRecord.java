/*
 * LitePal model: saving an instance writes its four fields as one row, and queries rebuild
 * instances from rows. It holds only getters and setters and has no logic of its own.
 */
package com.telrevio.healthy.SQLiteTable;

import org.litepal.crud.DataSupport;

/**
 * Table of the app's local store (LitePal): one row per record, a column per field.
 */
public class TB_AddRecord extends DataSupport {
    /**
     * Primitive fields default to false and 0, so a row saved without setting them stores those
     * values.
     */
    private boolean flag;
    private String record;
    private int sort;
    private String uid;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getRecord() {
        return record;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
