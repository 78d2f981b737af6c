/*
 * Serializable holder that builds up one question's state step by step: the question text, option
 * strings, a separate list of integer option types, two integer-keyed maps, the branch and sub
 * flags, a branch counter and the ordered lastString list. option and optionType are appended by
 * separate calls, so nothing here keeps their sizes equal. clearAll resets everything except
 * question and nextString, so one instance can be refilled for another question.
 */
package com.telrevio.healthy.voice.moldel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HealthQuestion implements Serializable {
	
	private String					question;
	/**
	 * Changed only by addBranchNum and subBranchNum, with no bound, so more sub calls than add
	 * calls make it negative.
	 */
	private int											branchNum = 0;
	private boolean									isBranch = false;
	private boolean                 isSub    = false;
	private List<String> 						option = new ArrayList<String>();
	private List<Integer>            optionType = new ArrayList<Integer>();
    private HashMap<Integer, Integer>       raidoType = new HashMap<Integer, Integer>();
	private HashMap<Integer, String> branchQuestion = new HashMap<Integer, String>();
	private String									nextString;
	private List<String>            lastString = new ArrayList<String>(); // 按顺序存储 要求提交的 branch answer
	
	public void setQuestion(String question) {
		this.question = question;
	}
	public String getQuestion() {
		return question;
	}
	public void addOption(String answer) {
		option.add(answer);
	}
	/**
	 * Because the list is cleared before copying, passing the list returned by getOption leaves
	 * option empty.
	 */
	public void addAllOption(List<String> option) {
		this.option.clear();
		this.option.addAll(option);
	}
	/**
	 * These getters return the live collections, so changes made through them alter this object's
	 * state.
	 */
	public List<String> getOption() {
		return option;
	}
	public void addOptionType(int answer) {
		optionType.add(answer);
	}
	public List<Integer> getOptionType() {
		return optionType;
	}
	/**
	 * A repeated key overwrites its earlier entry, as HashMap.put does; addBraQuestion behaves the
	 * same way.
	 */
	public void addRaidoType(int body,int answer) {
		raidoType.put(body, answer);
	}
	public HashMap<Integer, Integer> getRaidoType() {
		return raidoType;
	}
	public void addBraQuestion(Integer body,String answer) {
		branchQuestion.put(body, answer);
	}
	public HashMap<Integer, String> getBranchQuestion() {
		return branchQuestion;
	}
	public void setBranch(boolean t) {
		isBranch = t;
	}
	public boolean getBranch() {
		return isBranch;
	}
	public void setSub(boolean t) {
		isSub = t;
	}
	public boolean getSub() {
		return isSub;
	}
	public void setNextString(String nextString) {
		this.nextString = nextString;
	}
	public String getNextString() {
		return nextString;
	}
	public void addBranchNum() {
		branchNum++;
	}
	public void subBranchNum() {
		branchNum--;
	}
	public int getBranchNum() {
		return branchNum;
	}
	public void addLatString(String lastString) {
		this.lastString.add(lastString);
	}
	public List<String> getLastString() {
		return lastString;
	}
	public void clearAll() {
		branchNum = 0;
		isBranch = false;
		isSub    = false;
		option.clear();
		optionType.clear();
		raidoType.clear();
		branchQuestion.clear();
		lastString.clear();
	}
}
