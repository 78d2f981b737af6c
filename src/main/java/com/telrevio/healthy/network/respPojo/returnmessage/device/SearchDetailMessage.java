/*
 * Response pairing the RetcodeMessage status fields with one SearchDetail in data, which stays
 * null until a parser or caller sets it.
 */
package com.telrevio.healthy.network.respPojo.returnmessage.device;

import com.telrevio.healthy.network.respPojo.returnmessage.RetcodeMessage;

public class SearchDetailMessage extends RetcodeMessage {
	private SearchDetail data;

	public SearchDetail getData() {
		return data;
	}

	public void setData(SearchDetail data) {
		this.data = data;
	}
	
	
}
