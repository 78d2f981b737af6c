/*
 * Tracks upload state for a user's rows in the table that BaseDAO binds to tableName. query_UPLOAD
 * counts the rows still marked _uploaded 0, and updateExportFlag sets every row of that user to 1.
 */
package com.telrevio.healthy.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telrevio.healthy.moldel.NewWeekCompleteEntity;

public class NewWeekCompleteDao extends BaseDAO<NewWeekCompleteEntity, Integer> {

    private SQLiteDatabase db;

    public NewWeekCompleteDao(SQLiteOpenHelper sqliteOpenHelper) {
        super(sqliteOpenHelper);
    }


    /**
     * 查询没有上传的的数量
     */
    public int query_UPLOAD(String uId) {
        int index = 0;
        Cursor c;
        try {
            db = getDatabase(false);
            // COUNT(*) yields one row even when nothing matches, so the result is 0 both when no
            // rows are pending and when the query fails.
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


    public void updateExportFlag(String uId) {
        try {
            ContentValues values = new ContentValues();
            // Every row of the user is flagged, not only the pending ones, so query_UPLOAD returns
            // 0 afterwards.
            values.put("_uploaded", 1);
            String whereClause = "uid = ?";
            String whereArgs[] = {uId};
            db = getDatabase(true);
            db.update(tableName, values, whereClause, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
