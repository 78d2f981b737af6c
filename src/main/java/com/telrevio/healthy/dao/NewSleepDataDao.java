/*
 * Persists sleep records per uid and serves them back. Rows are inserted from a
 * NewSleepDataEntity, matched exactly on all key fields to detect duplicates, counted while
 * _uploaded is 0, marked uploaded for a whole uid, and read back as entities within a minute-based
 * window. Each method puts its own handle into the shared db field: writable for writes, readable
 * for reads.
 */
package com.telrevio.healthy.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telrevio.healthy.moldel.NewSleepDataEntity;
import com.telrevio.healthy.util.LogUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class NewSleepDataDao extends BaseDAO<NewSleepDataEntity, Integer> {
	/**
	 * Overwritten by each method before use.
	 */
	private SQLiteDatabase db;

	/**
	 * @param sqliteOpenHelper
	 */
	public NewSleepDataDao(SQLiteOpenHelper sqliteOpenHelper) {
		super(sqliteOpenHelper);
	}



	/**
	 * 持久化睡眠数据
	 *
	 * @param sleepdata
	 */
	public void insertSleepData(NewSleepDataEntity sleepdata) {
		try {
			db = getDatabase(true);
			try {
				try {
					// Checked exceptions from createContentValues are printed and swallowed, and
					// nothing is inserted in that case.
					ContentValues values = createContentValues(sleepdata, 0);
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

	public int query_UPLOAD(String uId) {
		int index = 0;
		try {
			db = getDatabase(false);
			String[] columns = { "COUNT(*)" };
			// Counts the uid's rows that are not yet uploaded. updateExportFlag(String) sets
			// _uploaded to 1 for all of that uid's rows, after which this returns 0 until more
			// rows with _uploaded 0 are inserted.
			String selection = " uid=? AND _uploaded=?";
			String[] selectionargs = { uId,"0" };
			Cursor c = db.query(tableName, columns, selection, selectionargs, null,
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

	/**
	 * 重复
	 * @param uid
	 * @param year
	 * @param month
	 * @param day
	 * @param startTime
	 * @param endTime
	 * @param activityTime
	 * @param type
	 * @return
	 */
	public int queryDataExixt(long uid, int year, int month, int day,
			int startTime, int endTime, int activityTime, int type) {
		int index = 0;
		try {
			db = getDatabase(false);
			String[] columns = { "COUNT(*)" };
			// Every field must match exactly, and a result above 0 means the record already
			// exists. An exception before the count is read leaves 0, which is the same as not
			// found.
			String selection = " uid=? AND year=? and month=? and day=? and start_time=? and end_time=? and activity=? and sleep_type=? ";
			String[] selectionargs = { uid + "", year + "", month + "",
					day + "", startTime + "", endTime + "", activityTime + "",
					type + "" };
			Cursor c = db.query(tableName, columns, selection, selectionargs,
					null, null, null);
			if (c != null && c.moveToFirst()) {
				index = c.getInt(0);
			}
			c.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return index;
	}

	public void updateExportFlag(String uId) {
		try{
			ContentValues values = new ContentValues();
			values.put("_uploaded", 1);

			// Marks every row of the uid at once, not only the rows counted earlier; errors are
			// printed and ignored.
			String whereClause = "uid = ?";
			String[] whereArgs = { uId };
			db = getDatabase(true);
			db.update(tableName, values, whereClause, whereArgs);
		}catch (Exception e){
			e.printStackTrace();
		}
	}


	/**
	 * 查询睡眠数据
	 *
	 * @param uid
	 * @param start
	 * @param end
	 * @return
	 */
	public List<NewSleepDataEntity> query_sleep(String uid, String start,
			String end) {
		try {
			List<NewSleepDataEntity> list = new ArrayList<NewSleepDataEntity>();
			db = getDatabase(false);
			// bound values are cast so they compare numerically like literals
			String sql = "select * from v3_sleep_data where uid= CAST(? AS NUMERIC)"
					+ " and ((((year-2000)*365+month*31+day)*1440+start_time+activity)>= "
					+ "CAST(? AS NUMERIC)"
					+ " ) and "
					+ "((((year-2000)*365+month*31+day)*1440+start_time+activity)<="
					+ "CAST(? AS NUMERIC))";
			// Each row's key counts minutes as if every year had 365 days and every month 31. For
			// example, year 2024, month 3, day 5, start_time 60 and activity 30 give
			// (24*365+3*31+5)*1440+60+30 = 12755610. start and end must use the same formula, and
			// both bounds are inclusive.
			Cursor c = db.rawQuery(sql, new String[] { uid, start, end });
			if (c != null) {
				LogUtil.i("c = " + c.getCount());
				// On an empty cursor moveToFirst leaves it past the last row, so the loop is
				// skipped and an empty list is returned.
				c.moveToFirst();
				while (!c.isAfterLast()) {
					NewSleepDataEntity ssdb = new NewSleepDataEntity();
					ssdb.setUid(c.getLong(c.getColumnIndex("uid")));
					ssdb.setSleep_type(c.getInt(c.getColumnIndex("sleep_type")));
					ssdb.setData_from(c.getString(c.getColumnIndex("data_from")));
					ssdb.setYear(c.getInt(c.getColumnIndex("year")));
					ssdb.setMonth(c.getInt(c.getColumnIndex("month")));
					ssdb.setDay(c.getInt(c.getColumnIndex("day")));
					ssdb.setWeek(c.getInt(c.getColumnIndex("week")));
					ssdb.setStart_time(c.getInt(c.getColumnIndex("start_time")));
					ssdb.setEnd_time(c.getInt(c.getColumnIndex("end_time")));
					ssdb.setActivity(c.getInt(c.getColumnIndex("activity")));
					ssdb.set_uploaded(c.getInt(c.getColumnIndex("_uploaded")));
					ssdb.setReserved(c.getInt(c.getColumnIndex("reserved")));
					list.add(ssdb);
					c.moveToNext();
				}
			}
			c.close();
			return list;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}


}
