/*
 * Holds one family-related push entry as a LitePal row with plain getters and setters. The row
 * keeps user and family ids, relation texts, a title, several int type and status codes, a time
 * value and a URL.
 */
package com.telrevio.healthy.SQLiteTable;

import org.litepal.crud.DataSupport;

public class TB_family_push extends DataSupport {
    private long uid;
    private long family_id;
    private String relation;
    private String familyRelation;
    private String title;
    private int status;
    private String uid_url;

    public long getTimes() {
        return times;
    }

    public void setTimes(long times) {
        this.times = times;
    }

    /**
     * times is a long with no unit fixed here, and it stays 0 until it is set.
     */
    private long times;

    public String getUid_url() {
        return uid_url;
    }

    public void setUid_url(String uid_url) {
        this.uid_url = uid_url;
    }

    public int getSava_type() {
        return sava_type;
    }

    public void setSava_type(int sava_type) {
        this.sava_type = sava_type;
    }

    /**
     * sava_type is spelled this way in both the field and its accessors. LitePal derives the
     * column name from the field name, so renaming the field also changes the stored column.
     */
    private int sava_type;

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getFamilyRelation() {
        return familyRelation;
    }

    public void setFamilyRelation(String familyRelation) {
        this.familyRelation = familyRelation;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getFamily_id() {
        return family_id;
    }

    public void setFamily_id(long family_id) {
        this.family_id = family_id;
    }

    public int getMain_type() {
        return main_type;
    }

    public void setMain_type(int main_type) {
        this.main_type = main_type;
    }

    public int getSub_type() {
        return sub_type;
    }

    public void setSub_type(int sub_type) {
        this.sub_type = sub_type;
    }

    public int getIs_look() {
        return is_look;
    }

    public void setIs_look(int is_look) {
        this.is_look = is_look;
    }

    private int main_type;
    private int sub_type;

    /**
     * is_look is an int rather than a boolean, so it can hold any number; it starts at 0.
     */
    private int is_look;
}
