/*
 * A clock card model: all four strings and the inherited date are set in the constructor. Only the
 * date can change later, through the base class setter.
 */
package com.telrevio.healthy.voice.moldel;

/**
 * 闹钟和日程卡片：标签（闹钟/日程）、时间（HH:mm）、提醒内容和星期（或日期）
 */
public class VoiceClock extends VoiceBaseDate {

	private String table = "";
	private String time = "";
	private String remind = "";
	private String week = "";

	public VoiceClock(String date, String table, String time, String remind, String week) {
		super(date);
		this.table = table;
		this.time = time;
		this.remind = remind;
		this.week = week;
	}

	public String getTable() {
		return table;
	}

	public String getTime() {
		return time;
	}

	public String getRemind() {
		return remind;
	}

	public String getWeek() {
		return week;
	}
}
