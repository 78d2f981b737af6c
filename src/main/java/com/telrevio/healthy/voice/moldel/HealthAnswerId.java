/*
 * Holds one answer as an integer radioId plus its answer text; the no-argument constructor leaves
 * radioId at 0 and answer null until the setters fill them.
 */
package com.telrevio.healthy.voice.moldel;

public class HealthAnswerId {
	private int    radioId;
	private String answer;
	public HealthAnswerId() {
	}
	public HealthAnswerId(int radioId,String answer) {
		this.radioId = radioId;
		this.answer  = answer;
	}
	
	public void setRadioId(int radioId) {
		this.radioId = radioId;
	}
	public int getRadioId() {
		return radioId;
	}
	public void setAnswer(String answer) {
		this.answer = answer;
	}
	public String getAnswer() {
		return answer;
	}
}
