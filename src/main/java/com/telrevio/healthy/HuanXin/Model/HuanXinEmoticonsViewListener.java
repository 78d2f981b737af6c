/*
 * Callbacks HuanXinEmoticonsView reports to HuanXinChatInputView: delete pressed, emoticon chosen.
 */
package com.telrevio.healthy.HuanXin.Model;

public interface HuanXinEmoticonsViewListener {
	void onDeleteImageClicked();
	void onExpressionClicked(HuanXinEmoticonsEntity emoticonsEntity);
	
}
