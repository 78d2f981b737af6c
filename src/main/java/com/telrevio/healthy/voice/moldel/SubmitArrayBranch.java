/*
 * Pairs an integer number with a list of answer strings that starts empty and is either appended
 * to one at a time or replaced as a whole.
 */
package com.telrevio.healthy.voice.moldel;

import java.util.ArrayList;
import java.util.List;

public class SubmitArrayBranch {
	private int number;
	private List<String> answer = new ArrayList<String>();
	public void setNumber(int number) {
		this.number = number;
	}
	public int getNumber() {
		return number;
	}
	public void addAllAnswer(List<String> answer) {
		if (this.answer == null)
			this.answer = new ArrayList<String>();
		// Because the list is cleared before copying, passing the list returned by getAnswer
		// empties it.
		this.answer.clear();
		this.answer.addAll(answer);
	}
	public void addAnswer(String answers) {
		if (this.answer ==  null)
			answer = new ArrayList<String>();
		answer.add(answers);
	}
	public List<String> getAnswer() {
		return answer;
	}
}
