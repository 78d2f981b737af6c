/*
 * Stores and reads sport-session rows through the BaseDAO helpers, keyed by uid and a calendar day
 * kept in separate year, month and day columns. Writers insert a whole entity or mark a user's
 * rows as uploaded, and that flag is what the pending count from query_UPLOAD looks at.
 * query_sporthistory yields padded day keys in the form that query_sport_list takes back to
 * rebuild the sessions of one day. Caught failures are printed and replaced by default results
 * such as 0, false or null.
 */
package com.telrevio.healthy.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telrevio.healthy.json.NewSportDetailJsonParse;
import com.telrevio.healthy.moldel.NewSportDataEntity;
import com.telrevio.healthy.moldel.NewSportDetailData;
import com.telrevio.healthy.util.LogUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class NewSportDataDao extends BaseDAO<NewSportDataEntity, Integer> {

    /**
     * Holds the handle last fetched with getDatabase; each method that uses it assigns it first,
     * so no open state is relied on between calls.
     */
    private SQLiteDatabase db;

    public NewSportDataDao(SQLiteOpenHelper sqliteOpenHelper) {
        super(sqliteOpenHelper);
    }

    /**
     * Converts the entity to column values with BaseDAO's createContentValues and inserts one row.
     * The caught failures are only printed and the insert result is ignored, so the caller cannot
     * tell whether a row was written.
     */
    public void insertSportData(NewSportDataEntity sportdata) {
        try {
            db = getDatabase(true);
            try {
                try {
                    ContentValues values = createContentValues(sportdata, 0);
                    db.insert(tableName, null, values);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询没有上传的的数量
     */
    public int query_UPLOAD(String uId) {
        int index = 0;
        Cursor c;
        try {
            db = getDatabase(false);
            // COUNT(*) returns one row even when nothing matches, so a user with no pending rows
            // gets 0, the same value a failed query gives.
            String[] columns = {"COUNT(*)"};
            String selection = " uid=? AND _uploaded=?";
            String selectionargs[] = {uId, "0"};
            c = db.query(tableName, columns, selection, selectionargs, null,
                    null, null);
            if (c != null && c.moveToFirst()) {
                index = c.getInt(0);
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
            index = 0;
        }
        return index;
    }

    public int query_Calorie(String uid, int year, int month, int day) {
        int index = 0;
        Cursor c;
        try {
            db = getDatabase(false);
            String[] columns = {"sum(calorie) as total"};
            String selection = " uid=? AND year=? and month=? and day=? ";
            String selectionargs[] = {uid, year + "", month + "", day + ""};
            c = db.query(tableName, columns, selection, selectionargs, null,
                    null, null);
            if (c != null && c.moveToFirst()) {
                // SUM over no matching rows is NULL, which getInt reads as 0. getInt also drops
                // any fraction, so a total of 250.6 comes back as 250.
                index = c.getInt(c.getColumnIndex("total"));
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
            index = 0;
        }
        return index;
    }

    /**
     * 查询运动类型+运动时间是否存在
     */
    public boolean querySportTypeAndTimeExist(long uid, int type, int start,
                                              int end, int year, int month, int day) {
        boolean exist = false;
        Cursor c = null;
        try {
            db = getDatabase(false);
            String[] columns = {"COUNT(*)"};
            // All seven columns have to match exactly, so the same start and end times on another
            // day or with another sport type count as a new session.
            String selection = " uid=? AND sport_type=? and start_time=? and end_time=? and year=? and month=? and day=? ";
            String selectionargs[] = {uid + "", type + "", start + "",
                    end + "", year + "", month + "", day + ""};
            c = db.query(tableName, columns, selection, selectionargs, null,
                    null, null);
            if (c != null && c.moveToFirst()) {
                int count = c.getInt(0);
                if (count > 0) {
                    exist = true;
                } else {
                    exist = false;
                }
            }

            c.close();
        } catch (Exception e) {
            // exist is still false here, so a failed lookup reports the session as absent.
            e.printStackTrace();
        }
        return exist;
    }


    public void updateExportFlag(String uId) {
        try {
            ContentValues values = new ContentValues();
            // Every row of the user is set to 1 whatever its current value, so query_UPLOAD
            // returns 0 afterwards until rows with _uploaded 0 are added.
            values.put("_uploaded", 1);
            String whereClause = "uid = ?";
            String whereArgs[] = {uId};
            db = getDatabase(true);
            db.update(tableName, values, whereClause, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取运动历史
     */
    public List<String> query_sporthistory() {
        List<String> list = new ArrayList<String>();
        Cursor c = null;
        try {
            db = getDatabase(false);
            // Reads every user's rows, with no uid filter. The key joins the parts with no
            // separator and month and day padded to two digits, so month 5 and day 7 add "0507"
            // after the year.
            String sql = "select distinct  (year||substr('0'||month,-2)||substr('0'||day,-2)) as dayee  from v3_sport_data";
            // There is no ORDER BY, so the day keys come back in whatever order SQLite produces.
            c = db.rawQuery(sql, null);
            if (c != null) {
                LogUtil.i("c = " + c.getCount());
                for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
                    LogUtil.i("c = " + c.getString(0));
                    list.add(c.getString(0));
                }
            }

            c.close();
        } catch (Exception e) {
            e.printStackTrace();
            // Failure gives null while an empty table gives an empty list, so callers have to
            // handle both.
            return null;
        }
        return list;
    }

    public List<NewSportDataEntity> query_sport_list(String date, Context mContext) {
        List<NewSportDataEntity> list = new ArrayList<NewSportDataEntity>();
        Cursor c = null;
        try {
            db = getDatabase(false);
            // date must be built in the same padded yyyyMMdd form that query_sporthistory
            // returns.
            String sql = "select * from v3_sport_data where (year||substr('0'||month,-2)||substr('0'||day,-2)) = ?";
            LogUtil.i("sql = " + sql);
            c = db.rawQuery(sql, new String[]{String.valueOf(date)});
            if (c != null) {
                LogUtil.i("c = " + c.getCount());
                for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
                    // Only sport type, start and end time, calorie, detail_data and the three date
                    // columns are copied onto the entity; its other fields keep their defaults.
                    NewSportDataEntity entity = new NewSportDataEntity();
                    entity.setSport_type(c.getInt(c.getColumnIndex("sport_type")));
                    entity.setStart_time(c.getInt(c.getColumnIndex("start_time")));
                    entity.setEnd_time(c.getInt(c.getColumnIndex("end_time")));
                    entity.setCalorie(c.getDouble(c.getColumnIndex("calorie")));

                    NewSportDetailJsonParse newSportDetailJsonParse = new NewSportDetailJsonParse();
                    NewSportDetailData newSportDetailData = new NewSportDetailData();
                    try {
                        newSportDetailData = newSportDetailJsonParse.parse(mContext, c.getString(c.getColumnIndex("detail_data")));
                        LogUtil.e("detail_data= ",newSportDetailData.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    LogUtil.e("newSportDetailData=",newSportDetailData.toString());
                    entity.setDetail_data(c.getString(c.getColumnIndex("detail_data")));
                    entity.setYear(c.getInt(c.getColumnIndex("year")));
                    entity.setMonth(c.getInt(c.getColumnIndex("month")));
                    entity.setDay(c.getInt(c.getColumnIndex("day")));

                    list.add(entity);
                }
            }

            c.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return list;
    }


}
