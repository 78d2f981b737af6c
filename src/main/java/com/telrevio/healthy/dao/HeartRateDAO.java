/*
 * Reads per-day heart-rate rows of v3_heartRate_data, keyed by uid, year, month and day, and flags
 * them as uploaded. query_data_exist and query_heartrate_detial look up one day through the
 * inherited tableName. The upload methods name v3_heartRate_data directly in raw SQL. query_UPLOAD
 * counts and query_UPLOAD1 loads rows with _uploaded = 0 outside a given day. updateExportFlag
 * sets _uploaded = 1 on every day except today. The queries print errors and return 0, null or -1.
 */
package com.telrevio.healthy.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.version_3.heartrate.HeartRate_ser;
import com.telrevio.healthy.util.LogUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HeartRateDAO extends BaseDAO<HeartRate_ser, String>{

	/**
	 * Holds the handle from the latest getDatabase call; each method assigns it before use.
	 */
	private SQLiteDatabase db;

	public HeartRateDAO(SQLiteOpenHelper sqliteOpenHelper) {
		super(sqliteOpenHelper);
	}
	
	
	/**
	 * 查询某一天的心率数据是否存在
	 * @param uid
	 * @param year
	 * @param month
	 * @param day
	 */
	public int query_data_exist(String uid,int year,int month,int day){
		// Holds the row count for that day: 0 means the day is absent, and above 1 means several
		// rows share the day.
		int index = 0;
		try {
			db = getDatabase(false);
			String[] columns = {"COUNT(*)"};
			String selection = " uid=? AND year=? and month=? and day=? ";
			String[] selectionargs = new String[] { uid,year+"",month+"",
					day+"" };
			Cursor c = db.query(tableName, columns, selection,selectionargs, null, null, null);
				if (c != null) {
					if (c.moveToFirst()) {
						index = c.getInt(0);
					}
				}
				c.close();
		} catch (Exception e) {
			e.printStackTrace();
			index = 0;
		}
		return index;
	
	}
	
	/**
	 * 查询某一天的心率详细数据
	 * @param uid
	 * @param year
	 * @param month
	 * @param day
	 */
	public String query_heartrate_detial(String uid,int year,int month,int day){
		// Stays null when no row matches or on error. With several rows, only the first row's
		// detail_data is returned.
		String index = null;
		try {
			db = getDatabase(false);
			String[] columns = {"detail_data"};
			String selection = " uid=? AND year=? and month=? and day=? ";
			String[] selectionargs = new String[] { uid,year+"",month+"",
					day+"" };
			Cursor c = db.query(tableName, columns, selection,selectionargs, null, null, null);
				if (c != null) {
					if (c.moveToFirst()) {
						index = c.getString(c.getColumnIndex("detail_data"));
					}
				}
				c.close();
		} catch (Exception e) {
			e.printStackTrace();
			index = null;
		}
		return index;
	
	}
	
	
/**
 * 查询需要上传的心率个数(不含指定日期)
 */
	
	public int query_UPLOAD(String uid,String year,String month,String day){
		
		int data = 0;
		try {
			db = getDatabase(false);
			// s is only logged. The given day is left out by comparing year, month and day each, as
			// V3_HeartRateData_biz does.
			String s=  year+month+day ;
			
			// The inner query keeps this uid's rows still marked _uploaded = 0. The outer NOT
			// drops only the given day, so rows of any other day, earlier or later, are counted.
			String sql = "select COUNT(*) from(select * from v3_heartRate_data where uid= ?"
					+ " and _uploaded= 0 )where not (year= ? and month= ? and day= ?)";
			
			Cursor c = db.rawQuery(sql, new String[] { uid, year, month, day });
			if (c != null) {
				if (c.moveToFirst()) {
					data = c.getInt(0);
				}
			}
			c.close();
			LogUtil.i("index = " + data + "//uid = " + uid + "//s=" + s);
		} catch (Exception e) {
			e.printStackTrace();
			// -1 on error keeps a failure apart from a real count of 0.
			data = -1;
		}
		return data;
	}
	
	
	public List<HeartRate_ser> query_UPLOAD1(String uid,String year,String month,String day){
		
		// The list is null only after an error; no matching rows give an empty list.
		List<HeartRate_ser> list = null;
		try {
			list = new ArrayList<HeartRate_ser>();
			db = getDatabase(false);
			String sql = "select * from(select * from v3_heartRate_data where uid= ?"
					+ " and _uploaded= 0 )where not (year= ? and month= ? and day= ?)";
			
			Cursor c = db.rawQuery(sql, new String[] { uid, year, month, day });
			if (c != null) {
				LogUtil.i("c = "+c.getCount());
				// On an empty cursor, moveToFirst leaves isAfterLast true, so the loop body never
				// runs.
				c.moveToFirst();
				while (!c.isAfterLast()) {
					// Columns are read by name. A missing column makes getColumnIndex return -1,
					// the read throws, and the method returns null.
					HeartRate_ser m_ser = new HeartRate_ser();
					m_ser.set_uploaded(c.getInt(c.getColumnIndex("_uploaded")));
					m_ser.setUid(c.getLong(c.getColumnIndex("uid")));
					m_ser.setData_from(c.getString(c.getColumnIndex("data_from")));
					m_ser.setYear(c.getInt(c.getColumnIndex("year")));
					m_ser.setMonth(c.getInt(c.getColumnIndex("month")));
					m_ser.setDay(c.getInt(c.getColumnIndex("day")));
					m_ser.setWeek(c.getInt(c.getColumnIndex("week")));
					m_ser.setDetail_data(c.getString(c.getColumnIndex("detail_data")));
					m_ser.setReserved(c.getString(c.getColumnIndex("reserved")));
					list.add(m_ser);
					c.moveToNext();
				}
			}
			c.close();
			
		} catch (Exception e) {
			e.printStackTrace();
			list=null;
		}
		return list;
	}
	/**
	 * 更新心率数据为已上传（当天除外）
	 * @param uid
	 */
	public void updateExportFlag(String uid) {
		try {
			LogUtil.i("进入更改心率upload字段 ");
			// Today is left out the same way as in query_UPLOAD. The current day is
			// left unmarked only if DateUtil numbers months and days the way they are stored.
			DateUtil date = new DateUtil(new Date());
			int day = date.getDay();
			int month = date.getMonth();
			int year = date.getYear();
			db = getDatabase(true);
			String sql = "update v3_heartRate_data set _uploaded = 1 where not (year= ? and month= ? and day= ?) and uid = ?";
			LogUtil.i("sql = "+sql);
			// Values are bound in the order year, month, day, uid, matching the placeholders in
			// sql.
			db.execSQL(sql, new Object[] { year, month, day, uid });
		} catch (Exception e) {
			e.printStackTrace();
		}

	}


}
