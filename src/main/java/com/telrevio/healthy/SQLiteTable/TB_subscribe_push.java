/*
 * Stores one pushed message per row through LitePal's DataSupport, with the message text, a
 * message date, an expiry kept both as a string and as a long, and a save time. The class only
 * holds values: every getter returns its field and every setter overwrites it without validation.
 * Any agreement between expire_date and expire_time, or between msg and msg_all, therefore rests
 * with the callers.
 */
package com.telrevio.healthy.SQLiteTable;

import org.litepal.crud.DataSupport;

public class TB_subscribe_push extends DataSupport {
    private int  look;
    private String msg;
    private int topic;
    private long uid;
    private String msg_date;
    private  int  redirectType;
    private  int  originalType;
    private String expire_date;
    /**
     * Kept beside expire_date as a separate long, so setting one does not update the other.
     */
    private  long expire_time;
    /**
     * Only setSave_time assigns this field, so it stays 0 unless a caller sets it.
     */
    private long save_time;
    private String msg_all;

    public long getSave_time() {
        return save_time;
    }

    public void setSave_time(long save_time) {
        this.save_time = save_time;
    }

    public String getMsg_all() {
        return msg_all;
    }

    public void setMsg_all(String msg_all) {
        this.msg_all = msg_all;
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

    public int getLook() {
        return look;
    }

    public void setLook(int look) {
        this.look = look;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getTopic() {
        return topic;
    }

    public void setTopic(int topic) {
        this.topic = topic;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg_date() {
        return msg_date;
    }

    public void setMsg_date(String msg_date) {
        this.msg_date = msg_date;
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
}
