/*
 * Holds a topic, a list of uids, a msg string and an expireDate string; the no-argument
 * constructor leaves every reference field null.
 */
package com.telrevio.healthy.voice.moldel;

import java.util.ArrayList;
import java.util.List;

public class TopicMessage {

	private int topic;
	private List<Long> uids;
	private String  msg;
	private String  expireDate;
	
	
	public TopicMessage(){
		
	}
	
	
	/**
	 * Wraps the single uid in a new one-element list, so a message built here targets exactly one
	 * id until setUid swaps in another list.
	 */
	public TopicMessage(int topic,long uid,String msg,String expireDate){
		   this.uids = new ArrayList<Long>();
		   this.uids.add(uid);
		   this.topic = topic;
		   this.msg   = msg;
		   this.expireDate = expireDate;
	}
	
	
	
	
	
	/**
	 * @return the msg
	 */
	public String getMsg() {
		return msg;
	}

	/**
	 * @param msg the msg to set
	 */
	public void setMsg(String msg) {
		this.msg = msg;
	}

	public int getTopic() {
		return topic;
	}
	public void setTopic(int topic) {
		this.topic = topic;
	}
	/**
	 * Despite the singular name, returns the whole uids list, the same object that was last set.
	 */
	public List<Long> getUid() {
		return uids;
	}
	public void setUid(List<Long> uid) {
		this.uids = uid;
	}

	/**
	 * @return the expireDate
	 */
	public String getExpireDate() {
		return expireDate;
	}

	/**
	 * @param expireDate the expireDate to set
	 */
	public void setExpireDate(String expireDate) {
		this.expireDate = expireDate;
	}
	
	
	
}
