/*
 * A read-only holder with getters only, for one branch's type and its option strings.
 */
package com.telrevio.healthy.voice.moldel;

import java.util.List;

/**
 * 分支题的一组选项：分支类型和其中的选项文字
 */
public class HealthQueBraOption {
	private String type;
	private List<String> content;

	public String getType() {
		return type;
	}

	public List<String> getContent() {
		return content;
	}
}
