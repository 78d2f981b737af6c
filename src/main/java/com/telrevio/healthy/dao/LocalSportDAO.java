/*
 * Stores timestamped records with YEAR, MONTH, DAY, HOUR and MINUTE columns and answers aggregate
 * questions about them: SUM, AVG or COUNT of a caller-chosen column over rows that match date
 * parts, FLAG, DEVICE and EMAIL. An _UPLOADED column lets callers count rows not yet uploaded in a
 * time window and then mark rows uploaded by exact TIMESTAMP; old rows are purged by TIMESTAMP.
 * Writes use getDatabase(true) and reads use getDatabase(false), and each method refreshes the
 * shared db field itself. Most query methods print exceptions and return 0.
 */
package com.telrevio.healthy.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telrevio.healthy.moldel.LocalSport;

import java.sql.SQLException;

/**
 * 保存历史数据
 */

public class LocalSportDAO extends BaseDAO<LocalSport, String> {
	/**
	 * Each method reassigns this at its start, so it only holds the latest handle.
	 */
	private SQLiteDatabase db;

	/**
	 * @param sqliteOpenHelper
	 */
	public LocalSportDAO(SQLiteOpenHelper sqliteOpenHelper) {
		super(sqliteOpenHelper);
	}

	/**
	 * 持久化数据
	 *
	 * @param localSport
	 */
	public void insertStu(LocalSport localSport) {
		try {
			db = getDatabase(true);
			try {
				try {
					// createContentValues must declare the checked exceptions caught here;
					// failures are printed and the row is simply not inserted.
					ContentValues values = createContentValues(localSport, 0);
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
	 * 根据时间戳更新上传标记
	 *
	 * @param timeStamp
	 * @return
	 */
	public int updateExportFlag(Long timeStamp) {
		int rowCount = 0;
		try {
			ContentValues values = new ContentValues();
			// 标记为已上传
			values.put("_UPLOADED", 1);

			String whereClause = "TIMESTAMP = ?";
			// Matches one exact timestamp, and a null argument is bound as the text "null".
			// Returns the number of rows updated, or 0 if anything throws.
			String[] whereArgs = { "" + timeStamp };
			db = getDatabase(true);
			rowCount = db.update(tableName, values, whereClause, whereArgs);
		} catch (Exception e) {
			e.printStackTrace();

		}
		return rowCount;
	}

	/**
	 * 获取当天汇总步数
	 *
	 * @param field
	 * @param year
	 * @param month
	 * @param day
	 * @return
	 */
	public int querySumData(String field, String year, String month, String day) {

		int index = 0;
		try {
			db = getDatabase(false);
			// field is pasted into the SQL, so it must be a column name or expression, e.g.
			// "STEPS" gives SUM(STEPS); only the date parts are bound.
			String[] columns = { ("SUM(" + field + ") ") };
			String selection = " YEAR=? AND MONTH=? AND DAY=?";
			String[] selectionargs = { year, month, day };
			Cursor c = db.query(tableName, columns, selection, selectionargs,
					null, null, null);
			// An aggregate without GROUP BY yields one row even when nothing matches, and SUM is
			// NULL in that row.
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
	 * 获取当日步数，卡路里或卡路里的数据
	 *
	 * @param field
	 * @param year
	 * @param month
	 * @param day
	 * @param hour
	 * @param flag
	 * @param email
	 * @param device
	 * @return
	 */
	public int querySumDatabyHour(String field, String year, String month,
			String day, String hour, String flag, String email, String device) {
		int index = 0;
		try {
			db = getDatabase(false);
			String[] columns = { ("SUM(" + field + ") ") };
			// Narrows querySumData's filter to one hour of one flag, account and device.
			String selection = " YEAR=? AND MONTH=? AND DAY=? AND HOUR=? AND FLAG=? AND EMAIL=? AND DEVICE=?";
			String[] selectionargs = { year, month, day, hour, flag, email,
					device };
			Cursor c = db.query(tableName, columns, selection, selectionargs,
					null, null, null);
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
	 * 获取睡眠平均数据
	 *
	 * @param field
	 * @param flag
	 * @return
	 */
	public float querySleepAvg(String field, String flag) {
		float index = 0;
		try {
			db = getDatabase(false);
			// Averages every row with this FLAG regardless of date, and reads the result as a
			// float so that fractions are kept.
			String[] columns = { ("AVG(" + field + ") ") };
			String selection = " FLAG=? ";
			String[] selectionargs = { flag };
			Cursor c = db.query(tableName, columns, selection, selectionargs,
					null, null, null);
			if (c != null && c.moveToFirst()) {
				index = c.getFloat(0);
			}
			c.close();
		} catch (Exception e) {
			e.printStackTrace();
			index = 0;
		}
		return index;
	}

	/**
	 * 心率 正常心率界限
	 *
	 * @param field
	 * @param year
	 * @param month
	 * @param day
	 * @param flag
	 * @param device
	 * @param email
	 * @return
	 */
	public int querySumByFlagFlag(String field, String year, String month,
			String day, String flag, String device, String email) {
		int index = 0;
		try {
			db = getDatabase(false);
			// COUNT(field) skips rows where that column is NULL, so the result counts non-null
			// values rather than all rows.
			String[] columns = { ("COUNT(" + field + ") ") };
			// FLAG is tested twice, against the bound flag and against the literal 0, so a row
			// counts only when its FLAG equals both.
			String selection = " YEAR=? AND MONTH=? AND DAY=? AND FLAG=? AND DEVICE=? AND EMAIL=? AND FLAG=0";
			String[] selectionargs = { year, month, day, flag, device, email };
			Cursor c = db.query(tableName, columns, selection, selectionargs,
					null, null, null);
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
	 * 睡眠时深睡和浅睡记录
	 *
	 * @param field
	 * @param year
	 * @param month
	 * @param day
	 * @param flag
	 * @param step
	 * @return
	 */
	public int querySumByFlagSleep(String field, String year, String month,
			String day, String flag, String step) {
		int index = 0;
		try {
			db = getDatabase(false);
			String[] columns = { ("COUNT(" + field + ") ") };
			// Counts only rows whose STEPS is below the step argument.
			String selection = " YEAR=? AND MONTH=? AND DAY=? AND FLAG=? AND STEPS<?";
			String[] selectionargs = { year, month, day, flag, step };
			Cursor c = db.query(tableName, columns, selection, selectionargs,
					null, null, null);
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
	 * Differs from the nine-argument overload below only in lacking the MINUTE filter.
	 */
	public int querySumByFlag(String field, String year, String month,
			String day, String hour, String flag, String device, String email) {
		int index = 0;
		try {
			db = getDatabase(false);
			String[] columns = { ("COUNT(" + field + ") ") };
			String selection = " YEAR=? AND MONTH=? AND DAY=? AND HOUR=? AND FLAG=? AND DEVICE=? AND EMAIL=? ";
			String[] selectionargs = { year, month, day, hour, flag, device,
					email };
			Cursor c = db.query(tableName, columns, selection, selectionargs,
					null, null, null);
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
	 * 根据条件查询一天全部汇总
	 *
	 * @param field
	 * @param year
	 * @param month
	 * @param day
	 * @param flag
	 * @param device
	 * @param email
	 * @return
	 */
	public int querySumByFlagByDay(String field, String year, String month,
			String day, String flag, String device, String email) {
		int index = 0;
		try {
			db = getDatabase(false);
			String[] columns = { ("COUNT(" + field + ") ") };
			// Same as querySumByFlag without the HOUR filter, so the count covers the whole day.
			String selection = " YEAR=? AND MONTH=? AND DAY=? AND FLAG=? AND DEVICE=? AND EMAIL=? ";
			String[] selectionargs = { year, month, day, flag, device, email };
			Cursor c = db.query(tableName, columns, selection, selectionargs,
					null, null, null);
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
	 * 获取心率实时数据
	 *
	 * @param field
	 * @param year
	 * @param month
	 * @param day
	 * @param hour
	 * @param min
	 * @param flag
	 * @param device
	 * @param email
	 * @return
	 */
	public int querySumByFlag(String field, String year, String month,
			String day, String hour, String min, String flag, String device,
			String email) {
		int index = 0;
		try {
			db = getDatabase(false);
			String[] columns = { ("COUNT(" + field + ") ") };
			// Adds MINUTE to the hourly filter, so the count covers one minute.
			String selection = " YEAR=? AND MONTH=? AND DAY=? AND HOUR=? AND MINUTE =? AND FLAG=? AND DEVICE=? AND EMAIL=? ";
			String[] selectionargs = { year, month, day, hour, min, flag,
					device, email };
			Cursor c = db.query(tableName, columns, selection, selectionargs,
					null, null, null);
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
	 * 查询是否已经导出的数据
	 */
	public int queryNotExportCount(long startDate, long endDate) {
		int index = -1;

		// The alias COUNT lets the result be read by name below.
		String[] columns = { "COUNT(*) " + "AS " + "COUNT" };
		// Both bounds are exclusive and written as quoted literals, e.g. startDate 100 and endDate
		// 200 give TIMESTAMP < '200' AND TIMESTAMP > '100'; only rows with _UPLOADED = 0 count.
		String selection = " TIMESTAMP < '" + endDate + "' AND TIMESTAMP > '"
				+ startDate + "' AND  _UPLOADED = 0";
		// The query runs outside the try block, so its exceptions reach the caller.
		db = getDatabase(false);
		Cursor c = db.query(tableName, columns, selection, null, null, null,
				null, null);

		try {
			if (c != null) {
				int index_COUNT = c.getColumnIndex("COUNT");
				// moveToNext from the initial position lands on the first row. A null or empty
				// cursor leaves the result at -1, which sets that case apart from a real count of
				// 0.
				if (c.moveToNext()) {
					index = c.getInt(index_COUNT);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return index;
	}
	/**
	 * 删除timeStamp之前的数据
	 *
	 * @param timeStamp
	 * @return
	 */
	public int deleteDatabyDate(String timeStamp) {
		int rowCount = 0;
		try {
			db = getDatabase(true);
			// Deletes only strictly older rows; a row whose TIMESTAMP equals the argument is kept.
			// Returns the number of rows deleted, or 0 on error.
			String whereClause = " TIMESTAMP< ?";
			String[] whereArgs = { timeStamp };
			rowCount = db.delete(tableName, whereClause, whereArgs);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rowCount;

	}
}
