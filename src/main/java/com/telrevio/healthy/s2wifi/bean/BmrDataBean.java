/*
 * Mutable holder for four ints (two age fields, sex and BMR) whose setters store any value
 * unchecked and whose getters return it unchanged.
 */
package com.telrevio.healthy.s2wifi.bean;

public class BmrDataBean {
	private int sAge;
	private int sex;
	private int bAge;
	private int bmr;

	public int getsAge() {
		return sAge;
	}

	public void setsAge(int sAge) {
		this.sAge = sAge;
	}

	public int getbAge() {
		return bAge;
	}

	public void setbAge(int bAge) {
		this.bAge = bAge;
	}

	public int getBmr() {
		return bmr;
	}

	public void setBmr(int bmr) {
		this.bmr = bmr;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

}
