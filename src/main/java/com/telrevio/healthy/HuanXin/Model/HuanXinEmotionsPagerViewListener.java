/*
 * Emoticon choose and delete callbacks, plus a notice when the shown page changes.
 */
package com.telrevio.healthy.HuanXin.Model;

public interface HuanXinEmotionsPagerViewListener {
	void onExpressionClicked(HuanXinEmoticonsEntity emoticonsEntity);
	
	void onDeleteImageClicked();

	void onPagePostionChanged(int position);


}
