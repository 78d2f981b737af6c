/*
 * Stores and reads per-user body-measurement records through the BaseDAO helpers, matching rows by
 * uid and time_stamp. The single-record lookups sort one user's rows and copy the first row's
 * columns into a new TB_weight, while the list lookup hands off to the inherited query. The
 * deletes and the existence check filter on time_stamp, and an _uploaded column is counted and
 * then set for each user. Every method except insertSport catches any Exception and returns null,
 * zero, false or an empty list instead.
 */
package com.telrevio.healthy.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telrevio.healthy.moldel.TB_weight;
import com.telrevio.healthy.util.LogUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class WeightDAO extends BaseDAO<TB_weight, String> {
    /**
     * Holds the database returned by the most recent getDatabase call; each method that uses it
     * reassigns it first, so no method depends on a value left by another.
     */
    private SQLiteDatabase db;

    public WeightDAO(SQLiteOpenHelper sqliteOpenHelper) {
        super(sqliteOpenHelper);
    }

    /**
     * 查询指定用户最新的一条身体记录
     *
     * @param uid
     * @return TB_weight，出错时为 null
     */

    public TB_weight queryTB_weight_dateMax(long uid) {

        // Created before the query so that a user with no rows gets an empty TB_weight with
        // default field values; null is returned only when an exception occurs.
        TB_weight ptemp = new TB_weight();
        try {
            db = getDatabase(true);
            String columns[] = new String[]{" * "};
            String selection = " uid=? ";
            String[] selectionargs = new String[]{uid + ""};
            // Rows are sorted newest first and only the first one is read, so stamps 100, 300 and
            // 200 yield the record stamped 300.
            Cursor c = db.query(this.tableName, columns, selection, selectionargs, null, null, " time_stamp desc");
            try {
            if (c != null && c.moveToFirst()) {
                float bmi = c.getFloat(c.getColumnIndex("bmi"));
                float weight = c.getFloat(c.getColumnIndex("weight"));
                long time_stamp = c.getLong(c.getColumnIndex("time_stamp"));
                float bone = c.getFloat(c.getColumnIndex("bone"));
                float fat = c.getFloat(c.getColumnIndex("fat"));
                float muscle = c.getFloat(c.getColumnIndex("muscle"));
                int scale_calo = c.getInt(c.getColumnIndex("scale_calo"));
                int scale_viscera = c.getInt(c.getColumnIndex("scale_viscera"));
                float water = c.getFloat(c.getColumnIndex("water"));

                ptemp.setBmi(bmi);

                ptemp.setWeight(weight);
                ptemp.setTime_stamp(time_stamp);
                ptemp.setBone(bone);
                ptemp.setFat(fat);
                ptemp.setMuscle(muscle);
                ptemp.setScale_calo(scale_calo);
                ptemp.setScale_viscera(scale_viscera);
                ptemp.setWater(water);

            }
            } finally {
                // Runs in finally so the cursor is closed even when reading a column throws,
                // before the outer catch turns that failure into null.
                if (c != null) {
                    c.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A null result means the lookup failed, which differs from the empty object returned
            // when nothing matched.
            ptemp = null;
        }

        return ptemp;
    }


    // 查询指定用户体重最大的一条记录
    public TB_weight queryTB_weight_Max(long uid) {

        TB_weight ptemp = new TB_weight();
        try {
            db = getDatabase(true);
            String columns[] = new String[]{" * "};
            String selection = " uid=? ";
            String[] selectionargs = new String[]{uid + ""};
            // Sorting by weight descending makes the first row the heaviest record; with equal
            // weights, SQL does not fix which tied row comes first.
            Cursor c = db.query(this.tableName, columns, selection, selectionargs, null, null, " weight desc");
            try {
            if (c != null && c.moveToFirst()) {
                float bmi = c.getFloat(c.getColumnIndex("bmi"));
                float weight = c.getFloat(c.getColumnIndex("weight"));
                long time_stamp = c.getLong(c.getColumnIndex("time_stamp"));
                float bone = c.getFloat(c.getColumnIndex("bone"));
                float fat = c.getFloat(c.getColumnIndex("fat"));
                float muscle = c.getFloat(c.getColumnIndex("muscle"));
                int scale_calo = c.getInt(c.getColumnIndex("scale_calo"));
                int scale_viscera = c.getInt(c.getColumnIndex("scale_viscera"));
                float water = c.getFloat(c.getColumnIndex("water"));

                ptemp.setBmi(bmi);

                ptemp.setWeight(weight);
                ptemp.setTime_stamp(time_stamp);
                ptemp.setBone(bone);
                ptemp.setFat(fat);
                ptemp.setMuscle(muscle);
                ptemp.setScale_calo(scale_calo);
                ptemp.setScale_viscera(scale_viscera);
                ptemp.setWater(water);

            }
            } finally {
                if (c != null) {
                    c.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ptemp = null;
        }

        return ptemp;
    }


    /**
     * 获取指定人身体信息
     *
     * @param uid
     * @return List<TB_weight>
     */
    public List<TB_weight> getTB_weightList(long uid) {
        List<TB_weight> mlist = new ArrayList<TB_weight>();
        try {
            String columns[] = new String[]{" * "};
            String selection = " uid=? ";
            String[] selectionArgs = new String[]{uid + ""};
            // Rows are returned newest first, and the inherited query builds the list; on an
            // exception the empty list created above is returned.
            mlist = query(columns, selection, selectionArgs, null, null, " time_stamp desc", null);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return mlist;

    }


    /**
     * 删除时间戳在 (stamp, timeStamp) 区间内的人体体征记录
     *
     * @param timeStamp
     * @param stamp
     * @return 删除的行数
     */
    public int deletebytimeStamp(String timeStamp, String stamp) {
        int del = 0;
        try {
            db = getDatabase(true);
            // Both bounds are exclusive and uid is not filtered, so this removes every user's rows
            // in the range. The first argument is the upper bound: with timeStamp "500" and stamp
            // "100", rows stamped 100 or 500 stay.
            String where = " time_stamp< ? AND time_stamp> ? ";
            String[] whereValue = new String[]{timeStamp, stamp};

            del = db.delete(tableName, where, whereValue);


        } catch (Exception e) {
            e.printStackTrace();
        }

        return del;
    }

    /**
     * Counts this user's rows whose _uploaded is 0, meaning rows not yet marked by
     * updateExportFlag, and returns 0 when the query fails.
     */
    public int query_UPLOAD(String uid) {

        int index = 0;
        try {
            db = getDatabase(false);
            String[] columns = {"COUNT(*)"};
            String selection = " uid=? AND _uploaded=?";
            String[] selectionargs = {uid, "0"};
            Cursor c = db.query(tableName, columns, selection, selectionargs, null, null, null);
            if (c != null && c.moveToFirst()) {
                index = c.getInt(0);
            }
            c.close();
            LogUtil.i("index = " + index + "//uid = " + uid);
        } catch (Exception e) {
            e.printStackTrace();
            index = 0;
        }
        return index;
    }

    public void updateExportFlag(String uid) {
        try {

            ContentValues values = new ContentValues();
            // Sets the flag on all of the user's rows whatever their current value, so
            // query_UPLOAD reports 0 for that user afterwards.
            values.put("_uploaded", 1);
            String where = "uid = ?";
            String[] whereValue = new String[]{uid};
            db = getDatabase(true);
            db.update(tableName, values, where, whereValue);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean queryDatabyDate(long time_stamp, long uid) {
        boolean rid = false;
        try {

            db = getDatabase(false);
            String columns[] = new String[]{"time_stamp", "uid"};
            // Checks for an exact match on both the stamp and the uid, so the same stamp under
            // another user does not count.
            String selection = " time_stamp=? AND uid=? ";
            String[] selectionargs = new String[]{time_stamp + "", uid + ""};
            Cursor c = db.query(this.tableName, columns, selection, selectionargs, null, null, null);
            if (c != null) {
                rid = c.getCount() > 0;
                c.close();
            }
        } catch (Exception e) {

            e.printStackTrace();
            rid = false;
        }
        return rid;

    }

    public int deleteDatabyDate(long time_stamp, long uid) {
        int del = 0;
        try {

            db = getDatabase(true);
            String where = " time_stamp=? AND uid=? ";
            String[] whereValue = new String[]{time_stamp + "", uid + ""};
            // Returns the number of rows removed, or 0 when the delete throws.
            del = db.delete(tableName, where, whereValue);


        } catch (Exception e) {
            e.printStackTrace();
        }

        return del;

    }

    public void insertSport(TB_weight tempWeight) {
        try {

            db = getDatabase(true);
            ContentValues values;
            try {
                // createContentValues comes from BaseDAO and builds the column map from the
                // record's fields; the return value of insert is not checked, so a failed insert
                // goes unreported to the caller.
                values = createContentValues(tempWeight, 0);

                db.insert(tableName, null, values);

            } catch (SQLException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

    }


}
