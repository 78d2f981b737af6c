/*
 * Mutable holder for one measurement entry: a String value, a data type, a standard and a separate
 * statue field; the constants give type codes 1 to 7 and standard codes 101 to 103, but the
 * setters accept any int.
 */
package com.telrevio.healthy.s2wifi.bean;

public class WeightDetailBean {

	public static final int Standard_Low = 101;
	public static final int Standard_Normal = 102;
	public static final int Standard_High = 103;
	private int statue;
	public static final int Bmi_type = 1;
	public static final int BodyFAT_type = 2;
	public static final int Muscle_type = 3;
	public static final int Water_type = 4;
	public static final int Skeleton_type = 5;
	public static final int Visceral_type = 6;
	public static final int Kcal_type = 7;
	/**
	 * Kept as a String, so any formatting or rounding of the number happens before it is set here.
	 */
	private String value;
	private int dataType;
	private int standard;

	public int getStatue() {
		return statue;
	}

	public void setStatue(int statue) {
		this.statue = statue;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public int getDataType() {
		return dataType;
	}

	public void setDataType(int dataType) {
		this.dataType = dataType;
	}

	public int getStandard() {
		return standard;
	}

	public void setStandard(int standard) {
		this.standard = standard;
	}

}
