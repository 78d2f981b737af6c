/*
 * Holds one advertisement entry read from a server response: the image address, its expiry
 * timestamp kept as a string, the click-through target and a numeric update time, each with a
 * plain getter and setter.
 */
package com.telrevio.healthy.network.respPojo.returnmessage.ad;

public class ADBean{
	private String expire_date;//图片过期的时间戳
	private String redirect;//点击后的跳转地址
	private long updateTime;
	private String url;//广告地址
	public String getRedirect() {
		return redirect;
	}
	public void setRedirect(String redirect) {
		this.redirect = redirect;
	}
	public long getUpdateTime() {
		return updateTime;
	}
	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}
	public String getExpire_date() {
		return expire_date;
	}
	public void setExpire_date(String expire_date) {
		this.expire_date = expire_date;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}


}
