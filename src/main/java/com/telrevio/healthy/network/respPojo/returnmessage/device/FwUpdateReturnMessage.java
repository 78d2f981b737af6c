package com.telrevio.healthy.network.respPojo.returnmessage.device;

import com.telrevio.healthy.network.respPojo.returnmessage.RetcodeMessage;

public class FwUpdateReturnMessage extends RetcodeMessage {

	/**
	 * firmware stays null until setFirmware is called, so check it before reading the detail.
	 */
	private FwUpdateReturnDetail firmware;

	public FwUpdateReturnDetail getFirmware() {
		return firmware;
	}

	public void setFirmware(FwUpdateReturnDetail firmware) {
		this.firmware = firmware;
	}

}
