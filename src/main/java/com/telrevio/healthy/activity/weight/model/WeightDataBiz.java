/*
 * Static LitePal queries on TB_Weight, scoped to the logged-in uid. They return a member's latest
 * record overall, on a given day or before that day, and a day's records. Other queries return
 * lists selected by the isGoToDataView and processType columns: unprocessed records, a history
 * page, and records not yet uploaded. Day bounds come from Util.getTimesMorning and
 * Util.getTimesNight.
 */
package com.telrevio.healthy.activity.weight.model;

import com.telrevio.healthy.SQLiteTable.weight.TB_Weight;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.util.Util;

import java.util.List;

import org.litepal.crud.DataSupport;

public class WeightDataBiz {

    /**
     *
     * @param familyUid   家庭成员的ID
     * @return
     */
    public static TB_Weight queryLastWeightData(long familyUid) {
        // Ascending order plus findLast yields the row with the largest timeStamp, or null when
        // the member has no rows.
        TB_Weight tb_weight = DataSupport.where("uid =? and familyUid = ?", UserConfig.getInstance().getNewUID() + "", familyUid+"")
                                        .order("timeStamp")
                                        .findLast(TB_Weight.class);
        return tb_weight;
    }

    /**
     *
     * @param familyUid   家庭成员的ID
     * @param timeStamp   同步上的时间
     * @return
     */
    public static TB_Weight queryLastWeightDataByDate(long familyUid, long timeStamp) {
        // timeStamp is multiplied by 1000 before it goes to the day-bound helpers. The range is
        // half-open: the morning bound is included and the night bound excluded.
        TB_Weight tb_weight = DataSupport.where("uid =? and familyUid = ? and timeStamp>= ? and timeStamp< ?",
                UserConfig.getInstance().getNewUID() + "",
                familyUid+"" ,
                Util.getTimesMorning(timeStamp*1000) + "",
                Util.getTimesNight(timeStamp*1000) + "")
                .order("timeStamp")
                .findLast(TB_Weight.class);
        return tb_weight;
    }

    /**
     *
     * @param familyUid   家庭成员的ID
     * @param timeStamp
     * @return
     */
    public static TB_Weight queryLastWeightDataBeforeDate(long familyUid, long timeStamp) {
        // Only rows before the start of the given day count, so a record from that day itself is
        // never returned.
        TB_Weight tb_weight = DataSupport.where("uid =? and familyUid = ? and timeStamp< ?",
                UserConfig.getInstance().getNewUID() + "",
                familyUid + "",
                Util.getTimesMorning(timeStamp*1000) + "")
                .order("timeStamp")
                .findLast(TB_Weight.class);
        return tb_weight;
    }

    /**
     *
     * @param familyUid   家庭成员的ID
     * @param timeStamp
     * @param count
     * @return
     */
    public static List<TB_Weight> queryListWeightByDate(long familyUid, long timeStamp, int count) {
        // The limit applies after the ascending sort, so this returns the earliest count records
        // of the day, not the latest.
        List<TB_Weight> tb_weightList = DataSupport.where("uid =? and familyUid = ? and timeStamp>= ? and timeStamp< ?",
                UserConfig.getInstance().getNewUID() + "",
                familyUid+"" ,
                Util.getTimesMorning(timeStamp*1000) + "",
                Util.getTimesNight(timeStamp*1000) + "")
                .limit(count)
                .order("timeStamp")
                .find(TB_Weight.class);
        return tb_weightList;
    }

    /**
     * 获取未处理的数据
     * @return
     */
    public static List<TB_Weight> queryListWeightUnProcess() {
        // Covers every family member of the logged-in uid, newest first, but only rows with
        // isGoToDataView 0.
        List<TB_Weight> tb_weightList = DataSupport.where("uid =? and isGoToDataView=?",
                UserConfig.getInstance().getNewUID() + "", "0")
                .order("timeStamp desc")
                .find(TB_Weight.class);
        return tb_weightList;
    }

    /**
     * 获取对应的历史数据
     * @param timeStamp
     * @param count
     * @return
     */
    public static List<TB_Weight> queryListWeightHistory(long timeStamp, int count) {
        // Pages backwards in time: rows at or before timeStamp, newest first, at most count of
        // them. Because the bound is inclusive, passing the previous page's last timeStamp returns
        // that row again.
        List<TB_Weight> tb_weightList = DataSupport.where("uid =? and timeStamp<= ?and isGoToDataView>=?",
                UserConfig.getInstance().getNewUID() + "", timeStamp + "", "1")
                .limit(count)
                .order("timeStamp desc")
                .find(TB_Weight.class);
        return tb_weightList;
    }

    /**
     * 获取没有上传的数据
     * @return
     */
    public static List<TB_Weight> queryWeightUnUpload() {
        // Rows with isGoToDataView 1 and processType 2, for all family members, newest first.
        List<TB_Weight> tb_weightList = DataSupport.where("uid =? and isGoToDataView=? and processType=?",
                UserConfig.getInstance().getNewUID() + "", "1","2")
                .order("timeStamp desc")
                .find(TB_Weight.class);
        return tb_weightList;
    }

    /**
     * 获取没有上传的数据
     * @return
     */
    public static List<TB_Weight> queryMyWeightUnUploadByDate(long timeStamp) {
        // Limited to the owner's own records (familyUid equals uid), with isGoToDataView 0 or 1
        // and processType 2, up to and including the morning bound. Unlike the other date queries
        // here, timeStamp goes to getTimesMorning without being multiplied by 1000.
        List<TB_Weight> tb_weightList = DataSupport.where("uid =? and familyUid =? and (isGoToDataView=? or isGoToDataView=? )and processType=? and timeStamp<=?",
                UserConfig.getInstance().getNewUID() + "",
                UserConfig.getInstance().getNewUID() + "",
                "0","1","2", Util.getTimesMorning(timeStamp) + "")
                .order("timeStamp desc")
                .find(TB_Weight.class);
        return tb_weightList;
    }
}
