/*
 * A sleep card model: only the date comes through the constructor. The three durations start empty
 * and are set afterwards, so a card read before its setters are called shows empty strings.
 */
package com.telrevio.healthy.voice.moldel;

/**
 * 睡眠卡片：深睡、浅睡和总时长（如"4h50min"）
 */
public class VoiceSleep extends VoiceBaseDate {

	private String deepTime = "";
	private String lightTime = "";
	private String totalTime = "";

	public VoiceSleep(String date) {
		super(date);
	}

	public String getDeepTime() {
		return deepTime;
	}

	public void setDeepTime(String deepTime) {
		this.deepTime = deepTime;
	}

	public String getLightTime() {
		return lightTime;
	}

	public void setLightTime(String lightTime) {
		this.lightTime = lightTime;
	}

	public String getTotalTime() {
		return totalTime;
	}

	public void setTotalTime(String totalTime) {
		this.totalTime = totalTime;
	}
}
