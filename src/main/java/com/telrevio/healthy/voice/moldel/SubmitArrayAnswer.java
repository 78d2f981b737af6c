/*
 * Holds a submission whose answer string is built by addAnswer into a "#"-separated sequence,
 * alongside uid, type and questionid.
 */
package com.telrevio.healthy.voice.moldel;

public class SubmitArrayAnswer {
	private long uid;
	private int type;
	private int questionid;
	private String answer;
	public void setUid(long uid) {
		this.uid = uid;
	}
	public long getUid() {
		return uid;
	}
	public void setType(int type) {
		this.type = type;
	}
	public int getType() {
		return type;
	}
	public void setQuestionid(int questionid) {
		this.questionid = questionid;
	}
	public int getQuestionid() {
		return questionid;
	}
	public void setAnswer(String answer) {
		this.answer = answer;
	}
	public String getAnswer() {
		return answer;
	}
	/**
	 * isFirst only controls the separator: addAnswer("1", true) then addAnswer("3", false) gives
	 * "1#3", while starting with isFirst false gives "#1".
	 */
	public void addAnswer(String answer,boolean isFirst) {
		if (this.answer == null) {
			this.answer = "";
		}
		if (isFirst) {
			this.answer += answer;
		}else {
			this.answer += "#"+answer;
		}
	}
	
}
