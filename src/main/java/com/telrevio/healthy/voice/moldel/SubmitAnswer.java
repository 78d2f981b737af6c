/*
 * Collects one answer submission: a uid, an integer type, a questionid, an answer string and a
 * branch_question string that can be built up piece by piece.
 */
package com.telrevio.healthy.voice.moldel;

public class SubmitAnswer {
	private long uid;
	private int type;
	private int questionid;
	private String answer;
	private String branch_question;                         ///多个回答
	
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
	public void setBranch_question(String branch_question) {
		this.branch_question = branch_question;
	}
	public String getBranch_question() {
		return branch_question;
	}
	
	/**
	 * Appends with no separator and treats null as empty: starting from null, adding "a" then "b"
	 * gives "ab".
	 */
	public void addBranchString(String addString) {
		this.branch_question = (branch_question == null ? "" : branch_question) +addString;
	}
}
