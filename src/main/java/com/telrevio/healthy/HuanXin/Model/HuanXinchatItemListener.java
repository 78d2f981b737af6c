/*
 * One callback carrying the chat message whose image was clicked.
 */
package com.telrevio.healthy.HuanXin.Model;

import com.easemob.chat.EMMessage;

public interface HuanXinchatItemListener {
	//View 控件的点击监听
	void onClickImage(EMMessage msg);
}
