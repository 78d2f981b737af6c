/*
 * A serializable model of one day's sport totals, mapped by the Table, Id and Column annotations
 * onto the table V3_sport_total_data, with each field paired to a column name and storage type.
 * The plain getters and setters read and write the fields with no checks. The date is held both as
 * time_stamp and as separate year, month, day and week fields, and nothing in the class keeps them
 * in step.
 */
package com.telrevio.healthy.moldel.version_3;

import com.telrevio.healthy.sqlite.Column;
import com.telrevio.healthy.sqlite.Id;
import com.telrevio.healthy.sqlite.Table;

import java.io.Serializable;

/** 
 * @ClassName: V3_sport_total_data 
 * @Description: 3.0版本运动
 *  
 */
@Table(name = "V3_sport_total_data")
public class V3_sport_total_data implements Serializable {
	/**
	 * Fixed at 1, so instances serialized before a field change will still be matched to this
	 * class when read back.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * The Id annotation makes time_stamp the key column, so it is the value that tells one stored
	 * day apart from another.
	 */
	@Id
	@Column(name = "time_stamp", type = "LONG")
    private long time_stamp;					//时间戳

	/**
	 * The daily goal is an int, while the day's consumption in total_calorie is a float.
	 */
	@Column(name = "day_goal_calo", type = "INTEGER")
    private int day_goal_calo;					//当日运动目标
	
	@Column(name = "uid", type = "LONG")
    private long uid;							//用户id
	
	@Column(name = "total_steps", type = "INTEGER")
	private int total_steps;					//当日总步数
	
	@Column(name = "total_calorie", type = "FLOAT")
	private float total_calorie;				//当日总消耗
	
	@Column(name = "year", type = "INTEGER")
    private int year;							//年
	
	@Column(name = "month", type = "INTEGER")
    private int month;							//月
	
	@Column(name = "day", type = "INTEGER")
    private int day;							//日
	
	@Column(name = "week", type = "INTEGER")
    private int week;							//周
	
	/**
	 * Free text; the class neither checks nor parses its format.
	 */
	@Column(name = "detail_data", type = "TEXT")
    private String detail_data;					//当日详细信息
	
	/**
	 * Stored as INTEGER; the class puts no limit on which values it holds.
	 */
	@Column(name = "_uploaded", type = "INTEGER")
    private int _uploaded;
	
	@Column(name = "reserved", type = "TEXT")
    private String reserved;					//保留字段


	public long getTime_stamp() {
		return time_stamp;
	}

	public void setTime_stamp(long time_stamp) {
		this.time_stamp = time_stamp;
	}

	public int getDay_goal_calo() {
		return day_goal_calo;
	}

	public void setDay_goal_calo(int day_goal_calo) {
		this.day_goal_calo = day_goal_calo;
	}

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public int getTotal_steps() {
		return total_steps;
	}

	public void setTotal_steps(int total_steps) {
		this.total_steps = total_steps;
	}

	public float getTotal_calorie() {
		return total_calorie;
	}

	public void setTotal_calorie(float total_calorie) {
		this.total_calorie = total_calorie;
	}

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public int getMonth() {
		return month;
	}

	public void setMonth(int month) {
		this.month = month;
	}

	public int getDay() {
		return day;
	}

	public void setDay(int day) {
		this.day = day;
	}

	public int getWeek() {
		return week;
	}

	public void setWeek(int week) {
		this.week = week;
	}

	public String getDetail_data() {
		return detail_data;
	}

	public void setDetail_data(String detail_data) {
		this.detail_data = detail_data;
	}

	public int get_uploaded() {
		return _uploaded;
	}

	public void set_uploaded(int _uploaded) {
		this._uploaded = _uploaded;
	}

	public String getReserved() {
		return reserved;
	}

	public void setReserved(String reserved) {
		this.reserved = reserved;
	}

	@Override
	public String toString() {
		// Only day and day_goal_calo appear, with no separator after the day value, so day 5 and
		// goal 300 print as "[day = 5day_goal_calo=300]".
		return "[day = " + day +"day_goal_calo=" +day_goal_calo+ "]";
	}
	
}
