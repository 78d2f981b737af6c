/*
 * A walk card model with the step count and distance kept as display strings, fixed in the
 * constructor with no setters.
 */
package com.telrevio.healthy.voice.moldel;

/**
 * 步行卡片：步数和距离（公里）
 */
public class VoiceWalk extends VoiceBaseDate {

	private String step = "";
	private String distance = "";

	public VoiceWalk(String date, String step, String distance) {
		super(date);
		this.step = step;
		this.distance = distance;
	}

	public String getStep() {
		return step;
	}

	public String getDistance() {
		return distance;
	}
}
