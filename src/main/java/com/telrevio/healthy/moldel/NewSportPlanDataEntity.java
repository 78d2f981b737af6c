/*
 * Holds one row of the sport-plan table v3_goal_sport_group. Each row is a goal keyed by goal_id
 * for user uid, with sport type, count, duration, clock time and switch, a weekly repeat value, an
 * overall calorie goal and a separate calorie goal for each weekday from Sunday to Saturday. The
 * @Table, @Id and @Column annotations give the table name, the key and each column's name and
 * declared SQL type for the com.telrevio.healthy.sqlite mapping. The class only stores values
 * through plain getters and setters and does no range or null checks.
 */
package com.telrevio.healthy.moldel;

import com.telrevio.healthy.sqlite.Column;
import com.telrevio.healthy.sqlite.Id;
import com.telrevio.healthy.sqlite.Table;

import java.io.Serializable;

/***
 * 保存运动计划数据的实体类
 */
@Table(name = "v3_goal_sport_group")
public class NewSportPlanDataEntity implements Serializable {

	/**
	 * Fixed serial version so serialized instances stay readable as long as the field layout is
	 * kept compatible.
	 */
	private static final long serialVersionUID = 1L;
	@Id
	@Column(name = "goal_id", type = "LONG")
	private long goal_id;
	@Column(name = "uid", type = "LONG")
	private long uid;
	
	@Column(name = "sport_type", type = "INTEGER")
	private int sport_type;
	@Column(name = "count", type = "INTEGER")
	private int count;
	@Column(name = "duration", type = "INTEGER")
	private int duration;
	@Column(name = "clock_time", type = "LONG")
	private long clock_time;
	@Column(name = "week_repeat", type = "INTEGER")
	private int week_repeat;
	@Column(name = "clock_switch", type = "INTEGER")
	private long clock_switch;
	
	@Column(name = "goal_calorie", type = "DOUBLE")
	private double goal_calorie;
	@Column(name = "_uploaded", type = "INTEGER")
	private int _uploaded;
	@Column(name = "reserved", type = "TEXT")
	private int reserved;
	
	/**
	 * Seven per-weekday calorie goals, Sunday first. Nothing in this class ties them to
	 * goal_calorie or week_repeat, so any link between those values is kept by callers.
	 */
	@Column(name = "sun_goal_cal", type = "DOUBLE")
	private double sun_goal_cal;
	@Column(name = "mon_goal_cal", type = "DOUBLE")
	private double mon_goal_cal;
	@Column(name = "tue_goal_cal", type = "DOUBLE")
	private double tue_goal_cal;
	@Column(name = "wed_goal_cal", type = "DOUBLE")
	private double wed_goal_cal;
	@Column(name = "thurs_goal_cal", type = "DOUBLE")
	private double thurs_goal_cal;
	@Column(name = "fri_goal_cal", type = "DOUBLE")
	private double fri_goal_cal;
	@Column(name = "sat_goal_cal", type = "DOUBLE")
	private double sat_goal_cal;
	
	
	/**
	 * Accessors copy values in and out unchanged; zero, negative or duplicate values are accepted
	 * as given.
	 */
	public long getClock_switch() {
		return clock_switch;
	}
	public void setClock_switch(long clock_switch) {
		this.clock_switch = clock_switch;
	}
	
	
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public double getSun_goal_cal() {
		return sun_goal_cal;
	}
	public void setSun_goal_cal(double sun_goal_cal) {
		this.sun_goal_cal = sun_goal_cal;
	}
	public double getMon_goal_cal() {
		return mon_goal_cal;
	}
	public void setMon_goal_cal(double mon_goal_cal) {
		this.mon_goal_cal = mon_goal_cal;
	}
	public double getTue_goal_cal() {
		return tue_goal_cal;
	}
	public void setTue_goal_cal(double tue_goal_cal) {
		this.tue_goal_cal = tue_goal_cal;
	}
	public double getWed_goal_cal() {
		return wed_goal_cal;
	}
	public void setWed_goal_cal(double wed_goal_cal) {
		this.wed_goal_cal = wed_goal_cal;
	}
	public double getThurs_goal_cal() {
		return thurs_goal_cal;
	}
	public void setThurs_goal_cal(double thurs_goal_cal) {
		this.thurs_goal_cal = thurs_goal_cal;
	}
	public double getFri_goal_cal() {
		return fri_goal_cal;
	}
	public void setFri_goal_cal(double fri_goal_cal) {
		this.fri_goal_cal = fri_goal_cal;
	}
	public double getSat_goal_cal() {
		return sat_goal_cal;
	}
	public void setSat_goal_cal(double sat_goal_cal) {
		this.sat_goal_cal = sat_goal_cal;
	}
	
	
	
	public long getGoal_id() {
		return goal_id;
	}
	public void setGoal_id(long goal_id) {
		this.goal_id = goal_id;
	}
	public int getSport_type() {
		return sport_type;
	}
	public void setSport_type(int sport_type) {
		this.sport_type = sport_type;
	}
	public int getDuration() {
		return duration;
	}
	public void setDuration(int duration) {
		this.duration = duration;
	}
	public int getWeek_repeat() {
		return week_repeat;
	}
	public void setWeek_repeat(int week_repeat) {
		this.week_repeat = week_repeat;
	}
	public long getClock_time() {
		return clock_time;
	}
	public void setClock_time(long clock_time) {
		this.clock_time = clock_time;
	}
	public double getGoal_calorie() {
		return goal_calorie;
	}
	public void setGoal_calorie(double goal_calorie) {
		this.goal_calorie = goal_calorie;
	}
	public long getUid() {
		return uid;
	}
	public void setUid(long uid) {
		this.uid = uid;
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
	
	/**
	 * Concatenates without separators, so sport type 1, count 10 and calorie 200.0 print as
	 * "[sportType = 1count = 10cal = 200.0]"; only these three fields appear.
	 */
	@Override
	public String toString() {
		return "[sportType = " + getSport_type()+ "count = " + getCount()
				+ "cal = " + getGoal_calorie() + "]";
	}
}
