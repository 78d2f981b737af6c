/*
 * Decodes one activity sample into a row of TB_V1, taking it from either a Bluetooth GATT
 * characteristic value or a raw byte array. Each row records bcc, date and time, flag, steps,
 * distance and calorie, and is tagged with the user name from UserConfig. Both parsers preset
 * year, month and day to 255 and rewrite an all-0xFF date to 255 as well, which isLive then
 * reports as true. Neither parser touches _uploaded or _converted, so parsed records start at 0.
 */
package com.telrevio.healthy.moldel;

import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;

import com.google.gson.Gson;
import com.telrevio.healthy.sqlite.Column;
import com.telrevio.healthy.sqlite.Table;
import com.telrevio.healthy.util.ByteUtil;

import java.io.Serializable;
import java.util.Arrays;

/**
 * 本地运动数据实体类，设备统一设置为B
 */
@Table(name = "TB_V1")
public class LocalSport implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Holds the phone clock at parse time, not the sample's own date and time, which are kept in
	 * year through minute.
	 */
	@Column(name = "TIMESTAMP", type = "TEXT")
	private long timestamp;

	@Column(name = "_UPLOADED", type = "INTEGER")
	private int _uploaded = 0;

	@Column(name = "_CONVERTED", type = "INTEGER")
	private int _converted = 0;

	@Column(name = "EMAIL", type = "TEXT")
	private String email;

	@Column(name = "DEVICE", type = "TEXT")
	private String device;

	@Column(name = "YEAR", type = "INTEGER")
	private int year;

	@Column(name = "MONTH", type = "INTEGER")
	private int month;

	@Column(name = "DAY", type = "INTEGER")
	private int day;

	@Column(name = "HOUR", type = "INTEGER")
	private int hour;

	@Column(name = "MINUTE", type = "INTEGER")
	private int minute;

	@Column(name = "FLAG", type = "INTEGER")
	private int flag;

	@Column(name = "STEPS", type = "INTEGER")
	private int steps;

	/**
	 * 单位KM
	 */
	@Column(name = "DISTANCE", type = "FLOAT")
	private float distance;

	@Column(name = "CALORIE", type = "FLOAT")
	private float calorie;

	@Column(name = "BCC", type = "INTEGER")
	private int bcc;

	/**
	 * Reads byte 0 as bcc, 1 as minute, 2 as hour, 3 as day minus 1, 4 as month minus 1, 5 as year
	 * minus 2000, 6 as flag, 7-8 as steps and 9-10 as distance in tenths; getIntValue reads UINT16
	 * little-endian. The two branches differ only in calorie: one byte at offset 11 for 12-byte
	 * values, two bytes at 11-12 otherwise.
	 */
	public static LocalSport parse(BluetoothGattCharacteristic characteristic,
			Context context) {

		LocalSport ls = new LocalSport();
		// getIntValue returns null past the end of the value, and unboxing that into an int setter
		// throws the NullPointerException caught below. For example, an empty value stops at
		// setBcc with year, month and day already 255, so the record counts as live.
		try {
			// 12-byte packets carry the calorie value in a single byte
			if (characteristic.getValue().length == 12) {
				ls.setYear(255);
				ls.setMonth(255);
				ls.setDay(255);
				ls.setSteps(0);
				ls.setCalorie(0);
				ls.setDistance(0);
				ls.setBcc(characteristic.getIntValue(
						BluetoothGattCharacteristic.FORMAT_UINT8, 0));
				ls.setMinute(characteristic.getIntValue(
						BluetoothGattCharacteristic.FORMAT_UINT8, 1));
				// Rounds the minute down to a multiple of 5, so 37 becomes 35; 255 stays 255
				// because 255 % 5 is 0, and the sentinel check still sees it.
				ls.setMinute(ls.getMinute() - ls.getMinute() % 5);
				ls.setHour(characteristic.getIntValue(
						BluetoothGattCharacteristic.FORMAT_UINT8, 2));
				ls.setDay(characteristic.getIntValue(
						BluetoothGattCharacteristic.FORMAT_UINT8, 3) + 1);
				ls.setMonth(characteristic.getIntValue(
						BluetoothGattCharacteristic.FORMAT_UINT8, 4) + 1);
				ls.setYear(characteristic.getIntValue(
						BluetoothGattCharacteristic.FORMAT_UINT8, 5) + 2000);
				// An all-0xFF date arrives here as year 2255, month 256 and day 256 with hour and
				// minute 255, and it is rewritten to 255 throughout. Partly 0xFF dates are kept as
				// decoded.
				if (ls.getYear() - 2000 == 255 && ls.getMonth() - 1 == 255
						&& ls.getDay() - 1 == 255 && ls.getHour() == 255
						&& ls.getMinute() == 255) {
					ls.setYear(255);
					ls.setMonth(255);
					ls.setDay(255);
					ls.setHour(255);
					ls.setMinute(255);
				}
				ls.setTimestamp(System.currentTimeMillis());
				ls.setFlag(characteristic.getIntValue(
						BluetoothGattCharacteristic.FORMAT_UINT8, 6));
				ls.setSteps(characteristic.getIntValue(
						BluetoothGattCharacteristic.FORMAT_UINT16, 7));
				ls.setDistance(0.1f * characteristic.getIntValue(
						BluetoothGattCharacteristic.FORMAT_UINT16, 9));
				// A single byte caps calorie at 25.5 in 12-byte values, whereas the two-byte read
				// in the else branch reaches 6553.5.
				ls.setCalorie(0.1f * characteristic.getIntValue(
						BluetoothGattCharacteristic.FORMAT_UINT8, 11));
				ls.setEmail(UserConfig.getInstance(context).getUserName());
				ls.setDevice("B");
			} else {
				ls.setYear(255);
				ls.setMonth(255);
				ls.setDay(255);
				ls.setSteps(0);
				ls.setCalorie(0);
				ls.setDistance(0);
				ls.setBcc(characteristic.getIntValue(
						BluetoothGattCharacteristic.FORMAT_UINT8, 0));
				ls.setMinute(characteristic.getIntValue(
						BluetoothGattCharacteristic.FORMAT_UINT8, 1));
				ls.setMinute(ls.getMinute() - ls.getMinute() % 5);
				ls.setHour(characteristic.getIntValue(
						BluetoothGattCharacteristic.FORMAT_UINT8, 2));
				ls.setDay(characteristic.getIntValue(
						BluetoothGattCharacteristic.FORMAT_UINT8, 3) + 1);
				ls.setMonth(characteristic.getIntValue(
						BluetoothGattCharacteristic.FORMAT_UINT8, 4) + 1);
				ls.setYear(characteristic.getIntValue(
						BluetoothGattCharacteristic.FORMAT_UINT8, 5) + 2000);
				if (ls.getYear() - 2000 == 255 && ls.getMonth() - 1 == 255
						&& ls.getDay() - 1 == 255 && ls.getHour() == 255
						&& ls.getMinute() == 255) {
					ls.setYear(255);
					ls.setMonth(255);
					ls.setDay(255);
					ls.setHour(255);
					ls.setMinute(255);
				}
				ls.setTimestamp(System.currentTimeMillis());
				ls.setFlag(characteristic.getIntValue(
						BluetoothGattCharacteristic.FORMAT_UINT8, 6));
				ls.setSteps(characteristic.getIntValue(
						BluetoothGattCharacteristic.FORMAT_UINT16, 7));
				ls.setDistance(0.1f * characteristic.getIntValue(
						BluetoothGattCharacteristic.FORMAT_UINT16, 9));
				ls.setCalorie(0.1f * characteristic.getIntValue(
						BluetoothGattCharacteristic.FORMAT_UINT16, 11));
				ls.setEmail(UserConfig.getInstance(context).getUserName());
				ls.setDevice("B");
			}
		} catch (NullPointerException e) {
			e.printStackTrace();
		}

		return ls;
	}

	/**
	 * 解析原始字节数据为本地运动数据，字段从下标4开始
	 */
	public static LocalSport parse(byte[] datas, Context context) {
		// Uses the same field order shifted by 4, with calorie always taken from two bytes at
		// 15-16, and the byte order depends on ByteUtil.bytesToInt. Nothing is caught here: datas
		// shorter than 15 bytes makes copyOfRange throw ArrayIndexOutOfBoundsException. A 16-byte
		// array yields a zero-padded calorie copy of [b15, 0].
		LocalSport ls = new LocalSport();

		ls.setYear(255);
		ls.setMonth(255);
		ls.setDay(255);
		ls.setSteps(0);
		ls.setCalorie(0);
		ls.setDistance(0);
		ls.setBcc(ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 4, 5)));
		ls.setMinute(ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 5, 6)));
		ls.setMinute(ls.getMinute() - ls.getMinute() % 5);
		ls.setHour(ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 6, 7)));
		ls.setDay(ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 7, 8)) + 1);
		ls.setMonth(ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 8, 9)) + 1);
		ls.setYear(ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 9, 10)) + 2000);
		if (ls.getYear() - 2000 == 255 && ls.getMonth() - 1 == 255
				&& ls.getDay() - 1 == 255 && ls.getHour() == 255
				&& ls.getMinute() == 255) {
			ls.setYear(255);
			ls.setMonth(255);
			ls.setDay(255);
			ls.setHour(255);
			ls.setMinute(255);
		}
		ls.setTimestamp(System.currentTimeMillis());
		ls.setFlag(ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 10, 11)));
		ls.setSteps(ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 11, 13)));
		ls.setDistance(0.1f * ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 13,
				15)));
		ls.setCalorie(0.1f * ByteUtil.bytesToInt(Arrays.copyOfRange(datas, 15,
				17)));
		ls.setEmail(UserConfig.getInstance(context).getUserName());
		ls.setDevice("B");

		return ls;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * Gson skips static fields by default, so the JSON holds the instance fields under their Java
	 * names, such as _uploaded, and not under the column names.
	 */
	public String toJson() {
		Gson gson = new Gson();
		return gson.toJson(this);
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public void setCalorie(float calorie) {
		this.calorie = calorie;
	}

	public void setDistance(float distance) {
		this.distance = distance;
	}

	/**
	 * Parsed years are 2000 or more, so a year of 255 comes only from the preset, the all-0xFF
	 * sentinel or a characteristic parse cut short.
	 */
	public boolean isLive() {
		return year == 255 && month == 255 && day == 255;
	}

	public float getCalorie() {
		return calorie;
	}

	public float getDistance() {
		return distance;
	}

	/**
	 * A call such as setCalorie(0) binds to this int overload and stores 0.0f.
	 */
	public void setCalorie(int calorie) {
		this.calorie = calorie;
	}

	public void setDistance(int distance) {
		this.distance = distance;
	}

	public int getSteps() {
		return steps;
	}

	public void setSteps(int steps) {
		this.steps = steps;
	}

	public int getMonth() {
		return month;
	}

	public void setMonth(int month) {
		this.month = month;
	}

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public int get_converted() {
		return _converted;
	}

	public void set_converted(int _converted) {
		this._converted = _converted;
	}

	public int get_uploaded() {
		return _uploaded;
	}

	public void set_uploaded(int _uploaded) {
		this._uploaded = _uploaded;
	}

	public int getBcc() {
		return bcc;
	}

	public void setBcc(int bcc) {
		this.bcc = bcc;
	}

	public int getDay() {
		return day;
	}

	public String getDevice() {
		return device;
	}

	public void setDevice(String device) {
		this.device = device;
	}

	public void setDay(int day) {
		this.day = day;
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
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

}
