/*
 * One callback a chat tool item runs when clicked; camera and photo handlers.
 */
package com.telrevio.healthy.HuanXin.Model;

public interface HuanXinChatToolItemListener {
	 void onToolItemClick();
}
