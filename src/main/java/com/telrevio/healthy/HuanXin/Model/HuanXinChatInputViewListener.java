/*
 * Outward callbacks from HuanXinChatInputView: send text, open camera, open images.
 */
package com.telrevio.healthy.HuanXin.Model;

public interface HuanXinChatInputViewListener {
	void onSendMessage(String msg);
	void onOpenToolCamera();
	void onOpenToolImage();

}
