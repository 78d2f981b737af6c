/*
 * Keeps a daily per-user, per-type usage counter in the local TB_AppStatistics table and sends the
 * older rows to the server. statisticsDrink and statisticsDiet check whether today has any drink
 * or food records for the current user; if so, they write the counter row for type 7 or type 2,
 * using statisticsUseAppCount, getTimeStamp and getStrDate to build it. getUnloadData picks the
 * rows with upload 0 that are at least a day old, and upData sends each one through
 * HttpRetrofitUtil. upLoadDatabase deletes a row by uid, type and day stamp.
 */
package com.telrevio.healthy.biz.statisticsBiz;

import com.telrevio.healthy.SQLiteTable.TB_AppStatistics;
import com.telrevio.healthy.SQLiteTable.react_native_tb.Rn_food_data;
import com.telrevio.healthy.SQLiteTable.react_native_tb.rn_drink_data;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.network.HttpRetrofitUtil;
import com.telrevio.healthy.network.reqpojo.appversion.AppUser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 用户数据统计
 */
public class UserStatisticsBiz {
    public static UserStatisticsBiz mUserStatisticsBiz = null;

    /**
     * Creates the shared instance on the first call. Because the method is synchronized, two
     * threads calling it at the same time still get the same object.
     */
    public static synchronized UserStatisticsBiz getInstance() {
        if (mUserStatisticsBiz == null) {
            mUserStatisticsBiz = new UserStatisticsBiz();
        }
        return mUserStatisticsBiz;
    }

    /**
     * Returns the next counter value for this user and type on today's day stamp. It returns 1
     * when no row exists yet, and the stored count plus one otherwise; for example, a stored count
     * of 3 gives 4. It only reads the table, so the caller must save the new value.
     */
    public int statisticsUseAppCount(long uid, int type) {
        int count = 0;
        long time = getTimeStamp();
        TB_AppStatistics appStatistics = DataSupport.where("uid=? and type=? and time=?", String.valueOf(uid), String.valueOf(type), String.valueOf(time))
                .findLast(TB_AppStatistics.class);
        if (appStatistics == null) {
            count++;
        } else {
            count = appStatistics.getCount() + 1;
        }
        return count;
    }

    /**
     * 用户喝水统计
     */
    public void statisticsDrink() {
        // Counts drink rows for the current user whose record_date equals today's text from
        // getStrDate. If there are none, nothing is written.
        int num = DataSupport.where("uid=? and record_date=?", String.valueOf(UserConfig.getInstance().getNewUID()), getStrDate())
                .count(rn_drink_data.class);
        if (num > 0) {
            TB_AppStatistics app = new TB_AppStatistics();
            app.setUid(UserConfig.getInstance().getNewUID());
            // Every call on a day that has drink records raises the count by one, because the
            // counter is read back from today's row first.
            app.setCount(UserStatisticsBiz.getInstance().statisticsUseAppCount(UserConfig.getInstance().getNewUID(), 7));
            app.setTime(UserStatisticsBiz.getInstance().getTimeStamp());
            app.setRecordDate(UserStatisticsBiz.getInstance().getStrDate());
            app.setType(7);
            app.setUpload(0);
            // LitePal skips fields that hold default values when it updates a row, unless they are
            // named in setToDefault. Naming upload here resets an existing row to 0, so
            // getUnloadData picks it up again.
            app.setToDefault("upload");
            // The where clause matches today's row for this user and type, so the row is updated
            // in place and no second row is added for the same day.
            app.saveOrUpdate("uid=? and time=? and type=?", String.valueOf(UserConfig.getInstance().getNewUID()), String.valueOf(UserStatisticsBiz.getInstance().getTimeStamp()), String.valueOf(7));
        }
    }

