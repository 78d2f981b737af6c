package com.telrevio.healthy.homepage_4.entity.transfor;

import java.util.ArrayList;
import java.util.List;

/**
 * One day of hourly heart rates of the home data upload and download (record_date in seconds); detail holds, per hour, the hour followed by its rates.
 */
public class T_Heart_H {
    private long uid;
    private long record_date;
    private String data_from;
    private List<Integer> detail = new ArrayList<Integer>();

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getRecord_date() {
        return record_date;
    }

    public void setRecord_date(long record_date) {
        this.record_date = record_date;
    }

    public String getData_from() {
        return data_from;
    }

    public void setData_from(String data_from) {
        this.data_from = data_from;
    }

    public List<Integer> getDetail() {
        return detail;
    }

    public void setDetail(List<Integer> detail) {
        this.detail = detail;
    }
}
