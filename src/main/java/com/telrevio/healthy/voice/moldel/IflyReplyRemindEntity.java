/*
 * An immutable pair set once in the constructor: the reply text to show and an int code saying
 * which outcome it was.
 */
package com.telrevio.healthy.voice.moldel;

/**
 * 设置闹钟或日程的结果：回复的文字和结果类型（11 闹钟已设置，13 闹钟已满，14 日程被拒绝，15 日程已设置）
 */
public class IflyReplyRemindEntity {

	private String text;
	private int type;

	public IflyReplyRemindEntity(String text, int type) {
		this.text = text;
		this.type = type;
	}

	public String getText() {
		return text;
	}

	public int getType() {
		return type;
	}
}
