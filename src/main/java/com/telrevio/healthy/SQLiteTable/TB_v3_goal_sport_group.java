/*
 * Stores one sport goal per row through LitePal, with an overall calorie target, one calorie
 * target per weekday, a repeat value, and a clock time and switch. Implementing Serializable lets
 * an instance go through Java serialization as a whole, so every field type here must stay
 * serializable. The accessors copy values in and out unchanged. Nothing ties goal_calorie to the
 * seven daily values or to week_repeat, so callers must keep them consistent.
 */
package com.telrevio.healthy.SQLiteTable;

import java.io.Serializable;

import org.litepal.annotation.Column;
import org.litepal.crud.DataSupport;

public class TB_v3_goal_sport_group extends DataSupport implements Serializable {

	private long uid;
	private int sport_type;
	private int duration;
	private int count;
	private int week_repeat;
	private long clock_time;
	private long clock_switch;
	/**
	 * Held separately from the seven per-day targets below, and no code in this class sums or
	 * compares them.
	 */
	private double goal_calorie;
	private double sun_goal_cal;
	private double mon_goal_cal;
	private double tue_goal_cal;
	private double wed_goal_cal;
	private double thurs_goal_cal;
	private double fri_goal_cal;
	private double sat_goal_cal;
	/**
	 * The unique column means that inserting a second row with a goal_id already stored breaks the
	 * table's UNIQUE constraint, and SQLite rejects that insert, so goal_id must differ across
	 * rows. ignore = false keeps the field mapped as a column.
	 */
	@Column(unique = true, ignore = false)
	private long goal_id;
	/**
	 * The leading underscore carries into the accessor names get_uploaded and set_uploaded. The
	 * value is a plain int and stays 0 until it is set.
	 */
	private int _uploaded;
	private int reserved;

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

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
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

	public long getClock_switch() {
		return clock_switch;
	}

	public void setClock_switch(long clock_switch) {
		this.clock_switch = clock_switch;
	}

	public double getGoal_calorie() {
		return goal_calorie;
	}

	public void setGoal_calorie(double goal_calorie) {
		this.goal_calorie = goal_calorie;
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
