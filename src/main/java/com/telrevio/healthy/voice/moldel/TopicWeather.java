/*
 * Pairs an integer subscribe value with a remind_time string; since the only constructor takes
 * both, Java provides no no-argument constructor for this class.
 */
package com.telrevio.healthy.voice.moldel;

public class TopicWeather {
	private int subscribe;
	private String remind_time;
    public TopicWeather(int subscribe ,String remind_time) {
    	this.subscribe = subscribe;
    	this.remind_time = remind_time;
	}
    
	public int getSubscribe() {
		return subscribe;
	}
	public void setSubscribe(int subscribe) {
		this.subscribe = subscribe;
	}
	public String getRemind_time() {
		return remind_time;
	}
	public void setRemind_time(String remind_time) {
		this.remind_time = remind_time;
	}
}
