/*
 * The base of the voice card models, holding the one date string they share, which is set through
 * the constructor.
 */
package com.telrevio.healthy.voice.moldel;

/**
 * 语音卡片数据的基类：卡片上显示的日期（如"5月6日"）
 */
public class VoiceBaseDate {

	/**
	 * The empty default is always overwritten by the constructor, so passing null leaves it null.
	 */
	private String date = "";

	public VoiceBaseDate(String date) {
		this.date = date;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}
}
