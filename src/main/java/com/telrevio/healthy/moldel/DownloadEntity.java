/*
 * Holds one downloaded activity record as a row of TB_DOWNLOAD_DATA: a date string, year, month,
 * day, hour and minute, plus step, distance, calorie and sportDua values, each mapped to a column
 * by its Column annotation. No field carries the Id annotation. equals and hashCode look only at
 * the numeric fields, so two records with different emails or date strings but the same numbers
 * are equal.
 */
package com.telrevio.healthy.moldel;

import com.telrevio.healthy.sqlite.Column;
import com.telrevio.healthy.sqlite.Table;

import java.io.Serializable;

/**
 * 下载保存到数据库中数据体
 */
@Table(name = "TB_DOWNLOAD_DATA")
public class DownloadEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	@Column(name = "EMAIL", type = "TEXT")
	private String email;

	@Column(name = "DATE", type = "TEXT")
	private String date;

	@Column(name = "YEAR", type = "INTEGER")
	private int year;

	@Column(name = "MONTH", type = "INTEGER")
	private int month;

	@Column(name = "DAY", type = "INTEGER")
	private int day;

	@Column(name = "DIST", type = "FLOAT")
	private float dist;

	@Column(name = "HOUR", type = "INTEGER")
	private int hour;

	@Column(name = "MINUTE", type = "INTEGER")
	private int minute;

	@Column(name = "STEP", type = "INTEGER")
	private int step;

	@Column(name = "CALOS", type = "FLOAT")
	private float calos;

	@Column(name = "SPORTDUA", type = "INTEGER")
	private int sportDua;

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getDate() {
		return date;
	}

	public float getDist() {
		return dist;
	}

	public void setDist(float dist) {
		this.dist = dist;
	}

	public float getCalos() {
		return calos;
	}

	public void setCalos(float calos) {
		this.calos = calos;
	}

	public void setDate(String date) {
		this.date = date;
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

	public int getHour() {
		return hour;
	}

	public void setHour(int hour) {
		this.hour = hour;
	}

	public int getMinute() {
		return minute;
	}

	public void setMinute(int minute) {
		this.minute = minute;
	}

	public int getStep() {
		return step;
	}

	public void setStep(int step) {
		this.step = step;
	}

	/**
	 * An int argument binds to this overload and is widened to float, so setDist(3) stores 3.0f,
	 * the same as setDist(3f); setCalos(int) below works the same way.
	 */
	public void setDist(int dist) {
		this.dist = dist;
	}

	public void setCalos(int calos) {
		this.calos = calos;
	}

	public int getSportDua() {
		return sportDua;
	}

	public void setSportDua(int sportDua) {
		this.sportDua = sportDua;
	}

	@Override
	public int hashCode() {
		// The hash folds in only the seven int fields, multiplying by 31 at each step. equals
		// checks all of them too, so equal records always hash alike, while records differing only
		// in dist or calos share a hash.
		final int prime = 31;
		int result = 1;
		result = prime * result + day;
		result = prime * result + hour;
		result = prime * result + minute;
		result = prime * result + month;
		result = prime * result + sportDua;
		result = prime * result + step;
		result = prime * result + year;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		DownloadEntity other = (DownloadEntity) obj;
		// Floats are compared with !=, so 0.0f and -0.0f count as equal, and a NaN value makes a
		// record unequal to any other instance, even a copy with the same fields.
		if (calos != other.calos)
			return false;
		if (day != other.day)
			return false;
		if (dist != other.dist)
			return false;
		if (hour != other.hour)
			return false;
		if (minute != other.minute)
			return false;
		if (month != other.month)
			return false;
		if (sportDua != other.sportDua)
			return false;
		if (step != other.step)
			return false;
		if (year != other.year)
			return false;
		return true;
	}

	@Override
	public String toString() {
		// email and date are left out, so records of different users with the same numbers print
		// identically.
		return "DownloadEntity [year=" + year + ", month=" + month + ", day="
				+ day + ", hour=" + hour + ", minute=" + minute + ", step="
				+ step + ", dist=" + dist + ", calos=" + calos + ", sportDua="
				+ sportDua + "]";
	}

}
