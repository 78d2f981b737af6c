/*
 * Turns reply content into a device alarm or schedule entry and returns an IflyReplyRemindEntity
 * that holds a message and a numeric code. getIFlyRemindMsg sends every type except 15 to
 * setClock. setClock reads fixed character positions of the content string, asks AlarmManager for
 * a free slot and stores the alarm. setRemind checks device support, date and quota rules through
 * ScheduleManager and ScheduleUtil before it adds a schedule. The singleton keeps the Context it
 * was first created with.
 */
package com.telrevio.healthy.voice;

import android.content.Context;

import com.telrevio.healthy.biz.V3_alarmData_biz.V3_alarmData_biz;
import com.telrevio.healthy.manager.AlarmManager;
import com.telrevio.healthy.manager.ScheduleManager;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.ScheduleUtil;
import com.telrevio.healthy.voice.moldel.IflyReplyRemindEntity;
import com.telrevio.healthy.zg.ZGBaseUtils;

import java.util.Calendar;

public class IflyDataReply {
	private static IflyDataReply reply = null;
	private Context mContext;
	private static String TAG = "IflyDataReply";
	private int ALARM_MAX_NUM = 6;// 闹钟最大次数;

	private IflyDataReply(Context context) {
		mContext = context;
	}

	/**
	 * Only the first caller's Context is kept; later calls get the same instance and their
	 * argument is ignored.
	 */
	public static synchronized IflyDataReply getInstance(Context context) {
		if (reply == null) {
			reply = new IflyDataReply(context);
		}
		return reply;
	}

	/**
	 * 
	 * 获得提醒闹钟或者计划的时效性
	 * 
	 * @param type
	 * @param content
	 * @return
	 */
	public IflyReplyRemindEntity getIFlyRemindMsg(int type, String content) {
		LogUtil.d(TAG, "getRemind");
		// 类型15不处理，其余类型都按闹钟设置
		return type == 15 ? null : setClock(content);
	}

