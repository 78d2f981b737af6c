/*
 * Holds one alarm's settings as a row of table TB_CLOCKSTATUE, with each field mapped to a column
 * by its Column annotation and clockId marked as the Id column. Constructors fill either the open
 * state alone or the index and flag together, leaving every other field at 0 or null.
 */
package com.telrevio.healthy.moldel;

import com.telrevio.healthy.sqlite.Column;
import com.telrevio.healthy.sqlite.Id;
import com.telrevio.healthy.sqlite.Table;

import java.io.Serializable;

@Table(name = "TB_CLOCKSTATUE")
public class ClockEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * wake status:
	 * 
	 *            无效位 周一 周二 周三 周四 周五 周六 周日
	 */
	@Column(name = "WEEK", type = "INTEGER")
	private int week;

	/**
	 * Hour and minute are plain ints, and this class never checks their range.
	 */
	@Column(name = "HOUR", type = "INTEGER")
	private int hour;

	@Column(name = "MINTUNE", type = "INTEGER")
	private int mintune;

	/**
	 * 1：开启 2：关闭
	 */
	@Column(name = "FLAG", type = "INTEGER")
	private int flag;
	/**
	 * 闹钟的索引值，从0开始
	 */
	@Column(name = "CLOCKID", type = "INTEGER")
	@Id
	private int clockId;

	@Column(name = "EMAIL", type = "TEXT")
	private String email;

	/**
	 * 闹钟开关状态
	 * 
	 *             1：开 0：关
	 */
	@Column(name = "CLOCKOPENFLAG", type = "INTEGER")
	private int clockOpenFlag;

	/**
	 * The date is kept as text and is neither parsed nor formatted here.
	 */
	@Column(name = "CLOCKDATE", type = "TEXT")
	private String clockDate;

	public ClockEntity() {
		super();
	}

	/**
	 * clockId is left at 0, which is also the first alarm index, so by id this entity cannot be
	 * told apart from alarm 0.
	 */
	public ClockEntity(int clockOpenFlag) {
		super();
		this.clockOpenFlag = clockOpenFlag;
	}

	public ClockEntity(int clockId, int flag) {
		super();
		this.clockId = clockId;
		this.flag = flag;
	}

	public int getWeek() {
		return week;
	}

	public void setWeek(int week) {
		this.week = week;
	}

	public int getHour() {
		return hour;
	}

	public void setHour(int hour) {
		this.hour = hour;
	}

	public int getMintune() {
		return mintune;
	}

	public void setMintune(int mintune) {
		this.mintune = mintune;
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public int getClockId() {
		return clockId;
	}

	public void setClockId(int clockId) {
		this.clockId = clockId;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public int getClockOpenFlag() {
		return clockOpenFlag;
	}

	/**
	 * Returns the same int as getClockOpenFlag despite the is prefix, so callers compare it with 1
	 * or 0 rather than treating it as a boolean.
	 */
	public int isClockOpenFlag() {
		return clockOpenFlag;
	}

	public void setClockOpenFlag(int clockOpenFlag) {
		this.clockOpenFlag = clockOpenFlag;
	}

	public String getClockDate() {
		return clockDate;
	}

	public void setClockDate(String clockDate) {
		this.clockDate = clockDate;
	}

}
