/*
 * Keeps downloaded sleep records (SleepDataDownloadEntity) in the inherited table. queryDatabyDate
 * tells whether a row exists for a DATE and EMAIL, insertSport adds a row, and updateDownData
 * overwrites the row for a date. getDateMax gives the newest stored day of an account as yyyyMMdd.
 * The remaining queries read one day's values by YEAR, MONTH, DAY and EMAIL. The read methods
 * print errors and return null, false or 0 instead.
 */
package com.telrevio.healthy.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telrevio.healthy.moldel.SleepDataDownloadEntity;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.TimeUtil;

import java.sql.SQLException;
import java.util.Calendar;

public class DownloadSleepDataDAO extends BaseDAO<SleepDataDownloadEntity, String> {
	/**
	 * Holds the handle from the latest getDatabase call; each method assigns it before use.
	 */
	private SQLiteDatabase db;

	public DownloadSleepDataDAO(SQLiteOpenHelper sqliteOpenHelper) {
		super(sqliteOpenHelper);
	}

	/**
	 * 睡眠，已经下载的的数据
	 * 
	 * @param downloadEntity
	 */
	public void insertSport(SleepDataDownloadEntity downloadEntity) {
		try {
			db = getDatabase(true);
			try {
				ContentValues values;
				try {
					values = createContentValues(downloadEntity,
							0);
					// db.insert reports failure by returning -1 rather than throwing, and that
					// value is not checked here, so the caller gets no signal.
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
	 * 每条睡眠数据下载完整后更新相应的值
	 * 
	 * @param entity
	 * @param date
	 */
	public void updateDownData(SleepDataDownloadEntity entity, String date) {
		try {
			SQLiteDatabase database = getDatabase(true);
			ContentValues values = createContentValues(entity,
					1);
			// Matches on DATE and the entity's EMAIL, so only this account's row is overwritten.
			String whereClause = "DATE = ? AND EMAIL = ?";
			// The entity must carry an EMAIL value. A null there makes the bind argument null, the
			// update throws, and the catch only prints the error.
			String[] whereArgs = new String[] { date, values.getAsString("EMAIL") };
			database.update(tableName, values, whereClause,
					whereArgs);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 获取上次同步时间
	 * 
	 * @param email
	 */
	public String getDateMax(String email) {
		// Stays null when the account has no rows or when the query fails.
		String lasttime = null;
		try {
			db = getDatabase(false);
			String[] columns = { "YEAR", "MONTH", "DAY", "EMAIL" };
			String selection = " EMAIL=? ";
			String[] selectionargs = new String[] { email };
			// After this descending sort the newest stored day comes first, so only the first row
			// is read.
			String orderBy = "YEAR desc,MONTH desc,DAY desc";
			Cursor c = db.query(tableName, columns, selection,
					selectionargs, null, null, orderBy, null);
			if (c != null) {
				if (c.moveToFirst()) {
					int year = c.getInt(c.getColumnIndex("YEAR"));
					int month = c.getInt(c.getColumnIndex("MONTH"));
					int day = c.getInt(c.getColumnIndex("DAY"));
					Calendar cc = Calendar.getInstance();
					// Calendar months are zero-based, so a stored MONTH of 3 becomes Calendar
					// month 2, which is March. Only the date fields reach the yyyyMMdd string.
					cc.set(year, month - 1, day);

					lasttime = TimeUtil.getDateStrDate(cc, "yyyyMMdd");
				}
			}
			c.close();
		} catch (Exception e) {
			e.printStackTrace();
			lasttime = null;
		}
		return lasttime;
	}

	/**
	 * 根据email和时间查询数据
	 * 
	 * @param date
	 * @param email
	 */
	public boolean queryDatabyDate(String date, String email) {
		LogUtil.i("email = " + email);
		// The result reports whether at least one matching row is stored.
		boolean flag = false;
		try {
			db = getDatabase(false);
			String[] columns = { "DATE","EMAIL" };
			String selection = " DATE=? AND EMAIL=? ";
			String[] selectionargs = new String[] { date, email };
			Cursor c = db.query(tableName, columns, selection,
					selectionargs, null, null, null);
			if (c != null) {
				flag = c.moveToFirst();
				c.close();
			}

		} catch (Exception e) {
			e.printStackTrace();
			flag = false;
		}

		return flag;
	}

	/**
	 * 根据日期和email删除数据
	 * 
	 * @param date
	 */
	public int deleteDatabyDate(String date,String email) {
		int rowCount = 0;
		try {
			db = getDatabase(true);
			String whereClause = " DATE=?"+" AND EMAIL=? ";
			String[] whereArgs = new String[] { date ,email};
			rowCount = db.delete(tableName, whereClause, whereArgs);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rowCount;
	}

	/**
	 * 查询总和
	 */
	public int querySumData(String time, String year, String month, String day,
			String uid) {
		int data = 0;
		try {
			db = getDatabase(false);
			String[] columns = { "SUM(" + time + ") " };
			String selection = " YEAR=? AND MONTH=? AND DAY=? AND EMAIL=? ";
			String[] selectionargs = new String[] { year, month, day, uid };
			Cursor c = db.query(tableName,
					columns, selection, selectionargs, null, null, null);
			if (c != null) {
				if (c.moveToFirst()) {
					data = c.getInt(0);
				}
			}
			c.close();
		} catch (Exception e) {
			e.printStackTrace();
			data = 0;
		}
		return data;
	}

	/**
	 * 查询深睡时间
	 * @param uid
	 * @param year
	 * @param month
	 * @param day
	 */
	public float queryDeepsleeptimeData(String uid, String year, String month,
			String day) {
		float data = 0;
		try {
			db = getDatabase(false);
			String[] columns = {"DEEPSLEEPTIME"};
			String selection = " YEAR=? AND MONTH=? AND DAY=? AND EMAIL=? ";
			String[] selectionargs = new String[] { year, month, day, uid };
			Cursor c = db.query(tableName,
					columns, selection, selectionargs, null, null, null);
			if (c != null) {
				if (c.moveToFirst()) {
					data = c.getFloat(0);
				}
			}
			c.close();
		} catch (Exception e) {
			e.printStackTrace();
			data = 0;
		}
		return data;
	}
	
	/**
	 * 查询浅睡时间
	 * @param uid
	 * @param year
	 * @param month
	 * @param day
	 */
	public float queryLightsleeptimeData(String uid, String year, String month,
			String day) {
		float data = 0;
		try {
			db = getDatabase(false);
			String[] columns = {"LIGHTSLEEPTIME"};
			String selection = " YEAR=? AND MONTH=? AND DAY=? AND EMAIL=? ";
			String[] selectionargs = new String[] { year, month, day, uid };
			Cursor c = db.query(tableName,
					columns, selection, selectionargs, null, null, null);
			if (c != null) {
				if (c.moveToFirst()) {
					data = c.getFloat(0);
				}
			}
			c.close();
		} catch (Exception e) {
			e.printStackTrace();
			data = 0;
		}
		return data;
	}
}
