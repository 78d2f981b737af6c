/*
 * Reads and writes per-day sleep summaries in TB_v2_sleep_data through LitePal, keyed by EMAIL
 * plus YEAR, MONTH and DAY. Lookups count rows or total light plus deep sleep for one day or for a
 * run of days, and upSleepData writes an entity's values over the matching rows. query_UPLOAD and
 * updateExportFlag work as a pair: the first counts rows with _uploaded=0, and the second sets
 * _uploaded to 1 on every row for the email, so a count taken afterwards returns 0. Most methods
 * catch their own exceptions and return their default.
 */
package com.telrevio.healthy.biz.V3SportDataBiz;

import android.database.Cursor;

import com.telrevio.healthy.SQLiteTable.TB_v2_sleep_data;

import java.util.List;

import org.litepal.crud.DataSupport;

public class V2_sleepData_biz {

    /**
     * Number of rows for that email and day; 0 when there are none or when the query throws.
     */
    public int query_CONVERTED(String uid, String year, String month, String day) {
        int index = 0;
        try {
            index = DataSupport.where(" EMAIL=? AND YEAR=? AND MONTH=? AND DAY=? ", uid, year, month, day).count(TB_v2_sleep_data.class);
        } catch (Exception e) {
            e.printStackTrace();
        }


        return index;
    }

    // 根据日期查一天的睡眠数据
    public float query_TotalSleep(String uid, String year, String month, String day) {
        float index = 0;

        try {
            List<TB_v2_sleep_data> c = DataSupport.where(" EMAIL=? AND YEAR=? AND MONTH=? AND DAY=? ", uid, year, month, day).find(TB_v2_sleep_data.class);
            if (c.size() > 0) {
                // Only the first matching row is read, so any further rows for the same day are
                // ignored; with no rows the result stays 0.
                TB_v2_sleep_data entity = c.get(0);
                index = entity.getLightSleepTime() + entity.getDeepSleepTime();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }


        return index;
    }

    /**
     * Same count as query_CONVERTED, returned as a float.
     */
    public float query_exist(String uid, String year, String month, String day) {
        float index = 0;

        try {
            index = DataSupport.where(" EMAIL=? AND YEAR=? AND MONTH=? AND DAY=? ", uid, year, month, day).count(TB_v2_sleep_data.class);

        } catch (Exception e) {
            e.printStackTrace();
        }


        return index;
    }

    public float query_week_time(String uid, String year, String month, String day) {
        float index = 0;
        // DAY>=? keeps the same year and month, so the total covers the given day through the last
        // stored day of that month; exceptions from this query reach the caller.
        List<TB_v2_sleep_data> c = DataSupport.where(" EMAIL=? AND YEAR=? AND MONTH=? AND DAY>=? ", uid, year, month, day).find(TB_v2_sleep_data.class);
        for (int i = 0; i < c.size(); i++) {
            index += c.get(i).getDeepSleepTime() + c.get(i).getLightSleepTime();
        }
        return index;
    }

    public void upSleepData(String uid, TB_v2_sleep_data entity, String year, String month, String day) {
        try {
            entity.updateAll("EMAIL = ? AND YEAR=? AND MONTH=? AND DAY=? ", uid, year, month, day);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 查询需要导出的数据量
     */
    public int query_UPLOAD(String uid) {
        int index = 0;
        try {
            // Returns -1 on failure, which callers can tell apart from a real count of 0.
            String mySql = "select COUNT(*) as index_ from tb_v2_sleep_data where email=? AND _uploaded=0";
            Cursor c = DataSupport.findBySQL(mySql, uid);
            if (c != null && c.moveToFirst()) {
                index = c.getInt(c.getColumnIndex("index_"));
            }
            c.close();
        } catch (Exception e) {
            index = -1;
            e.printStackTrace();
        }
        return index;
    }

    /**
     * 更新导出标志
     */
    public void updateExportFlag(String uid) {
        try {
            TB_v2_sleep_data mySportData = new TB_v2_sleep_data();
            mySportData.set_uploaded(1);
            mySportData.updateAll("EMAIL = ?", uid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
