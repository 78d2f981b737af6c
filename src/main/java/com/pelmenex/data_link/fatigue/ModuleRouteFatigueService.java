package com.pelmenex.data_link.fatigue;

import com.pelmenex.lib_common.date.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class ModuleRouteFatigueService {
    private static ModuleRouteFatigueService instance;

    public static synchronized ModuleRouteFatigueService getIsnatnce() {
        if (instance == null) {
            instance = new ModuleRouteFatigueService();
        }
        return instance;
    }

    /** The user's last count days up to time (ms), newest first. mac is the bound device (any device's days are shown). */
    public List<FatigueShowData> getStressDatas(long uid, String mac, long time, int count) {
        List<TB_fatigue_history> rows = TB_fatigue_history.where("uid=? and time<=?", String.valueOf(uid), String.valueOf(time))
                .order("time desc").limit(count).find(TB_fatigue_history.class);
        List<FatigueShowData> list = new ArrayList<>();
        for (TB_fatigue_history row : rows) {
            list.add(new FatigueShowData(row.getTime(), row.getFatigues(), row.getData_from()));
        }
        return list;
    }

    /** The user's days the server does not have yet. */
    public FatigueSend getUnUploadStressDatas(long uid, String device) {
        List<TB_fatigue_history> rows = TB_fatigue_history.where("uid=? and upload=0", String.valueOf(uid))
                .find(TB_fatigue_history.class);
        List<FatigueNet> days = new ArrayList<>();
        for (TB_fatigue_history row : rows) {
            days.add(new FatigueNet(row.getRecordDate(), row.getData_from(), row.getFatigues()));
        }
        return new FatigueSend(uid, days);
    }

    /** Marks a day (yyyyMMdd) from a device as uploaded. */
    public void updateStressDatas(long uid, String data_from, String recordDate) {
        TB_fatigue_history row = TB_fatigue_history.where("uid=? and data_from=? and recordDate=?", String.valueOf(uid),
                String.valueOf(data_from), recordDate).findFirst(TB_fatigue_history.class);
        if (row != null) {
            row.setUpload(1);
            row.save();
        }
    }

    /** Keeps a day of readings; uploaded tells whether it came from the server. */
    public void saveStressData(long uid, FatigueNet day, boolean uploaded) {
        TB_fatigue_history row = new TB_fatigue_history();
        row.setUid(uid);
        row.setData_from(day.getData_from());
        row.setRecordDate(day.getRecordDate());
        int date = day.getRecordDate();
        row.setTime(new DateUtil(date / 10000, date / 100 % 100, date % 100).getTimestamp());
        row.setFatigues(day.getFatigues());
        row.setUpload(uploaded ? 1 : 0);
        row.saveOrUpdate("uid=? and data_from=? and recordDate=?", String.valueOf(uid), String.valueOf(day.getData_from()),
                String.valueOf(day.getRecordDate()));
    }
}
