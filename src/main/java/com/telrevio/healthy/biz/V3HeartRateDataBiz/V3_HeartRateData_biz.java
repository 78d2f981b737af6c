/*
 * Reads, counts and flags heart-rate records in the local database through LitePal, using two
 * tables: Rn_heart_rate, matched by exact start and end time strings, and TB_heartrate_data,
 * matched by year, month and day. For upload, query_UPLOAD counts and query_UPLOAD1 reads a user's
 * rows with _uploaded 0 outside one given day, and updateExportFlag then sets _uploaded to 1 on
 * that user's rows outside today. Most methods catch exceptions and return 0, -1 or null.
 */
package com.telrevio.healthy.biz.V3HeartRateDataBiz;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.telrevio.healthy.SQLiteTable.TB_heartrate_data;
import com.telrevio.healthy.SQLiteTable.react_native_tb.Rn_heart_rate;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.util.LogUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 处理 心率数据
 *
 */
public class V3_HeartRateData_biz {

	/**
	 * 查询指定时间段的心率数据条数
	 * @param uid
	 * @param start_time
	 * @param end_time
	 */
	public static int query_data_exist(String uid,String start_time,String end_time){
		int num =0;
		try {
			// Counts Rn_heart_rate rows whose start and end strings match exactly; a query error
			// leaves the count at 0.
			num = DataSupport.where(" uid=? and start_time=? and end_time=? ",uid+"",start_time,end_time).count(Rn_heart_rate.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return num;
	}
	
	public static String query_heartrate_detial(Context mContext,long uid, int year, int month,
											    int day) {
		return "";
	}

	
	
	/**
	 * 通过uid 和 时间 查询心率的 数据
	 * @param uid
	 * @param start_time
	 * @param endTime
	 * @param data_from
	 * @return
	 */
	public static String query_heartrate_detial(long uid, String  start_time,String endTime,String data_from) {
		try {
			List<Rn_heart_rate> list = null;
			String detail = null;
			if(TextUtils.isEmpty(data_from)){
				// Only detail_data is selected, so the other fields of the returned beans stay
				// unset.
				list  = DataSupport.select("detail_data").where(" uid=? and start_time=? and end_time=? ",uid+"",start_time,endTime).
						find(Rn_heart_rate.class);
			}else{
				list  = DataSupport.select("detail_data").where(" uid=? and start_time=? and end_time=? ",uid+"",start_time,endTime).
						find(Rn_heart_rate.class);
			}
			
			
			// Returns the first match's detail, or null when nothing matches; any exception also
			// yields null.
			if(list.size()>0){
				detail = list.get(0).getDetail_data();
			}
			return detail;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 *  * 通过uid 查询未上传的心率 的 数据条数（不含当天）
	 * @param uid
	 * @param year
	 * @param month
	 * @param day
	 * @return
	 */
	public static int query_UPLOAD(String uid,String year,String month,String day) {
		int index = 0;
		try {
			// Plain concatenation with no padding, e.g. "2017", "3", "5" gives "201735"; used
			// only for logging.
			String s = year+month+day;
			// Counts unuploaded rows for uid whose year, month and day are not all equal to the
			// given ones, so the given day is excluded.
			String sql = "select COUNT(*) from(select * from tb_heartrate_data where uid= ? and _uploaded= 0 )where  not (year= ? and month= ? and day= ?)";
			Cursor c = DataSupport.findBySQL(sql, uid, year, month, day);
			if(c!=null){
				if(c.moveToFirst()){
					index = 	c.getInt(0);
				}
			}
			c.close();
			LogUtil.i("index = "+index+"//uid = "+uid+"//s="+s);
		} catch (Exception e) {
			// Returning -1 lets callers tell a failed query apart from 0 pending rows.
			index = -1;
			e.printStackTrace();
		}
		return index;
	}
	
	/**
	 *  * 通过uid 查询未上传的心率 的 数据（不含当天）
	 * @param uid
	 * @param year
	 * @param month
	 * @param day
	 * @return
	 */
	public static List<TB_heartrate_data> query_UPLOAD1(String uid,String year,String month,String day) {
		List<TB_heartrate_data> listHeart = null;
		try {
			listHeart = new ArrayList<>();
			String s = year+month+day;
			// Uses the same filter as query_UPLOAD, so it returns the rows that method counts.
			String sql = "select * from(select * from tb_heartrate_data where uid= ? and _uploaded= 0 )where  not (year= ? and month= ? and day= ?)";
			Cursor c = DataSupport.findBySQL(sql, uid, year, month, day);
			if(c!=null){
				LogUtil.i("c = "+c.getCount());
				// On an empty result, moveToFirst leaves the cursor after the last row, so the
				// loop adds nothing and an empty list is returned.
				c.moveToFirst();
				while(!c.isAfterLast()){
					TB_heartrate_data heart = new TB_heartrate_data();
					// Each bean is filled by column name, and only the columns listed here are
					// copied.
					heart.set_uploaded(c.getInt(c.getColumnIndex("_uploaded")));
					heart.setUid(c.getLong(c.getColumnIndex("uid")));
					heart.setData_from(c.getString(c.getColumnIndex("data_from")));
					heart.setYear(c.getInt(c.getColumnIndex("year")));
					heart.setMonth(c.getInt(c.getColumnIndex("month")));
					heart.setDay(c.getInt(c.getColumnIndex("day")));
					heart.setWeek(c.getInt(c.getColumnIndex("week")));
					heart.setDetail_data(c.getString(c.getColumnIndex("detail_data")));
					heart.setReserved(c.getString(c.getColumnIndex("reserved")));
					listHeart.add(heart);
					c.moveToNext();
				}
			}
			c.close();
		} catch (Exception e) {
			// A failure returns null rather than a partial list, so callers must check for null.
			listHeart = null;
			e.printStackTrace();
		}
		return listHeart;
	}

	/**
	 * 将当天以外的心率数据标记为已上传
	 */
	public static void updateExportFlag(String uid) {
		try {
			LogUtil.i("进入更改心率upload字段 ");
			// Today's year, month and day come from the device clock at the moment of the call.
			DateUtil mDateUtil = new DateUtil(new Date());
			int day = mDateUtil.getDay();
			int month = mDateUtil.getMonth();
			int year = mDateUtil.getYear();
			String s =  ""+year+month+day;
			LogUtil.i("s = "+s);
			TB_heartrate_data mData = new TB_heartrate_data();
			mData.set_uploaded(1);
			// The bean has only _uploaded set, so updateAll writes just that column, to all of
			// uid's rows outside today. Those are the rows query_UPLOAD1 returns when given
			// today's date, so calling this before they are read drops them from that query.
			mData.updateAll("not (year=? and month=? and day=?) and uid=?",year+"",month+"",day+"",uid);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 查询指定日期的心率数据条数 (TB_heartrate_data)
	 */
	public static int query_data_exist(String uid, int year, int month, int day) {
		int num = 0;
		try {
			// Counts TB_heartrate_data rows for the day; each int is passed as plain text, e.g.
			// month 3 becomes "3". Errors give 0.
			num = DataSupport.where(" uid=? and year=? and month=? and day=? ", uid, year + "", month + "", day + "").count(TB_heartrate_data.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return num;
	}

	/**
	 * 指定日期的心率详情 (JSON list), or null when the day has none
	 */
	public static String query_heartrate_detial(String uid, int year, int month, int day) {
		// Unlike the other lookups this method has no catch, so query errors reach the caller.
		TB_heartrate_data data = DataSupport.where(" uid=? and year=? and month=? and day=? ", uid, year + "", month + "", day + "").findFirst(TB_heartrate_data.class);
		return data == null ? null : data.getDetail_data();
	}
}
