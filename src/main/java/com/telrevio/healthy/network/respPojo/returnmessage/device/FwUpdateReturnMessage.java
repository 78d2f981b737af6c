/*
 * Firmware update response that adds a FwUpdateReturnDetail to the RetcodeMessage fields and can
 * turn itself back into JSON.
 */
package com.telrevio.healthy.network.respPojo.returnmessage.device;

import com.google.gson.Gson;
import com.telrevio.healthy.network.respPojo.returnmessage.RetcodeMessage;

public class FwUpdateReturnMessage extends RetcodeMessage {

	private FwUpdateReturnDetail firmware;

	public FwUpdateReturnDetail getFirmware() {
		return firmware;
	}

	public void setFirmware(FwUpdateReturnDetail firmware) {
		this.firmware = firmware;
	}

	/**
	 * Builds a new Gson on each call and serializes this object, inherited fields included; with
	 * Gson defaults, null fields are left out.
	 */
	public String toJson() {
		Gson gson = new Gson();
		return gson.toJson(this);
	}

}
