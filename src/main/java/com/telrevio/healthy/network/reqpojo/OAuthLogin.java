/*
 * Plain holder for two identifier strings, openid and platform_openid; each starts null and passes
 * through its getter and setter unchanged.
 */
package com.telrevio.healthy.network.reqpojo;

public class OAuthLogin {
	private String openid;
	private String platform_openid;
	public String getOpenid() {
		return openid;
	}
	public void setOpenid(String openid) {
		this.openid = openid;
	}
	public String getPlatform_openid() {
		return platform_openid;
	}
	public void setPlatform_openid(String platform_openid) {
		this.platform_openid = platform_openid;
	}
}
