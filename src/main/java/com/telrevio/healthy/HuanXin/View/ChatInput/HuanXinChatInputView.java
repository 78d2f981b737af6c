/*
 * Builds the chat input area from a layout holding HuanXinChatInputMain, an emoticon view and a
 * tool view, and links them to each other. It listens to the input bar to show or hide the
 * emoticon and tool panels, closing the tool panel whenever emoticons open. It feeds chosen
 * emoticons and delete presses back into the input bar. It also builds two tool items, camera and
 * photo, whose clicks, along with sent text, go out through one HuanXinChatInputViewListener.
 */
package com.telrevio.healthy.HuanXin.View.ChatInput;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.telrevio.healthy.HuanXin.Model.HuanXinChatInputMainListener;
import com.telrevio.healthy.HuanXin.Model.HuanXinChatInputViewListener;
import com.telrevio.healthy.HuanXin.Model.HuanXinChatToolItemEntity;
import com.telrevio.healthy.HuanXin.Model.HuanXinChatToolItemListener;
import com.telrevio.healthy.HuanXin.Model.HuanXinEmoticonsEntity;
import com.telrevio.healthy.HuanXin.Model.HuanXinEmoticonsViewListener;
import com.telrevio.healthy.HuanXin.Utils.HuanXinEmoticonsUtil;
import com.telrevio.healthy.R;
import com.telrevio.healthy.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class HuanXinChatInputView extends LinearLayout {

	private Context mContext;
	private LayoutInflater layoutInflater;

	private HuanXinChatInputViewListener mHuanXinChatInputViewListener;
	private HuanXinChatInputMain mHuanXinChatInputMain;
	private HuanXinEmoticonsView mHuanXinEmoticonsView;
	private HuanXinChatToolView mHuanXinChatToolView;
	private List<HuanXinChatToolItemEntity> dataChatTools;

	public HuanXinChatInputView(Context context) {
		super(context);
		this.initView(context, null);
	}

	public HuanXinChatInputView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initView(context, attrs);
	}

	/**
	 * Delegates to the two-argument constructor, so defStyle is dropped.
	 */
	public HuanXinChatInputView(Context context, AttributeSet attrs,
			int defStyle) {
		this(context, attrs);
	}

	public void setHuanXinChatInputViewListener(
			HuanXinChatInputViewListener huanXinChatInputViewListener) {
		this.mHuanXinChatInputViewListener = huanXinChatInputViewListener;
	}

	/**
	 * Field initializers run before the constructor body calls initView, so this listener already
	 * exists when initChatToolData puts it in an item.
	 */
	private HuanXinChatToolItemListener mToolItemListenerCamera = new HuanXinChatToolItemListener() {

		@Override
		public void onToolItemClick() {

			LogUtil.d("onToolItemClick", "拍照");
			if (mHuanXinChatInputViewListener != null) {
				mHuanXinChatInputViewListener.onOpenToolCamera();
			}

		}
	};

	private HuanXinChatToolItemListener mToolItemListenerPhoto = new HuanXinChatToolItemListener() {

		@Override
		public void onToolItemClick() {
			LogUtil.d("onToolItemClick", "图片");
			if (mHuanXinChatInputViewListener != null) {
				mHuanXinChatInputViewListener.onOpenToolImage();
			}
		}
	};
	
	
	private HuanXinChatInputMainListener mHuanXinChatInputMainListener = new HuanXinChatInputMainListener() {

		@Override
		public void onEmotionsOpen() {
			// The tool panel is hidden before the emoticon panel is shown, so this path never
			// leaves both open.
			setHuanXinChatToolView(false);
			mHuanXinEmoticonsView.setVisibility(View.VISIBLE);
		}

		@Override
		public void onEmotionsClose() {

			mHuanXinEmoticonsView.setVisibility(View.GONE);
		}

		@Override

		public void onToggleChatTool() {

			// Only VISIBLE counts as open; INVISIBLE or GONE both lead to showing the panel.
			if (mHuanXinChatToolView.getVisibility() == View.VISIBLE) {

				setHuanXinChatToolView(false);
			} else {
				setHuanXinChatToolView(true);

			}
		}

		@Override
		public void onChatToolClose() {
			setHuanXinChatToolView(false);
		}

		@Override
		public void onSendMessage(String msg) {

			// Text is passed on as is, with no trimming or empty check.
			if (mHuanXinChatInputViewListener != null) {
				mHuanXinChatInputViewListener.onSendMessage(msg);

			}
		}
	};
	
	private HuanXinEmoticonsViewListener mHuanXinEmoticonsViewListener = new HuanXinEmoticonsViewListener() {

		@Override
		public void onDeleteImageClicked() {
			// Each press removes as much as one delete key press would, via the input bar.
			mHuanXinChatInputMain.deleteEditTextEmotion();

		}

		@Override
		public void onExpressionClicked(HuanXinEmoticonsEntity emoticonsEntity) {
			// Entities with a null ID are ignored. Otherwise getSmiledText turns the ID into the
			// text that is appended to the field.
			if (emoticonsEntity.getID() != null) {
				mHuanXinChatInputMain.inputEditTextEmotion(HuanXinEmoticonsUtil
						.getSmiledText(mContext, emoticonsEntity.getID()));
			}

		}
	};
	

	private void initView(Context context, AttributeSet attrs) {
		this.mContext = context;

		this.layoutInflater = LayoutInflater.from(context);
		layoutInflater.inflate(R.layout.layout_huanxin_chat_input_view, this);

		// Each cast expects these IDs in the inflated layout to be the matching custom views.
		mHuanXinChatInputMain = (HuanXinChatInputMain) findViewById(R.id.huanXinChatInputMain);
		mHuanXinEmoticonsView = (HuanXinEmoticonsView) findViewById(R.id.huanXinEmotions);
		mHuanXinChatToolView = (HuanXinChatToolView) findViewById(R.id.huanXinChatTool);

		mHuanXinChatInputMain
				.setHuanXinChatInputMainListener(mHuanXinChatInputMainListener);
		
		// The list must be built before initData, because initData receives dataChatTools.
		initChatToolData();
		mHuanXinChatToolView.initData(dataChatTools);
		
		mHuanXinEmoticonsView.setHuanXinEmoticonsViewListener(mHuanXinEmoticonsViewListener);
	}

	/**
	 * Two items, camera first and then photo, each holding a label, a drawable selector and its
	 * click listener.
	 */
	private void initChatToolData() {

		dataChatTools = new ArrayList<HuanXinChatToolItemEntity>();
		dataChatTools
				.add(new HuanXinChatToolItemEntity(
						"拍照",
						R.drawable.selector_huanxin_chat_tool_item_camera,
						mToolItemListenerCamera));
		dataChatTools.add(new HuanXinChatToolItemEntity("图片",
				R.drawable.selector_huanxin_chat_tool_item_photo,
				mToolItemListenerPhoto));

	}

	/**
	 * Hidden means GONE rather than INVISIBLE, so a closed tool panel takes no layout space.
	 */
	private void setHuanXinChatToolView(boolean isVisible) {
		if (isVisible) {
			this.mHuanXinChatToolView.setVisibility(View.VISIBLE);
		} else {
			this.mHuanXinChatToolView.setVisibility(View.GONE);
		}
	}

}
