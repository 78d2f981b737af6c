/*
 * Holds one row of v3_week_complete_progress: a user's completion progress for one week,
 * identified by the uid, year and week values. It keeps an integer progress for each weekday from
 * Sunday to Saturday and a separate week_progress, plus an _uploaded value and a reserved value.
 * The @Table and @Column annotations supply table and column names for the sqlite mapping. No
 * field carries @Id, and the class only stores values through plain accessors.
 */
package com.telrevio.healthy.moldel;

import com.telrevio.healthy.sqlite.Column;
import com.telrevio.healthy.sqlite.Table;

import java.io.Serializable;

/***
 * 保存每周运动完成进度的实体类
 * 
 */
@Table(name = "v3_week_complete_progress")
public class NewWeekCompleteEntity implements Serializable {
	
	/**
	 * Fixed serial version keeps serialized instances compatible while the field layout is
	 * unchanged.
	 */
	private static final long serialVersionUID = 1L;
	@Column(name = "uid", type = "LONG")
	private long uid;
	/**
	 * Year and week are stored as given; this class does not define how week numbers are counted
	 * or check their range.
	 */
	@Column(name = "year", type = "INTEGER")
	private int year;
	@Column(name = "week", type = "INTEGER")
	private int week;
	/**
	 * Daily progress values run Sunday through Saturday, the same day order used by the goal
	 * entities in this package.
	 */
	@Column(name = "sun_progress", type = "INTEGER")
	private int sun_progress;
	@Column(name = "mon_progress", type = "INTEGER")
	private int mon_progress;
	@Column(name = "tue_progress", type = "INTEGER")
	private int tue_progress;
	@Column(name = "wed_progress", type = "INTEGER")
	private int wed_progress;
	@Column(name = "thurs_progress", type = "INTEGER")
	private int thurs_progress;
	@Column(name = "fri_progress", type = "INTEGER")
	private int fri_progress;
	@Column(name = "sat_progress", type = "INTEGER")
	private int sat_progress;
	/**
	 * week_progress is stored on its own; nothing here computes it from the seven daily values, so
	 * callers set it explicitly.
	 */
	@Column(name = "week_progress", type = "INTEGER")
	private int week_progress;
	@Column(name = "_uploaded", type = "INTEGER")
	private int _uploaded;
	@Column(name = "reserved", type = "TEXT")
	private int reserved;
	
	/**
	 * Accessors pass values through unchanged with no validation, so zero or negative progress is
	 * stored as is.
	 */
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
