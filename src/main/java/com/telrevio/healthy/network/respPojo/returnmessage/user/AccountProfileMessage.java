/*
 * Response extending RetCode with one Account in data plus an integer data_type beside it; both
 * fields are package-private and default to null and 0.
 */
package com.telrevio.healthy.network.respPojo.returnmessage.user;

import com.telrevio.healthy.network.respPojo.returnmessage.RetCode;

public class AccountProfileMessage extends RetCode {
	int data_type;
	Account data;

	public int getData_type() {
		return data_type;
	}

	public void setData_type(int data_type) {
		this.data_type = data_type;
	}

	public Account getData() {
		return data;
	}

	public void setData(Account data) {
		this.data = data;
	}

	
}
