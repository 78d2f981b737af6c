/*
 * Request holder for a user id and a channel id string, with device_type set to 3 by the field
 * initializer and again by both constructors, so every new instance starts at 3 whichever
 * constructor builds it.
 */
package com.telrevio.healthy.network.reqpojo;

public class BaiduChannelId {
	
	private long uid;
	private String channel_id;
	private int device_type = 3;
	
	
	public BaiduChannelId(){
		super();
		this.device_type = 3;
	}
	
	public BaiduChannelId(long uid, String id){
		super();
		this.uid = uid;
		this.channel_id = id;
		this.device_type = 3;
	}
	/**
	 *
	 * @return The device_type
	 */
	public int getDevicetype() {
		return device_type;
	}
	
	
	
	/**
	 * Only way to change device_type after construction; no range check is made on the value.
	 */
	public void setDevicetype(int device_type) {
		this.device_type = device_type;
	}
	
	/**
	 *
	 * @return The uid
	 */
	public long getUid() {
		return uid;
	}
	
	
	public void setUid(long uid) {
		this.uid = uid;
	}

    /**
     *
     * @return The channel_id
     */
    public String getChannel_id() {
        return channel_id;
    }


    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }
}
