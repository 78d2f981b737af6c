/*
 * Holds one row of v3_week_goal: a user's goal for one sport type on each weekday from Sunday to
 * Saturday, plus an overall week_goal. The @Table and @Column annotations give the table and
 * column names and declared types for the sqlite mapping. No field carries @Id. The class only
 * stores values through plain getters and setters, with no derivation between the daily goals and
 * the weekly one.
 */
package com.telrevio.healthy.moldel;

import com.telrevio.healthy.sqlite.Column;
import com.telrevio.healthy.sqlite.Table;

import java.io.Serializable;

/***
 * 保存用户选追踪的目标运动重复周的实体类
 * 
 */
@Table(name = "v3_week_goal")
public class NewWeekGoalEntity implements Serializable {
	
	/**
	 * Fixed serial version keeps serialized instances compatible while fields are unchanged.
	 */
	private static final long serialVersionUID = 1L;
	@Column(name = "uid", type = "LONG")
	private long uid;
	/**
	 * sport_type pairs with uid to tell which sport these weekday goals apply to.
	 */
	@Column(name = "sport_type", type = "INTEGER")
	private int sport_type;
	/**
	 * Daily goals are integers here, unlike the double calorie goals in the sport-plan entity, and
	 * follow the same Sunday-first order.
	 */
	@Column(name = "sun_goal", type = "INTEGER")
	private int sun_goal;
	@Column(name = "mon_goal", type = "INTEGER")
	private int mon_goal;
	@Column(name = "tue_goal", type = "INTEGER")
	private int tue_goal;
	@Column(name = "wed_goal", type = "INTEGER")
	private int wed_goal;
	@Column(name = "thurs_goal", type = "INTEGER")
	private int thurs_goal;
	@Column(name = "fri_goal", type = "INTEGER")
	private int fri_goal;
	@Column(name = "sat_goal", type = "INTEGER")
	private int sat_goal;
	/**
	 * Set independently of the seven daily goals; this class never sums or checks them against it.
	 */
	@Column(name = "week_goal", type = "INTEGER")
	private int week_goal;
	@Column(name = "_uploaded", type = "INTEGER")
	private int _uploaded;
	@Column(name = "reserved", type = "TEXT")
	private int reserved;
	
	/**
	 * Accessors copy values unchanged and accept any int or long, including zero.
	 */
	public long getUid() {
		return uid;
	}
	public void setUid(long uid) {
		this.uid = uid;
	}
	public int getSport_type() {
		return sport_type;
	}
	public void setSport_type(int sport_type) {
		this.sport_type = sport_type;
	}
	
	public int getSun_goal() {
		return sun_goal;
	}
	public void setSun_goal(int sun_goal) {
		this.sun_goal = sun_goal;
	}
	public int getMon_goal() {
		return mon_goal;
	}
	public void setMon_goal(int mon_goal) {
		this.mon_goal = mon_goal;
	}
	public int getTue_goal() {
		return tue_goal;
	}
	public void setTue_goal(int tue_goal) {
		this.tue_goal = tue_goal;
	}
	public int getWed_goal() {
		return wed_goal;
	}
	public void setWed_goal(int wed_goal) {
		this.wed_goal = wed_goal;
	}
	public int getThurs_goal() {
		return thurs_goal;
	}
	public void setThurs_goal(int thurs_goal) {
		this.thurs_goal = thurs_goal;
	}
	public int getFri_goal() {
		return fri_goal;
	}
	public void setFri_goal(int fri_goal) {
		this.fri_goal = fri_goal;
	}
	public int getSat_goal() {
		return sat_goal;
	}
	public void setSat_goal(int sat_goal) {
		this.sat_goal = sat_goal;
	}
	public int getWeek_goal() {
		return week_goal;
	}
	public void setWeek_goal(int week_goal) {
		this.week_goal = week_goal;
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
