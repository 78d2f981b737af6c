/*
 * Groups a number, a multitype string, an other string and a list of HealthQueBraOption entries,
 * all set only through setters. The option list is kept by reference and stays null until
 * setOption is called.
 */
package com.telrevio.healthy.voice.moldel;

import java.util.List;

public class HealthQuestionTwo {
	private List<HealthQueBraOption> option;
	private int number;
	private String multitype;
	private String other;
	public void setNumber(int number) {
		this.number = number;
	}
	public int getNumber() {
		return number;
	}
	public void setMultitype(String multitype) {
		this.multitype = multitype;
	}
	public String getMultitype() {
		return multitype;
	}
	public void setOther(String other) {
		this.other = other;
	}
	public String getOther() {
		return other;
	}
	public void setOption(List<HealthQueBraOption> option) {
		this.option = option;
	}
	public List<HealthQueBraOption> getOption() {
		return option;
	}
}
