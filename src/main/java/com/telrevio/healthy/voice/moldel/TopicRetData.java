/*
 * Extends RetCode with a uid, an integer topic, an integer subscribe value and a detail string.
 * Each is filled only through its setter and starts at zero or null.
 */
package com.telrevio.healthy.voice.moldel;

import com.telrevio.healthy.network.respPojo.returnmessage.RetCode;

public class TopicRetData  extends RetCode{
	
	private long uid;
	private int  topic;
	private int  subscribe;
	private String detail;
	public long getUid() {
		return uid;
	}
	public void setUid(long uid) {
		this.uid = uid;
	}
	public int getTopic() {
		return topic;
	}
	public void setTopic(int topic) {
		this.topic = topic;
	}
	public int getSubscribe() {
		return subscribe;
	}
	public void setSubscribe(int subscribe) {
		this.subscribe = subscribe;
	}
	public String getDetail() {
		return detail;
	}
	public void setDetail(String detail) {
		this.detail = detail;
	}
	
	
	
	
}
