/*
 * Extends Result with one resultCode string, which the no-argument constructor leaves null and the
 * second constructor sets directly.
 */
package com.telrevio.healthy.voice.moldel;

import com.telrevio.healthy.moldel.version_3.Result;

public class ResultCodeMessage  extends Result{
	private String resultCode;
	public ResultCodeMessage() {
	}
	public ResultCodeMessage(String resultCode) {
		this.resultCode = resultCode;
	}
	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}
	public String getResultCode() {
		return resultCode;
	}
}
