/*
 * Describes one wristband entry from a device list response: its model, broadcast name, alias and
 * an integer batch number, with a getter and setter per field; batch_number reads 0 when never
 * set.
 */
package com.telrevio.healthy.network.respPojo.returnmessage.device;

public class BraceletName {
	private String model;
	private String broadcast_name;
	private String alias;
	private int batch_number;
	public String getModel() {
		return model;
	}
	public void setModel(String model) {
		this.model = model;
	}
	public String getBroadcast_name() {
		return broadcast_name;
	}
	public void setBroadcast_name(String broadcast_name) {
		this.broadcast_name = broadcast_name;
	}
	public String getAlias() {
		return alias;
	}
	public void setAlias(String alias) {
		this.alias = alias;
	}
	public int getBatch_number() {
		return batch_number;
	}
	public void setBatch_number(int batch_number) {
		this.batch_number = batch_number;
	}

}
