/*
 * Manages sleep records downloaded into TB_SLEEP_DOWNLOAD_DATA, each tied to one account by EMAIL.
 * Rows are found either by a DATE string or by separate YEAR, MONTH and DAY fields. The methods
 * check for, delete, update or sum rows, or read a single day's deep and light sleep values.
 * getDateMax reports the newest stored day as a yyyyMMdd string. Each method catches its own
 * exceptions and falls back to null, false or 0.
 */
package com.telrevio.healthy.biz.V3SportDataBiz;

import com.telrevio.healthy.SQLiteTable.TB_SLEEP_DOWNLOAD_DATA;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.TimeUtil;

import java.util.Calendar;
import java.util.List;

import org.litepal.crud.DataSupport;

public class V3_downSleepData_biz {
    // 更新下载的睡眠数据
    public void updateDownData(TB_SLEEP_DOWNLOAD_DATA entity, String date) {
        try {
            // Matches on DATE and the entity's EMAIL, so only this account's rows are updated.
            entity.updateAll("DATE = ? AND EMAIL = ?", date, entity.getEmail());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getDateMax(String uid) {
        String date = null;
        // Sorting by year, month and day descending puts the latest day first, so c.get(0) is the
        // most recent record for the account.
        String sql = "year desc,month desc,day desc";

        try {

            List<TB_SLEEP_DOWNLOAD_DATA> c = DataSupport.where(" email=? ", uid).order(sql).find(TB_SLEEP_DOWNLOAD_DATA.class);
            if (c.size() > 0) {
                TB_SLEEP_DOWNLOAD_DATA sleepDownloadData = c.get(0);
                int year = sleepDownloadData.getYear();
                int month = sleepDownloadData.getMonth();
                int day = sleepDownloadData.getDay();
                Calendar cc = Calendar.getInstance();
                // Calendar months start at 0, so a stored month of 3 is set as 2; the formatted
                // string shows it as 03 again.
                cc.set(year, month - 1, day);
                date = TimeUtil.getDateStrDate(cc, "yyyyMMdd");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // null when the account has no rows or the query fails.
        return date;
    }

    // 查询
    public boolean queryDatabyDate(String date, String uid) {
        LogUtil.i("email = " + uid);
        boolean isExist = false;
        try {

            List<TB_SLEEP_DOWNLOAD_DATA> c = DataSupport.where(" DATE=? AND EMAIL=? ", date, uid).find(TB_SLEEP_DOWNLOAD_DATA.class);
            int num = c.size();
            if (num > 0) {
                isExist = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isExist;
    }

    public int deleteDatabyDate(String date, String uid) {// 删除符合的记录
        int num = 0;
        try {
            TB_SLEEP_DOWNLOAD_DATA orm = new TB_SLEEP_DOWNLOAD_DATA();
            // Returns the number of rows removed for that date and account; 0 if none matched or
            // the delete failed.
            num = DataSupport.deleteAll(TB_SLEEP_DOWNLOAD_DATA.class, " DATE=? AND EMAIL=? ", date, uid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return num;
    }

    public int querySumData(String columnName, String year, String month, String day, String uid) {
        int sum = 0;
        try {
            // columnName is summed over every row of that account and day, so several rows for one
            // day are added together.
            sum = DataSupport.where(" YEAR=? AND MONTH=? AND DAY=? AND EMAIL=? ", year, month, day, uid).sum(TB_SLEEP_DOWNLOAD_DATA.class, columnName, int.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sum;
    }

    // 计算数据库深度睡眠时间
    public float queryDeepsleeptimeData(String uid, String year, String month, String day) {
        float sum = 0;
        try {

            List<TB_SLEEP_DOWNLOAD_DATA> c = DataSupport.where(" YEAR=? AND MONTH=? AND DAY=? AND EMAIL=? ", year, month, day, uid).find(TB_SLEEP_DOWNLOAD_DATA.class);
            if (c.size() > 0) {
                // Only the first row of the day is read, unlike querySumData, which adds up all of
                // them.
                sum = c.get(0).getDeepSleepTime();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sum;
    }

    /**
     * Same lookup as queryDeepsleeptimeData, but reads the light sleep field; 0 when the day has
     * no row.
     */
    public float queryLightsleeptimeData(String uid, String year, String month, String day) {
        float sum = 0;
        try {
            List<TB_SLEEP_DOWNLOAD_DATA> c = DataSupport.where(" YEAR=? AND MONTH=? AND DAY=? AND EMAIL=? ", year, month, day, uid).find(TB_SLEEP_DOWNLOAD_DATA.class);
            if (c.size() > 0) {
                TB_SLEEP_DOWNLOAD_DATA obj = c.get(0);
                sum = obj.getLightSleepTime();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sum;
    }
}
