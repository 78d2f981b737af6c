/*
 * Pairs an integer retCode with a HealthyTarget payload; both stay at their defaults, 0 and null,
 * until their setters are called.
 */
package com.telrevio.healthy.voice.moldel;

public class GetGoalTar {
	private int retCode;
	private HealthyTarget data;
	
	public void setRetCode(int retCode) {
		this.retCode = retCode;
	}
	public int getRetCode() {
		return retCode;
	}
	public void setData(HealthyTarget data) {
		this.data = data;
	}
	public HealthyTarget getData() {
		return data;
	}
}