	/**
	 * 
	 * 设置日程功能，找到空闲ID
	 * 
	 * @param content
	 * @param years
	 * @param mons
	 * @param days
	 * @param hour
	 * @param minute
	 * @return
	 */
	public IflyReplyRemindEntity setRemind(String content, int years, int mons,
			int days, int hour, int minute) {
		ScheduleManager mScheduleManager = ScheduleManager.getInstance();
		IflyReplyRemindEntity entity;
		// The checks run in a fixed order and the first one that fails decides the reply. Each
		// refusal carries code 14, and only a saved schedule returns code 15.
		if (!mScheduleManager.getIsSupportSchedule()) {
			entity = new IflyReplyRemindEntity(
                    "\u60a8\u7684\u8bbe\u5907\u4e0d\u652f\u6301\u65e5\u7a0b\uff01",
                    14);
		} else {
			Calendar curCal = Calendar.getInstance();
			if (ScheduleUtil.isBeforeToday(years, mons, days, curCal)) {
				entity = new IflyReplyRemindEntity(
                        "\u4e0d\u80fd\u6dfb\u52a0\u4eca\u5929\u4e4b\u524d\u7684\u65e5\u7a0b\uff01",
                        14);
			} else {
				int isadd = mScheduleManager.isAddSchedule(years, mons, days);
				// isadd 3 is a refusal only when isZG() is true; otherwise it falls through to the
				// later branches and the schedule may still be added.
				if (ZGBaseUtils.isZG() && isadd == 3) {
					entity = new IflyReplyRemindEntity(
                            "\u6700\u591a\u53ea\u80fd\u6dfb\u52a04\u4e2a\u65e5\u7a0b",
                            14);
				} else if (1 == isadd) {
					// The limits in these two refusals are read from ScheduleManager when the
					// reply is built, not fixed in the text.
					entity = new IflyReplyRemindEntity(
                            "\u6709\u6548\u65e5\u7a0b\u6700\u591a\u53ea\u80fd" 
							+ mScheduleManager.getMaxSetableNum() +
                            "\u4e2a,\u53bb\u5220\u9664\u4e0d\u9700\u8981\u7684\u65e5\u7a0b\u540e\u518d\u6765\u6dfb\u52a0\u5427\uff01",
                            14);
				} else if (2 == isadd) {
					entity = new IflyReplyRemindEntity(
                            "\u6bcf\u5929\u6700\u591a\u53ea\u80fd\u6dfb\u52a0" +
                            mScheduleManager.getPerdaySetableNum() + "\u4e2a\u65e5\u7a0b\uff01",
                            14);
				} else {
					// The past-time check applies only to today's date; a later date accepts any
					// hour and minute.
					if (ScheduleUtil.isToday(years, mons, days, curCal)
							&& ScheduleUtil.isBeforeCurrentTime(hour, minute,
									curCal)) {
						entity = new IflyReplyRemindEntity(
                                "\u4e0d\u80fd\u6dfb\u52a0\u5728\u5f53\u524d\u65f6\u95f4\u4e4b\u524d\u7684\u65e0\u6548\u65e5\u7a0b\uff01",
                                14);
					} else {
						String UID = String.valueOf(UserConfig
								.getInstance(mContext).getNewUID());
						// A false result from isChangSchedule is a refusal, and nothing is saved
						// for this UID.
						if (!ScheduleUtil.isChangSchedule(UID, years, mons,
								days, hour, minute)) {
							entity = new IflyReplyRemindEntity(
                                    "\u60a8\u5df2\u7ecf\u6dfb\u52a0\u8fc7\u76f8\u540c\u65f6\u95f4\u7684\u65e5\u7a0b!",
                                    14);
						} else {

							// 获取一个空闲的id，保存日程，存到数据库
							ScheduleManager.getInstance().addScheduleNoQueue(
									years, mons, days, hour, minute, content,
									" ");

							entity = new IflyReplyRemindEntity(
                                    "\u65e5\u7a0b\u8bbe\u7f6e\u5b8c\u6210\uff0c\u60a8\u53ef\u4ee5\u5728\u65e5\u7a0b\u8bbe\u7f6e\u67e5\u770b\u8be6\u7ec6\u4fe1\u606f\u3002",
                                    15);
						}
					}
				}
			}
		}
		return entity;
	}

