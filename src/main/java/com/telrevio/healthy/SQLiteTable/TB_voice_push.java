/*
 * Declares a LitePal-mapped row of fifteen private fields, each stored as a column behind a getter
 * and setter, with DataSupport supplying save, update, delete and the queries, and since nothing
 * here validates or links fields, each setter just stores its argument.
 */
package com.telrevio.healthy.SQLiteTable;

import org.litepal.crud.DataSupport;

/**
 * Table of the app's local store (LitePal): one row per record, a column per field.
 */
public class TB_voice_push extends DataSupport {
    /**
     * The trailing underscore is part of the field name, so the column and the accessor names
     * (getAdd_, setAdd_) carry it too.
     */
    private int add_;
    /**
     * Stored apart from expire_time below; setting one leaves the other as it was.
     */
    private String expire_date;
    private long expire_time;
    /**
     * LitePal's update and updateAll skip fields still at their Java default, so writing 0 back
     * into look reaches the stored row only through setToDefault("look").
     */
    private int look;
    private String message;
    private String msg;
    private String msg_all;
    private String msg_date;
    /**
     * Kept as a String, so the column compares as text: "10" sorts before "9".
     */
    private String msg_num;
    /**
     * Two separate int columns; no code here derives one from the other.
     */
    private int originalType;
    private int redirectType;
    /**
     * A long column that holds 0 when never set.
     */
    private long save_time;
    private int topic;
    private int type;
    private long uid;

    public int getAdd_() {
        return add_;
    }

    public void setAdd_(int add_) {
        this.add_ = add_;
    }

    public String getExpire_date() {
        return expire_date;
    }

    public void setExpire_date(String expire_date) {
        this.expire_date = expire_date;
    }

    public long getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(long expire_time) {
        this.expire_time = expire_time;
    }

    public int getLook() {
        return look;
    }

    public void setLook(int look) {
        this.look = look;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg_all() {
        return msg_all;
    }

    public void setMsg_all(String msg_all) {
        this.msg_all = msg_all;
    }

    public String getMsg_date() {
        return msg_date;
    }

    public void setMsg_date(String msg_date) {
        this.msg_date = msg_date;
    }

    public String getMsg_num() {
        return msg_num;
    }

    public void setMsg_num(String msg_num) {
        this.msg_num = msg_num;
    }

    public int getOriginalType() {
        return originalType;
    }

    public void setOriginalType(int originalType) {
        this.originalType = originalType;
    }

    public int getRedirectType() {
        return redirectType;
    }

    public void setRedirectType(int redirectType) {
        this.redirectType = redirectType;
    }

    public long getSave_time() {
        return save_time;
    }

    public void setSave_time(long save_time) {
        this.save_time = save_time;
    }

    public int getTopic() {
        return topic;
    }

    public void setTopic(int topic) {
        this.topic = topic;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
