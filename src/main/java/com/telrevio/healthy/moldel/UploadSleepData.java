package com.telrevio.healthy.moldel;

import java.util.List;

/**
 * Request that uploads sleep records (datas), with the account's uid and password; toJson gives its
 * body.
 */
public class UploadSleepData {
    private List<SleepEntity> datas;
    private String password;
    private long uid;

    public List<SleepEntity> getDatas() {
        return datas;
    }

    public void setDatas(List<SleepEntity> datas) {
        this.datas = datas;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String toJson() {
        return new com.google.gson.Gson().toJson(this);
    }
}