    /**
     * 用户饮食是否记录
     */
    public void statisticsDiet() {
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH starts at zero, so 1 is added; March reads 2 and becomes 3. The food
        // table is then queried by its separate year, month and day columns.
        DateUtil d = new DateUtil(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        int year = d.getYear();
        int month = d.getMonth();
        int day = d.getDay();

        int num = DataSupport.where("uid=? and year=? and month=? and day=?", String.valueOf(UserConfig.getInstance().getNewUID()), String.valueOf(year), String.valueOf(month), String.valueOf(day))
                .count(Rn_food_data.class);
        if (num > 0) {
            TB_AppStatistics app = new TB_AppStatistics();
            app.setUid(UserConfig.getInstance().getNewUID());
            app.setCount(UserStatisticsBiz.getInstance().statisticsUseAppCount(UserConfig.getInstance().getNewUID(), 2));
            app.setTime(UserStatisticsBiz.getInstance().getTimeStamp());
            app.setRecordDate(UserStatisticsBiz.getInstance().getStrDate());
            app.setType(2);
            app.setUpload(0);
            app.setToDefault("upload");
            app.saveOrUpdate("uid=? and time=? and type=?", String.valueOf(UserConfig.getInstance().getNewUID()), String.valueOf(UserStatisticsBiz.getInstance().getTimeStamp()), String.valueOf(2));
        }
    }

    /**
     * 获取本地未上传数据
     */
    public List<TB_AppStatistics> getUnloadData() {
        DateUtil d = new DateUtil();
        // Moves the cutoff back one day. Only rows stamped at or before that instant are returned,
        // so the row for the current day, which may still be counted up, is left out.
        d.addDay(-1);
        long time = d.getUnixTimestamp();
        List<TB_AppStatistics> allData = DataSupport.where("uid=? and time<= ? and upload = 0", String.valueOf(UserConfig.getInstance().getNewUID()), String.valueOf(time))
                .find(TB_AppStatistics.class);
        // Turns a null result into an empty list, so upData can call size() without a check.
        if (allData == null) {
            allData = new ArrayList<TB_AppStatistics>();
        }
        return allData;
    }

    /**
     * 上传本地未上传数据
     */
    public void upData() {
        HttpRetrofitUtil httpRetrofitUtil = new HttpRetrofitUtil();
        List<TB_AppStatistics> list = getUnloadData();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                AppUser appUser = new AppUser();
                appUser.setUid(UserConfig.getInstance().getNewUID());
                appUser.setCount(list.get(i).getCount());
                appUser.setRecordDate(list.get(i).getRecordDate());
                // The type number picks the label sent to the server. Rows of any other type, for
                // example 3, are skipped and keep upload 0.
                if (list.get(i).getType() == 1) {
                    httpRetrofitUtil.appUseStatistics("enter", appUser, 1, list.get(i).getTime());
                } else if (list.get(i).getType() == 5) {
                    httpRetrofitUtil.appUseStatistics("bbs", appUser, 5, list.get(i).getTime());
                } else if (list.get(i).getType() == 7) {
                    httpRetrofitUtil.appUseStatistics("drink", appUser, 7, list.get(i).getTime());
                } else if (list.get(i).getType() == 2) {
                    httpRetrofitUtil.appUseStatistics("diet", appUser, 2, list.get(i).getTime());
                } else if (list.get(i).getType() == 6) {
                    httpRetrofitUtil.appUseStatistics("store", appUser, 6, list.get(i).getTime());
                } else if (list.get(i).getType() == 4) {
                    httpRetrofitUtil.appUseStatistics("family", appUser, 4, list.get(i).getTime());
                }
            }
        }
    }

    /**
     * 上传后本地数据库删除当前条数数据
     *
     * @param uid
     * @param type
     * @param time
     */
    public void upLoadDatabase(long uid, int type, long time) {
        // Deletes every row matching the uid, day stamp and type. These are the same three fields
        // that identify a row in saveOrUpdate and that upData passes to appUseStatistics.
        DataSupport.deleteAll(TB_AppStatistics.class, "uid=? and time=? and type=?", String.valueOf(uid), String.valueOf(time), String.valueOf(type));
    }

    public long getTimeStamp() {
        Calendar c = Calendar.getInstance();
        // Builds the day stamp from today's year, month and day with no time of day. Every call on
        // the same day gives the same value, which lets it serve as the row key.
        DateUtil d = new DateUtil(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        return d.getUnixTimestamp();
    }

    public String getStrDate() {
        Calendar c = Calendar.getInstance();
        DateUtil d = new DateUtil(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        // Gives the same day as text. It is compared with record_date in the drink query and
        // stored as recordDate.
        return d.getyyyyMMddDate();
    }
}
