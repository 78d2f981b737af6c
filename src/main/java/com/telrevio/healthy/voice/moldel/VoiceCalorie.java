/*
 * A calorie card model: calorie and times are set once in the constructor and have no setters, so
 * a card is fixed after it is built.
 */
package com.telrevio.healthy.voice.moldel;

/**
 * 热量卡片：消耗的热量和运动时长（如"1h35min"）
 */
public class VoiceCalorie extends VoiceBaseDate {

	private String calorie = "";
	private String times = "";

	public VoiceCalorie(String date, String calorie, String times) {
		super(date);
		this.calorie = calorie;
		this.times = times;
	}

	public String getCalorie() {
		return calorie;
	}

	public String getTimes() {
		return times;
	}
}
