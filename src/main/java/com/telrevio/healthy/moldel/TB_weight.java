/*
 * Holds one weight measurement row of v3_weight_data for a user: weight, BMI, fat, bone, muscle
 * and water as floats, a time stamp, a data_from string and three integer scale values. The @Table
 * and @Column annotations give table and column names with declared SQL types for the sqlite
 * mapping. No field carries @Id. All values pass through plain accessors without checks, and
 * toString prints the measurement fields for logging.
 */
package com.telrevio.healthy.moldel;

import com.telrevio.healthy.sqlite.Column;
import com.telrevio.healthy.sqlite.Table;

import java.io.Serializable;

/***
 * 体重数据实体类
 * 
 */
@Table(name = "v3_weight_data")
public class TB_weight implements Serializable {
	/**
	 * Fixed serial version keeps serialized instances compatible while the field layout is
	 * unchanged.
	 */
	private static final long serialVersionUID = 1L;
	@Column(name = "weight", type = "FLOAT")
	private float weight;

	@Column(name = "time_stamp", type = "LONG")
	private long time_stamp;

	@Column(name = "bmi", type = "FLOAT")
	private float bmi;

	/**
	 * Explicitly starts at 0, the same as the long default, so a new instance belongs to uid 0
	 * until setUid is called.
	 */
	@Column(name = "uid", type = "LONG")
	private long uid = 0;

	@Column(name = "_uploaded", type = "LONG")
	private int _uploaded;

	/**
	 * Unlike the other entities in this package, reserved is held as a String here, so it can be
	 * null.
	 */
	@Column(name = "reserved", type = "TEXT")
	private String reserved;

	/**
	 * data_from is a free String; this class does not restrict its values and it starts as null.
	 */
	@Column(name = "data_from", type = "TEXT")
	private String data_from;

	@Column(name = "fat", type = "FLOAT")
	private float fat;

	@Column(name = "bone", type = "FLOAT")
	private float bone;

	@Column(name = "muscle", type = "FLOAT")
	private float muscle;

	@Column(name = "water", type = "FLOAT")
	private float water;

	/**
	 * The uid accessors sit between field declarations; Java allows this, and the fields after
	 * them are still mapped through their annotations.
	 */
	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	/**
	 * Three integer scale values stored alongside the float body measurements and passed through
	 * unchanged.
	 */
	@Column(name = "scale_type", type = "INTEGER")
	private int scale_type;

	@Column(name = "scale_viscera", type = "INTEGER")
	private int scale_viscera;

	@Column(name = "scale_calo", type = "INTEGER")
	private int scale_calo;

	public float getWeight() {
		return weight;
	}

	public void setWeight(float weight) {
		this.weight = weight;
	}

	public float getBmi() {
		return bmi;
	}

	public void setBmi(float bmi) {
		this.bmi = bmi;
	}

	public long getTime_stamp() {
		return time_stamp;
	}

	public void setTime_stamp(long time_stamp) {
		this.time_stamp = time_stamp;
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

	public String getData_from() {
		return data_from;
	}

	public void setData_from(String data_from) {
		this.data_from = data_from;
	}

	public float getFat() {
		return fat;
	}

	public void setFat(float fat) {
		this.fat = fat;
	}

	public float getBone() {
		return bone;
	}

	public void setBone(float bone) {
		this.bone = bone;
	}

	public float getMuscle() {
		return muscle;
	}

	public void setMuscle(float muscle) {
		this.muscle = muscle;
	}

	public float getWater() {
		return water;
	}

	public void setWater(float water) {
		this.water = water;
	}

	public int getScale_type() {
		return scale_type;
	}

	public void setScale_type(int scale_type) {
		this.scale_type = scale_type;
	}

	public int getScale_viscera() {
		return scale_viscera;
	}

	public void setScale_viscera(int scale_viscera) {
		this.scale_viscera = scale_viscera;
	}

	public int getScale_calo() {
		return scale_calo;
	}

	public void setScale_calo(int scale_calo) {
		this.scale_calo = scale_calo;
	}

	/**
	 * Concatenates with no separators between entries, so weight 70.5 and time stamp 1000 start as
	 * "[weight=70.5time_stamp = 1000bmi = ..."; uid, _uploaded, reserved, data_from and scale_type
	 * are left out.
	 */
	@Override
	public String toString() {
		return "[weight=" + weight + "time_stamp = " + time_stamp + "bmi = "
				+ bmi + "scaleCalo = " + scale_calo
				+ "water = " + water + "scaleViscera = " + scale_viscera
				+ "muscle = " + muscle + "bone = " + bone + "fat = " + fat
				+ "]";
	}

}
