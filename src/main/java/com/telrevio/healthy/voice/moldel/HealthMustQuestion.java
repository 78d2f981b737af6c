/*
 * Holds a question text, a multitype string, an option list and an other string, all set together
 * by the constructor and each replaceable by its setter.
 */
package com.telrevio.healthy.voice.moldel;

import java.util.ArrayList;
import java.util.List;

public class HealthMustQuestion {
	private List<String> option = new ArrayList<String>();
	private String multitype;
	private String question;
	private String other;
	public HealthMustQuestion(String question,String multitype,List<String> answer,String other) {
		this.question = question;
		this.multitype = multitype;
		// Replaces the empty list from the field initializer with the caller's list itself, not a
		// copy, so changes through either reference are shared, and a null argument leaves option
		// null.
		this.option = answer;
		this.other = other;
	}
	
	public void setQuestion(String question) {
		this.question = question;
	}
	public String getQuestion() {
		return question;
	}
	public void setMultitype(String multitype) {
		this.multitype = multitype;
	}
	public String getMultitype() {
		return multitype;
	}
	public void setOption(List<String> option) {
		this.option = option;
	}
	public List<String>  getOption() {
		return option;
	}
	public void setOther(String other) {
		this.other = other;
	}
	public String getOther() {
		return other;
	}
}
