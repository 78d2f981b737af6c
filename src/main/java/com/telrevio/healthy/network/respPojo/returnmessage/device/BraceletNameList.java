/*
 * Response extending RetCode whose data field holds BraceletName entries; the field is
 * package-private, so classes in this package can reach it without the accessors.
 */
package com.telrevio.healthy.network.respPojo.returnmessage.device;

import com.telrevio.healthy.network.respPojo.returnmessage.RetCode;

import java.util.List;

public class BraceletNameList extends RetCode {
	List<BraceletName> data;

	public List<BraceletName> getData() {
		return data;
	}

	public void setData(List<BraceletName> data) {
		this.data = data;
	}
	
}
