/*
 * Carries a uid, an integer topic and an integer subscribe value, either set together by the
 * three-argument constructor or left at zero by the no-argument one and filled through setters.
 */
package com.telrevio.healthy.voice.moldel;

public class SubscribeSend {
	private long uid;
	private int topic;
	private int subscribe;
	
	public SubscribeSend() {
	}
	
    public SubscribeSend(long uid,int topic,int subscribe){
    	this.uid = uid;
    	this.topic = topic;
    	this.subscribe = subscribe;
    }
	
	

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

}
