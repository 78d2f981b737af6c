/*
 * Extends the RetCode reply with an integer data_type and a list of AdMessage entries. Each entry
 * holds an expire_date string plus two string and int pairs: original with originalType, and
 * redirect with redirectType. Every field is filled only through its setter. The list is kept by
 * reference and stays null until setData is called.
 */
package com.telrevio.healthy.voice.moldel;

import com.telrevio.healthy.network.respPojo.returnmessage.RetCode;

import java.util.List;

public class AdvertiseRetCode extends RetCode {
	private List<AdMessage> data;
	private int data_type;
	public int getData_type() {
		return data_type;
	}

	public void setData_type(int data_type) {
		this.data_type = data_type;
	}

	public List<AdMessage> getData() {
		return data;
	}

	public void setData(List<AdMessage> data) {
		this.data = data;
	}
	/**
	 * AdMessage is an inner, non-static class, so each instance is tied to an enclosing
	 * AdvertiseRetCode and is created as outer.new AdMessage().
	 */
	public class AdMessage{
		private String expire_date;
		private String  original;
		private int originalType;
		private String  redirect;
		private int redirectType;
		
		public String getExpire_date() {
			return expire_date;
		}
		public void setExpire_date(String expire_date) {
			this.expire_date = expire_date;
		}
		public int getOriginalType() {
			return originalType;
		}
		public void setOriginalType(int originalType) {
			this.originalType = originalType;
		}
		public int getRedirectType() {
			return redirectType;
		}
		public void setRedirectType(int redirectType) {
			this.redirectType = redirectType;
		}
		public String getOriginal() {
			return original;
		}
		public void setOriginal(String original) {
			this.original = original;
		}
		public String getRedirect() {
			return redirect;
		}
		public void setRedirect(String redirect) {
			this.redirect = redirect;
		}
	}

}
