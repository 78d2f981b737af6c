/*
 * Stores sleep records keyed by email and by a year, month and day passed as strings, each with
 * deep and light sleep times and converted and uploaded flags. Callers can test for a day with
 * query_exist or query_CONVERTED, then add it with insertStu or overwrite it with upSleepData.
 * query_TotalSleep reads the combined sleep time of a day. query_UPLOAD and updateExportFlag count
 * a user's pending uploads and then mark them all as uploaded.
 */
package com.telrevio.healthy.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telrevio.healthy.moldel.SleepDuration;
import com.telrevio.healthy.util.LogUtil;

import java.sql.SQLException;

public class SleepDuaDAO extends BaseDAO<SleepDuration,String>{

	/**
	 * Holds the handle last fetched with getDatabase; the methods that use it assign it first.
	 */
	private SQLiteDatabase db;

	public SleepDuaDAO(SQLiteOpenHelper sqliteOpenHelper) {
		super(sqliteOpenHelper);
	
	}
	
	
	/**
	 * Converts the record with BaseDAO's createContentValues and inserts one row. The caught
	 * failures are only printed, so the caller gets no result.
	 */
	public void insertStu(SleepDuration sleepDuration)
	{
		try{
			db=getDatabase(true);
			try {
				try {
					ContentValues values=createContentValues(sleepDuration, 0);
					db.insert(tableName, null, values);
				} catch (SQLException e) {
					e.printStackTrace();
				}

			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		catch(IllegalArgumentException e){
			e.printStackTrace();
		}
	}
	
	
	public int query_CONVERTED(String email, String year, String month, String day)
	{
		int index = 0;
		Cursor c;
		try{
			db = getDatabase(false);
			String[] columns = {"COUNT(*)"};
			// Counts every row for the email and day, whatever its _CONVERTED value.
			String selection = " EMAIL=? AND YEAR=? AND MONTH=? AND DAY=? ";
			String selectionargs[] = { email, year, month, day};
			c = db.query(tableName, columns, selection, selectionargs, null, null, null);
			if(c != null && c.moveToFirst())
				index = c.getInt(0);
			c.close();
		}catch (Exception e) {
			e.printStackTrace();
			index = 0;
		}
		return index;
	}
	
	public float query_TotalSleep(String email, String year, String month, String day)
	{
		float index = 0;
		Cursor c;
		try{
			db = getDatabase(false);
			String[] columns = {"DEEPSLEEPTIME", "LIGHTSLEEPTIME"};
			String selection = " EMAIL=? AND YEAR=? AND MONTH=? AND DAY=? ";
			String selectionargs[] = { email, year, month, day};
			c = db.query(tableName, columns, selection, selectionargs, null, null, null);
			// Only the first matching row is read. If a day has two rows and the first holds 3.5
			// deep and 2.0 light, the result is 5.5 whatever the second row holds.
			if(c != null && c.moveToFirst()){
				float temp1 = c.getFloat(c.getColumnIndex("DEEPSLEEPTIME"));
				float temp2 = c.getFloat(c.getColumnIndex("LIGHTSLEEPTIME"));
				index = temp1 + temp2;
			}
			c.close();
		}catch (Exception e) {
			e.printStackTrace();
			index = 0;
		}
		return index;
	}
	
	public float query_exist(String email, String year, String month, String day)
	{
		float index = 0;
		Cursor c;
		try{
			db = getDatabase(false);
			// Gives the same count as query_CONVERTED but widened to float; 0 means no row for
			// that day.
			String[] columns = {" count(*) "};
			String selection = " EMAIL=? AND YEAR=? AND MONTH=? AND DAY=? ";
			String selectionargs[] = { email, year, month, day};
			c = db.query(tableName, columns, selection, selectionargs, null, null, null);
			if(c != null && c.moveToFirst()){
				index = c.getInt(0);
			}
			c.close();
		}catch (Exception e) {
			e.printStackTrace();
			index = 0;
		}
		return index;
	}
	
	public void upSleepData(String email, SleepDuration entity, String year, String month, String day)
	{
		try{
			ContentValues values = new ContentValues();
            values.put("EMAIL", entity.getEmail());
            values.put("YEAR", entity.getYear());
            values.put("MONTH", entity.getMonth());
            values.put("DAY", entity.getDay());
            values.put("TIME", entity.getTime());
            values.put("_CONVERTED", entity.get_converted());
            values.put("_UPLOADED", entity.get_uploaded());
            values.put("DEEPSLEEPTIME", entity.getDeepSleepTime());
            values.put("LIGHTSLEEPTIME", entity.getLightSleepTime());
			// The row is matched by the email and date arguments, while EMAIL, YEAR, MONTH and DAY
			// are also written from the entity, so entity values that differ move the row to that
			// key.
			String whereClause = "EMAIL = ? AND YEAR=? AND MONTH=? AND DAY=? ";
			String whereArgs[] = { email, year, month, day};
			SQLiteDatabase database = getDatabase(true);
			database.update(tableName, values, whereClause, whereArgs);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
    /**
     * 查询没有上传的的数量
     */
    public int query_UPLOAD(String email){
        int index = 0;
        Cursor c;
        try{
            db = getDatabase(true);
            // This query names TB_SLEEP_DATA directly rather than tableName.
            String sql = "select COUNT(*) as index_ from TB_SLEEP_DATA where email=?"
                    + " AND _uploaded=0";
            LogUtil.i(sql);
            c = db.rawQuery(sql, new String[]{ String.valueOf(email) });
            if(c != null && c.moveToFirst())
                index = c.getInt(c.getColumnIndex("index_"));
            c.close();
        }catch (Exception e) {
            e.printStackTrace();
            // This count returns -1 on failure, so callers can tell an error apart from zero
            // pending rows.
            index = -1;
        }
        return index;
    }
    
    public void updateExportFlag(String email){
		try {
			ContentValues values = new ContentValues();
			// Every row of the email is set to 1 whatever its current value, so query_UPLOAD
			// returns 0 afterwards.
			values.put("_UPLOADED", 1);
			String whereClause = "EMAIL = ?";
			String whereArgs[] = { email };
			db = getDatabase(true);
			db.update(tableName, values, whereClause, whereArgs);
		} catch (Exception e) {
			e.printStackTrace();
		}
	
	}

	
}
