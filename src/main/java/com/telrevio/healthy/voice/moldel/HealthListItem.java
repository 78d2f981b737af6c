/*
 * A read-only holder with getters only, so only a reflection-based parser fills its fields.
 * toString prints all three fields, which HealthListdd relies on to compare question lists.
 */
package com.telrevio.healthy.voice.moldel;

/**
 * 问卷列表的一题：题目id、问卷类型和题目内容（JSON）的地址
 */
public class HealthListItem {
	private int questionid;
	private int type;
	private String content_url;

	public int getQuestionid() {
		return questionid;
	}

	public int getType() {
		return type;
	}

	public String getContent_url() {
		return content_url;
	}

	@Override
	public String toString() {
		return "{questionid=" + questionid + ", type=" + type + ", content_url=" + content_url + "}";
	}
}
