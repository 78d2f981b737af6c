/*
 * Callbacks HuanXinChatInputMain fires for panel toggling and sending typed text.
 */
package com.telrevio.healthy.HuanXin.Model;

public interface HuanXinChatInputMainListener {
	void onEmotionsOpen();
	void onEmotionsClose();
	void onToggleChatTool();
	void onChatToolClose();
	void onSendMessage(String msg);
}
