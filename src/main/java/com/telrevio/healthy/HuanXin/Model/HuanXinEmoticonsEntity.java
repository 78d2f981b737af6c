package com.telrevio.healthy.HuanXin.Model;

/**
 * One emoticon of the chat input: its text id, its icon and its type.
 */
public class HuanXinEmoticonsEntity {
	private String ID;
	private int resId;
	private int type;

	public HuanXinEmoticonsEntity(String ID, int resId, int type) {
		this.ID = ID;
		this.resId = resId;
		this.type = type;
	}

	public String getID() {
		return ID;
	}
}
