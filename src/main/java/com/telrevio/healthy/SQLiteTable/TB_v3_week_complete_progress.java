/*
 * Stores one week of progress per row through LitePal: a uid, a year and a week number, one
 * progress value for each day from Sunday to Saturday, and one for the whole week. Every member is
 * a plain get/set pair with no range check, so week_progress is not derived from the daily values
 * here. Whoever writes a row must set it alongside them.
 */
package com.telrevio.healthy.SQLiteTable;

import org.litepal.crud.DataSupport;

public class TB_v3_week_complete_progress extends DataSupport{

	private long uid;
	/**
	 * Year and week are separate ints with no uniqueness constraint on them. Several rows for the
	 * same uid, year and week can therefore be saved unless callers prevent it.
	 */
	private int year;
	private int week;
	private int sun_progress;
	private int mon_progress;
	private int tue_progress;
	private int wed_progress;
	private int thurs_progress;
	private int fri_progress;
	private int sat_progress;
	private int week_progress;
	private int _uploaded;
	private int reserved;

	public long getUid() {
		return uid;
	}
	public void setUid(long uid) {
		this.uid = uid;
	}
	public int getYear() {
		return year;
	}
	public void setYear(int year) {
		this.year = year;
	}
	public int getWeek() {
		return week;
	}
	public void setWeek(int week) {
		this.week = week;
	}
	public int getSun_progress() {
		return sun_progress;
	}
	public void setSun_progress(int sun_progress) {
		this.sun_progress = sun_progress;
	}
	public int getMon_progress() {
		return mon_progress;
	}
	public void setMon_progress(int mon_progress) {
		this.mon_progress = mon_progress;
	}
	public int getTue_progress() {
		return tue_progress;
	}
	public void setTue_progress(int tue_progress) {
		this.tue_progress = tue_progress;
	}
	public int getWed_progress() {
		return wed_progress;
	}
	public void setWed_progress(int wed_progress) {
		this.wed_progress = wed_progress;
	}
	public int getThurs_progress() {
		return thurs_progress;
	}
	public void setThurs_progress(int thurs_progress) {
		this.thurs_progress = thurs_progress;
	}
	public int getFri_progress() {
		return fri_progress;
	}
	public void setFri_progress(int fri_progress) {
		this.fri_progress = fri_progress;
	}
	public int getSat_progress() {
		return sat_progress;
	}
	public void setSat_progress(int sat_progress) {
		this.sat_progress = sat_progress;
	}
	public int getWeek_progress() {
		return week_progress;
	}
	public void setWeek_progress(int week_progress) {
		this.week_progress = week_progress;
	}
	public int get_uploaded() {
		return _uploaded;
	}
	public void set_uploaded(int _uploaded) {
		this._uploaded = _uploaded;
	}
	public int getReserved() {
		return reserved;
	}
	public void setReserved(int reserved) {
		this.reserved = reserved;
	}
	

}