	/**
	 * 设置闹钟
	 * 
	 * @param content
	 * @return
	 */
	private IflyReplyRemindEntity setClock(String content) {
		// Content is read by fixed positions. Character 0 and the separators at 5, 8, 11 and 14
		// are skipped, so year is characters 1-4, month 6-7, day 9-10, hour 12-13 and minute
		// 15-16.
		int year, mon, day, hour, min;
		IflyReplyRemindEntity result;
		String UID = String.valueOf(UserConfig.getInstance(mContext).getNewUID());
		V3_alarmData_biz mV3_alarmData_biz = new V3_alarmData_biz(mContext);
		// isAddAlarm returns -1 when no slot is free; any other value is the slot index later
		// passed to addAlarm.
		int index = AlarmManager.isAddAlarm(UID);
		if (index == -1) {
			// 闹钟超出最大限制
			LogUtil.d(TAG, "IFLY_REPLY_REMIND_OUTMAX");
			result = new IflyReplyRemindEntity(
                    "\u60a8\u5df2\u7ecf\u8bbe\u7f6e\u4e866\u4e2a\u95f9\u949f,\u4e0d\u80fd\u518d\u7ee7\u7eed\u6dfb\u52a0\u4e86\uff0c\u8fdb\u5165\u95f9\u949f\u63d0\u9192\u5220\u9664\u4e0d\u9700\u8981\u7684\u95f9\u949f\u3002",
                    13);
		} else {
			byte btWeek;
			// Year 1000 with month and day 0 marks a repeating alarm: it can never match the
			// current date below, so it picks the daily wording.
			year = 1000;
			mon = 0;
			day = 0;
			// Any content that contains EVERYDAY skips the date fields, but hour and minute are
			// still read from positions 12 to 16, so that content must carry the time there.
			if (content.indexOf("EVERYDAY") > -1) {
				// -1 as a byte has all eight bits set.
				btWeek = -1;
				LogUtil.d("btWeek", btWeek + "");
			} else {
				year = getYearFromIflyText(content);
				mon = getMonthFromIflyText(content);
				day = getDayFromIflyText(content);
				Calendar cal = Calendar.getInstance();
				cal.set(Calendar.YEAR, year);
				// Calendar months are zero-based, so the parsed month 1-12 is shifted down by one;
				// the time of day stays at now because only the weekday is read.
				cal.set(Calendar.MONTH, mon - 1);
				cal.set(Calendar.DAY_OF_MONTH, day);
				// DAY_OF_WEEK runs 1 (Sunday) to 7 (Saturday) in every locale. This gives 0-6
				// from Sunday.
				int week = cal.get(Calendar.DAY_OF_WEEK) - 1;
				btWeek = ScheduleUtil.getWeekByte(week, true);
			}
			hour = getHourFromIflyText(content);

			min = getMinuteFromIflyText(content);

			AlarmManager.addAlarm(mV3_alarmData_biz, UID, index, btWeek, hour,
					min, "\u95f9\u949f", "  ");

			String date = "";
			Calendar nowCal = Calendar.getInstance();
			// In the same year and month, a day equal to today gives the first label and a day one
			// past today gives the second; any other day in this month leaves date empty. A
			// different year or month uses characters 1-10 of content plus a space.
			if (nowCal.get(Calendar.YEAR) == year
					&& nowCal.get(Calendar.MONTH) + 1 == mon) {
				if (nowCal.get(Calendar.DAY_OF_MONTH) == day) {
                    date = "\u4eca\u5929";
				} else if (nowCal.get(Calendar.DAY_OF_MONTH) == day - 1) {
                    date = "\u660e\u5929";
				}
			} else if (1000 == year) {
                date = "\u6bcf\u5929";
			} else {
				date = content.substring(1, 11) + " ";
			}
			// The five characters from position 12 (hour, separator, minute) go into the reply
			// exactly as written, with no re-formatting.
			String time = content.substring(12, 17);
			result = new IflyReplyRemindEntity(
                    "\u95f9\u949f\u8bbe\u7f6e\u5b8c\u6210\uff0c" 
					+ date + time
                    + "\u63d0\u9192\u60a8\uff0c\u60a8\u53ef\u4ee5\u5728\u95f9\u949f\u8bbe\u7f6e\u67e5\u770b\u8be6\u7ec6\u4fe1\u606f\u3002",
                    11);
			LogUtil.d(
                    TAG,
                    "\u95f9\u949f\u8bbe\u7f6e\u5b8c\u6210\uff0c" 
					+ date + time
                    + "\u63d0\u9192\u60a8\uff0c\u60a8\u53ef\u4ee5\u5728\u95f9\u949f\u8bbe\u7f6e\u67e5\u770b\u8be6\u7ec6\u4fe1\u606f\u3002");
		}
		return result;
	}

	/**
	 * Each parser reads a fixed slice. Content shorter than the end index throws
	 * StringIndexOutOfBoundsException, and non-digits throw NumberFormatException.
	 */
	private int getYearFromIflyText(String content) {
		return Integer.valueOf(content.substring(1, 5));
	}

	private int getMonthFromIflyText(String content) {
		return Integer.valueOf(content.substring(6, 8));
	}

	private int getDayFromIflyText(String content) {
		return Integer.valueOf(content.substring(9, 11));
	}

	private int getHourFromIflyText(String content) {
		return Integer.valueOf(content.substring(12, 14));
	}

	private int getMinuteFromIflyText(String content) {
		return Integer.valueOf(content.substring(15, 17));
	}
}
