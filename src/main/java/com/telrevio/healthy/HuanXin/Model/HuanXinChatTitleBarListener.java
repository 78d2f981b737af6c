/*
 * Two argument-free callbacks, back and clear, for implementers to handle.
 */
package com.telrevio.healthy.HuanXin.Model;

public interface HuanXinChatTitleBarListener {
	void onBack();
	void onClear();
	
}
