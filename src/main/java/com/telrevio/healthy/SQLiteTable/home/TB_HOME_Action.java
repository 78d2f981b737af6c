/*
 * Declares a LitePal-mapped row of three Strings (action, json, solutionid) and a long uid, each a
 * column behind a getter and setter.
 */
package com.telrevio.healthy.SQLiteTable.home;

import org.litepal.crud.DataSupport;

/**
 * Table of the app's local store (LitePal): one row per record, a column per field.
 */
public class TB_HOME_Action extends DataSupport {
    private String action;
    /**
     * Stored as raw text; nothing here parses it.
     */
    private String json;
    /**
     * A String column, so any numeric-looking value compares as text.
     */
    private String solutionid;
    private long uid;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public String getSolutionid() {
        return solutionid;
    }

    public void setSolutionid(String solutionid) {
        this.solutionid = solutionid;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
