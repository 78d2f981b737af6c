/*
 * Stores one row per uid and service name through LitePal, holding a last-time value. The
 * accessors simply store and return the three fields.
 */
package com.telrevio.healthy.SQLiteTable.club;

import org.litepal.crud.DataSupport;

public class TB_ClubHttpTime extends DataSupport {

	private long UID;
	private String serviceName;
	private long lastTime;


	public long getUID() {
		return UID;
	}

	public void setUID(long UID) {
		this.UID = UID;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public long getLastTime() {
		return lastTime;
	}

	public void setLastTime(long lastTime) {
		this.lastTime = lastTime;
	}
}
