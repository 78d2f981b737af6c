/*
 * Carries an integer retCode and a list of answered integers, copying the caller's list into its
 * own on construction, so later changes to the passed list do not show here.
 */
package com.telrevio.healthy.voice.moldel;

import java.util.ArrayList;
import java.util.List;

public class HealthAnswerWhere {
	private int retCode;
	private List<Integer> answered = new ArrayList<Integer>();
	public HealthAnswerWhere(int retCode,List<Integer> answered) {
		this.retCode = retCode;
		this.answered.addAll(answered);
	}
	
	public void setRetCode(int retCode) {
		this.retCode = retCode;
	}
	public int getRetCode() {
		return retCode;
	}
	public void setAnswered(List<Integer> answered) {
		// Because the list is cleared first, passing the list returned by getAnswered empties it:
		// source and target are the same object.
		this.answered.clear();
		this.answered.addAll(answered);
	}
	public List<Integer> getAnswered() {
		return answered;
	}
}
