/*
 * Holds an answer list and a nested SubmitArrayBranch; the list can be swapped by setAnswer,
 * refilled by addAllAnswer or grown by addAnswer.
 */
package com.telrevio.healthy.voice.moldel;

import java.util.ArrayList;
import java.util.List;

public class SubmitArrayTwo {
	private List<String> answer = new ArrayList<String>();
	
	private SubmitArrayBranch branch_question;
	public void setAnswer(List<String> answer) {
		this.answer = answer;
	}
	/**
	 * The null check covers an earlier setAnswer(null). Because the list is cleared first, passing
	 * the same list already given to setAnswer leaves it empty.
	 */
	public void addAllAnswer(List<String> answer){
		if (this.answer == null)
			this.answer = new ArrayList<String>();
		this.answer.clear();
		this.answer.addAll(answer);
	}
	public void addAnswer(String answers) {
		if (answer ==  null)
			answer = new ArrayList<String>();
		answer.add(answers);
	}
	public void setBranch_question(SubmitArrayBranch branch_question) {
		this.branch_question = branch_question;
	}
	public SubmitArrayBranch getBranch_question() {
		return branch_question;
	}
}
