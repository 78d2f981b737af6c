/*
 * Stores and reads daily sport records (Day_0x23) in the table named by the inherited tableName,
 * using the helper passed in by DaoFactory. Updates and counts select rows by DATE plus EMAIL.
 * Upload tracking uses TIMESTAMP: queryNotExportCount counts rows with _UPLOADED = 0, and
 * updateExportFlag sets the flag to 1. Each method that uses the shared db field fetches it from
 * getDatabase first. Most methods print errors and return 0, while insertDay_0x23 rethrows.
 */
package com.telrevio.healthy.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telrevio.healthy.moldel.Day_0x23;

import java.sql.SQLException;

/**
 * description ： 记录未上传数据的处理
 */
public class DialySportDAO extends BaseDAO<Day_0x23, String> {
    /**
     * Holds the handle from the latest getDatabase call; every method that uses it assigns it
     * first, so nothing depends on its earlier value.
     */
    private SQLiteDatabase db;

    public DialySportDAO(SQLiteOpenHelper sqliteOpenHelper) {
        super(sqliteOpenHelper);
    }

    /**
     * 每天的运动数据
     * 
     * @param dialoy
     */
    public void insertDay_0x23(Day_0x23 dialoy) {
        // Errors are printed and rethrown unchecked, so the caller learns that the insert failed.
        try {
            db = getDatabase(true);
            try {
                ContentValues values;
                try {
                    values = createContentValues(dialoy, 0);
                    // insertOrThrow signals failure with android.database.SQLException, which is
                    // unchecked and differs from the java.sql.SQLException caught below, so an
                    // insert failure passes straight to the caller.
                    db.insertOrThrow(tableName, null,
                            values);
                } catch (SQLException e) {
                    e.printStackTrace();
                    throw new IllegalStateException(e);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                throw new IllegalStateException(e);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            throw e;
        }

    }

    /**
     * 更新已经导出的运动数据
     * 
     */
    public int updateExportFlag(Long timeStamp) {
        int rowCount = 0;
        try {
            db = getDatabase(true);
            ContentValues values = new ContentValues();
            values.put("_UPLOADED", 1);
            String whereClause = "TIMESTAMP = ?";
            String[] whereArgs = new String[]{timeStamp+""};
            rowCount = db.update(tableName, values,
                    whereClause, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rowCount;
    }
    
    
    public int updateDialySportTime(String date,int sporttime,String email) {
        // Matches on DATE and EMAIL, so only this account's row on that date gets the new SPORTTIME.
        int rowCount = 0;
        try {
            ContentValues values = new ContentValues();
            values.put("SPORTTIME", sporttime);
            String whereClause = "DATE = ? AND EMAIL=? ";
            String[] whereArgs = new String[]{date, email};
            db = getDatabase(true);
            rowCount = db.update(tableName,values,
                    whereClause, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return rowCount;
    }

    /**
     * 时间戳查询未同步到服务器的数量
     * 
     * @return 未同步到服务器的数量
     */
    public int queryNotExportCount(long sTime, long eTime) {
        // -1 is returned only when no row is read from the cursor, which keeps it apart from a
        // real count of 0.
        int count = -1;
        String colums[] = {"COUNT(*) AS COUNT"};
        // Both bounds are exclusive. For example, sTime 100 and eTime 200 count unuploaded rows
        // with TIMESTAMP from 101 to 199.
        String selection = " TIMESTAMP < " + "'" + eTime + "'" + " AND "
                + "TIMESTAMP > " + "'" + sTime + "'" + " AND "
                + " _UPLOADED = 0";
        Cursor cursor = null;
        // The database and the query are taken outside the try, so an error there reaches the
        // caller instead of producing -1.
        db = getDatabase(false);
        cursor = db.query(tableName, colums,
                selection, null, null, null, null, null);
        try {
            if (cursor != null) {
                int countIndex = cursor.getColumnIndex("COUNT");
                // Only the first row is read, and COUNT(*) yields exactly one row.
                while (cursor.moveToNext()) {
                    count = cursor.getInt(countIndex);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return count;
    }

    /**
     * 查询某字段的记录数
     */
    public int querySumByFlag(String flag, String date, String email) {
        int sumCount = 0;
        try {
            db = getDatabase(false);
            String[] columns = {"COUNT(" + flag + ") "};
            String selection = " DATE=? AND EMAIL=? ";
            String[] selectionargs = new String[]{date, email};
            Cursor c = db.query(tableName, columns, selection,
                    selectionargs, null, null, null);
            if (c != null) {
                if (c.moveToFirst()) {
                    sumCount = c.getInt(0);
                }
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
            sumCount = 0;
        }
        return sumCount;
    }

    /**
     * 更新已存在的数据
     * 
     * @param dialoy
     */
    public void updateExistData(Day_0x23 dialoy, String date, String email) {
        try {
            SQLiteDatabase database = getDatabase(true);
            ContentValues values = createContentValues(dialoy,
                    1);
            String whereClause = "DATE = ? AND EMAIL=? ";
            String[] whereArgs = new String[]{date, email};
            database.update(tableName, values, whereClause, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除时间戳之前的数据
     * 
     * @param time 时间戳
     */
    public int deleteDatabyDate(String time) {
        int rowCount = 0;
        try {
            db = getDatabase(true);
            String whereClause = " TIMESTAMP" + "< ?";
            String[] whereArgs = new String[]{time};
            rowCount = db.delete(tableName,
                    whereClause, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rowCount;
    }

}
