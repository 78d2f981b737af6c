/*
 * Response carrying one ADBean in data alongside the status fields inherited from RetcodeMessage;
 * data stays null until set.
 */
package com.telrevio.healthy.network.respPojo.returnmessage.ad;

import com.telrevio.healthy.network.respPojo.returnmessage.RetcodeMessage;

public class ADClickMessage extends RetcodeMessage {
	private ADBean data;

	public ADBean getData() {
		return data;
	}

	public void setData(ADBean data) {
		this.data = data;
	}

	
}
