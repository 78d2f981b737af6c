/*
 * Wraps one answers string with an isChose flag that the constructor sets to false and only
 * setIsChose changes.
 */
package com.telrevio.healthy.voice.moldel;

public class HealthMustQue {
	private String answers;
	private boolean isChose;
	public HealthMustQue(String answers) {
		this.answers = answers;
		this.isChose = false;
	}
	public void setIsChose(boolean isChose) {
		this.isChose = isChose;
	}
	public boolean getIsChose() {
		return isChose;
	}
	
	public void setAnswers(String answers) {
		this.answers = answers;
	}
	public String getAnswers() {
		return answers;
	}
}
