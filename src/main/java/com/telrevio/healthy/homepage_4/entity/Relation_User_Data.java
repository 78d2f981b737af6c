/*
 * Flat set of one user's readings returned with a retCode: diet, sports and weight as floats, and
 * water cups, steps, sleep and heart rate as ints. It has only getters and setters; no value is
 * checked, converted or derived here.
 */
package com.telrevio.healthy.homepage_4.entity;

public class Relation_User_Data {

	/**
	 * Stored as received; nothing in this class interprets the code.
	 */
	private int retCode;
	private float diet;//饮食
	private int cup;//水
	private int steps;//运动
	private int sleep;//睡眠
	private int heartRate;//心率

	private float sports;//运动
	private float weight;

	public int getRetCode() {
		return retCode;
	}

	public void setRetCode(int retCode) {
		this.retCode = retCode;
	}

	public float getDiet() {return diet;}
	public void setDiet(float diet) {this.diet = diet;	}

	public int getCup() {
		return cup;
	}
	public void setCup(int cup) {
		this.cup = cup;
	}

	public int getSteps() {	return steps;}
	public void setSteps(int steps) {this.steps = steps;}

	public int getSleep() {return sleep;}
	public void setSleep(int sleep) {this.sleep = sleep;}

	public int getHeartRate() {return heartRate;}
	public void setHeartRate(int heartRate) {this.heartRate = heartRate;}

	public float getSports() {
		return sports;
	}

	public void setSports(float sports) {
		this.sports = sports;
	}

	public float getWeight() {
		return weight;
	}

	public void setWeight(float weight) {
		this.weight = weight;
	}
}
