/*
 * Queries sleep segments in TB_v3_sleep_data for upload counts, duplicate checks and time-range
 * reads; each segment has a start_time, end_time, activity and sleep_type on a year/month/day. The
 * duplicate checks match a segment either on every identifying column or on unique_id. A static
 * overload checks Rn_sleep_data_initial instead and compares timestamps through SQLite datetime().
 * query_sleep runs raw SQL over a minute-based key built from the date fields and copies each
 * cursor row into a new entity. Numeric arguments are turned into strings before binding, and
 * failures are logged and leave the default result.
 */
package com.telrevio.healthy.biz.V3SportDataBiz;

import android.database.Cursor;

import com.telrevio.healthy.SQLiteTable.TB_v3_sleep_data;
import com.telrevio.healthy.SQLiteTable.react_native_tb.Rn_sleep_data_initial;
import com.telrevio.healthy.util.LogUtil;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class V3_sleepData_biz {

     public int query_UPLOAD(String uid) {
        int index = 0;
        try {
            // Counts the rows for this email that are still marked _uploaded=0; also returns 0 on
            // failure.
            index = DataSupport.where(" email=? AND _uploaded=?", uid, "0").count(TB_v3_sleep_data.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return index;
    }

    // 查数据是否存
    public int queryDataExixt(long uid, int year, int month, int day, int actIDnow, int actIDnowET,int sleep_actactivity,int sleep_type) {
        int index = 0;
        try {

            // All eight columns must match for a row to count, so a segment that differs only in
            // activity or sleep_type counts as new.
            index = DataSupport.where(" uid=? AND year=? and month=? and day=? and start_time=? and end_time=? and activity=? and sleep_type=? ",
                    uid + "", year + "",month+"", day+"", actIDnow+"", actIDnowET + "",sleep_actactivity+"",sleep_type+"").count(TB_v3_sleep_data.class);
            
            
        } catch (Exception e) {
            e.printStackTrace();
        }
        return index;
    }

    // 查数据是否存
    public static int queryDataExixt(String uid, String start_time, String end_time, int sleep_type) {
        int index = 0;
        try {

            // Applying datetime() to both sides normalizes the text, so values SQLite reads as the
            // same moment match even when written differently, such as with or without seconds;
            // text datetime() cannot parse yields NULL and never matches.
            index = DataSupport.where(" uid = ? and  datetime(start_time) = datetime(?) and datetime(end_time) = datetime(?) and sleep_type= ? ",
                	    uid + "", start_time + "",end_time + "", sleep_type+"").count(Rn_sleep_data_initial.class);
            
            
        } catch (Exception e) {
            e.printStackTrace();
        }
        return index;
    }

    /**
     * 更新导出标志
     */
    public void updateExportFlag(String uid) {
        try {
            TB_v3_sleep_data mySportData = new TB_v3_sleep_data();
            mySportData.set_uploaded(1);
            // Sets _uploaded to 1 on every row with this uid.
            mySportData.updateAll("uid = ?", uid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //开始时间到结束时间的所有睡眠数据
    public List<TB_v3_sleep_data> query_sleep(String localId, String start_time, String end_time) {
        List<TB_v3_sleep_data> queryList = new ArrayList<>();

        try {
            // The key packs the date into a day number, (year-2000)*372+month*31+day, with 31
            // slots per month and 372 per year. It scales that to minutes and adds start_time plus
            // activity: a day number of 404 with 90 minutes gives 404*1440+90 = 581850. Callers
            // must pass bounds in this same encoding; CAST AS NUMERIC makes the bound strings
            // compare as numbers.
            String mySql = "select * from tb_v3_sleep_data where uid= ? and " + "((((year-2000)*372+month*31+day)*1440+start_time+activity)>= CAST(? AS NUMERIC))" + " and " + "((((year-2000)*372+month*31+day)*1440+start_time+activity)<= CAST(? AS NUMERIC))";
            long s=System.currentTimeMillis();
            Cursor c = DataSupport.findBySQL(mySql, localId, start_time, end_time);
            if (c != null) {
                LogUtil.i("c = " + c.getCount());
                // Reading starts at the first row; on an empty cursor isAfterLast is already true,
                // and the list stays empty.
                c.moveToFirst();
                while (!c.isAfterLast()) {
                    TB_v3_sleep_data mySportData = new TB_v3_sleep_data();
                    long uid = c.getLong(c.getColumnIndex("uid"));
                    mySportData.setUid(uid);
                    mySportData.setSleep_type(c.getInt(c.getColumnIndex("sleep_type")));
                    mySportData.setData_from(c.getString(c.getColumnIndex("data_from")));
                    mySportData.setYear(c.getInt(c.getColumnIndex("year")));
                    mySportData.setMonth(c.getInt(c.getColumnIndex("month")));
                    mySportData.setDay(c.getInt(c.getColumnIndex("day")));
                    mySportData.setWeek(c.getInt(c.getColumnIndex("week")));
                    mySportData.setStart_time(c.getInt(c.getColumnIndex("start_time")));
                    mySportData.setEnd_time(c.getInt(c.getColumnIndex("end_time")));
                    mySportData.setActivity(c.getInt(c.getColumnIndex("activity")));
                    mySportData.set_uploaded(c.getInt(c.getColumnIndex("_uploaded")));
                    mySportData.setReserved(c.getInt(c.getColumnIndex("reserved")));
                    queryList.add(mySportData);
                    c.moveToNext();
                }

            }
            c.close();
            // Logs how many milliseconds the query and copy took.
            KLog.e("原始查找 耗时 "+(System.currentTimeMillis()-s));
        } catch (Exception e) {
            e.printStackTrace();
        }
       
        return queryList;
    
    }


    /** The number of the user's sleep records with this unique_id. */
    public int queryDataExistByid(long uid, String unique_id) {
        int index = 0;
        try {
            index = DataSupport.where(" uid=? and unique_id=? ", uid + "", unique_id).count(TB_v3_sleep_data.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return index;
    }
}
