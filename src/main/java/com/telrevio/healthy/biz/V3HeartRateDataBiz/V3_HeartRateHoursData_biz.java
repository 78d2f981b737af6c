/*
 * Counts and reads hourly heart-rate rows in the local database through LitePal. The
 * query_data_exist overloads count TB_v3_heartRate_data_hours rows for one hour, with or without a
 * data_from filter, and return 0 on error. query_data reads one day of Rn_heart_rate_hours rows
 * for the device name chosen by BaseUtils.getDeviceName.
 */
package com.telrevio.healthy.biz.V3HeartRateDataBiz;

import android.content.Context;

import com.telrevio.healthy.SQLiteTable.TB_v3_heartRate_data_hours;
import com.telrevio.healthy.SQLiteTable.react_native_tb.Rn_heart_rate_hours;
import com.telrevio.healthy.homepage_4.utils.BaseUtils;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.util.LogUtil;

import java.util.List;

import org.litepal.crud.DataSupport;

/**
 *  * 处理 分时心率数据
 *
 */
public class V3_HeartRateHoursData_biz {
	/**
	 * @param uid   用户id
	 * @param year
	 * @param month
	 * @param day
	 * @param hours
	 * @param data_from
	 */

	public static int query_data_exist(String uid, int year, int month, int day, int hours, String data_from) {
		int num = 0;
		try {
			// data_from + "" turns null into the text "null", so a null argument matches only rows
			// stored with that text.
			num = DataSupport.where(" uid=? AND year=? and month=? and day=? and hours=? and data_from=?", uid, year + "", month + "", day + "", hours + "", data_from + "").count(TB_v3_heartRate_data_hours.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return num;
	}


	/**
	 * 通过uid 和 时间 查询心率的 数据
	 *
	 * @param uid
	 * @param year
	 * @param month
	 * @param day
	 * @return
	 */
	public static List<Rn_heart_rate_hours> query_data(Context mContext, long uid, int year, int month,
													   int day) {
		List<Rn_heart_rate_hours> list = null;
		try {

			DateUtil dateUtil = new DateUtil(year, month, day);

			// Only rows whose data_from equals the device name returned here are read.
			String deviceName = BaseUtils.getDeviceName(mContext,uid, dateUtil,"心率分时");
			LogUtil.d("heart "+uid+" "+year+" "+month+" "+day+" "+deviceName);
			list = DataSupport.where(
					" uid=?  AND year=? and month=? and day=? and data_from=?",
					uid + "", year + "", month + "", day + "", deviceName)
					.order("hour").find(Rn_heart_rate_hours.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 查询指定小时的心率分时数据条数 (TB_v3_heartRate_data_hours)
	 */
	public static int query_data_exist(String uid, int year, int month, int day, int hours) {
		int num = 0;
		try {
			num = DataSupport.where(" uid=? and year=? and month=? and day=? and hours=? ", uid, year + "", month + "", day + "", hours + "")
					.count(TB_v3_heartRate_data_hours.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return num;
	}
}
