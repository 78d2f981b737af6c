/*
 * Stores pushed messages per UID together with their date parts. Callers can check whether a given
 * message text is already stored for a user. They can also delete a user's messages up to a given
 * day of one month, optionally only those whose FLAG1 is below an hour bound.
 */
package com.telrevio.healthy.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telrevio.healthy.moldel.PushSoft;

import java.sql.SQLException;

public class SoftPushDAO extends BaseDAO<PushSoft, String> {

	private SQLiteDatabase db;

	public SoftPushDAO(SQLiteOpenHelper sqliteOpenHelper) {
		super(sqliteOpenHelper);

	}
	public void insertSoft(PushSoft pushSoft)
	{
		try{
			db=getDatabase(true);
			try {
				try {
					ContentValues values=createContentValues(pushSoft, 0);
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
	/**
	 * 查看信息是否存在
	 */
	public int queryMessagePush(String uid, String message) {
		int index = 0;
		Cursor c;
		try {
			db = getDatabase(false);
			String[] columns = { "UID",
					"MESSAGE" };
			String selection = " UID=? AND MESSAGE=? ";
			String selectionargs[] = { uid, message };
			c = db.query(tableName, columns, selection, selectionargs, null,
					null, null);
			if (c != null && c.moveToFirst())
				index = c.getCount();
			c.close();
		} catch (Exception e) {
			e.printStackTrace();
			index = 0;
		}
		return index;
	}
	
	
	public int deleteDatabyDate(String uid, int year, int month, int day,int hour) {
		try {
			int rowCount;
			db = getDatabase(true);
			// Only rows of the given year and month are removed: day 10 clears days 1 to 10 of
			// that month and leaves earlier months alone. Each removed row also needs FLAG1 below
			// hour.
			String whereClause = "UID=? AND YEAR=? AND MONTH=? AND DAY<= ? AND FLAG1<? ";
			String whereArgs[] = { uid, year + "", month + "",day+"",hour+"" };
			rowCount = db.delete(tableName, whereClause, whereArgs);
			return rowCount;
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}
	
	
	public int deleteDatabyDate(String uid, int year, int month, int day) {
		try {
			int rowCount;
			db = getDatabase(true);
			// Same as the overload above but without the FLAG1 bound. It returns the number of
			// deleted rows, or 0 on error.
			String whereClause = "UID=? AND YEAR=? AND MONTH=? AND DAY<= ?  ";
			String whereArgs[] = { uid, year + "", month + "",day+"" };
			rowCount = db.delete(tableName, whereClause, whereArgs);
			return rowCount;
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}
	
	

}
