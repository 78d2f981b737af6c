/*
 * A read-only pair of an option's number and its text, with no setters.
 */
package com.telrevio.healthy.voice.moldel;

/**
 * 带分支问卷的一个选项：序号和文字
 */
public class HealthQueTwoOption {
	private int number;
	private String content;

	public int getNumber() {
		return number;
	}

	public String getContent() {
		return content;
	}
}
