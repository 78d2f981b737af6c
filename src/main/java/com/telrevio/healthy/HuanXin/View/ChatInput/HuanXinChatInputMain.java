/*
 * Chat input bar inflated from a layout, with a text field, an emoticon toggle, a "more" button
 * and a send button. It tracks only whether the emoticon panel is open, and it stores that in
 * which of two icons is visible. Opening and closing the actual panels is left to the owner,
 * through HuanXinChatInputMainListener. The more and send buttons share one slot: a text watcher
 * shows send while the field has text and more while it is empty. The owner pushes emoticon text
 * in, or deletes before the cursor, through the two public methods.
 */
package com.telrevio.healthy.HuanXin.View.ChatInput;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telrevio.healthy.HuanXin.Model.HuanXinChatInputMainListener;
import com.telrevio.healthy.R;

public class HuanXinChatInputMain extends RelativeLayout implements
		View.OnClickListener {

	private Context mContext;
	private HuanXinChatInputMainListener mHuanXinChatInputMainListener;

	private RelativeLayout relativeInputBg;
	private EditText editMessage;
	private RelativeLayout relativeEmotions;
	private ImageView imgvEmotionsNormal;
	private ImageView imgvEmotionsChecked;
	private Button btnMore;
	private Button btnSend;
	protected InputMethodManager inputManager;// 软键盘管理类
	/**
	 * Cast from the constructor's Context in initView, so this view can only be built with an
	 * Activity context; any other context throws ClassCastException.
	 */
	protected Activity activity;

	public HuanXinChatInputMain(Context context) {
		super(context);
		this.initView(context);
	}

	public HuanXinChatInputMain(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initView(context);
	}

	public HuanXinChatInputMain(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.initView(context);
	}

	public void setHuanXinChatInputMainListener(
			HuanXinChatInputMainListener huanXinChatInputMainListener) {
		this.mHuanXinChatInputMainListener = huanXinChatInputMainListener;
	}

	/**
	 * Runs on every edit, including the setText("") after a send, which puts the bar back into
	 * more mode.
	 */
	private TextWatcher mTextWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			setBtnMode(TextUtils.isEmpty(s));
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {

		}
	};

	@Override
	public void onClick(View v) {

		int id = v.getId();
		switch (id) {
		// Tapping the field switches to the active background, closes the emoticon panel and asks
		// the owner to close the tool panel.
		case R.id.editMessage:
			
			// 隐藏表情框
			setEditInBackground(true);
			// This fires onEmotionsClose even when the panel was already closed.
			setEmotions(false);
			// 隐藏聊天工具框
			if (mHuanXinChatInputMainListener != null) {
				mHuanXinChatInputMainListener.onChatToolClose();
			}

			break;

		case R.id.relativeEmotions:
			
			toggleEmotions();
			break;

		// The keyboard and the emoticon panel are closed first, so a tool panel that is toggled
		// open is the only panel showing.
		case R.id.btnHuanXinChatMore:
			// 隐藏键盘
			hideKeyboard();
			// 隐藏表情框
			setEmotions(false);
			// 切换聊天工具框
			if (mHuanXinChatInputMainListener != null) {
				mHuanXinChatInputMainListener.onToggleChatTool();
				
			}

			break;
		case R.id.btnHuanXinChatSend:
			if (mHuanXinChatInputMainListener != null) {
				// The text is read before the field is cleared. Clearing fires the watcher
				// synchronously, which swaps send back to more before the listener gets the text.
				// With no listener set, the field is left untouched.
				String msg = editMessage.getText().toString();
				editMessage.setText("");
				mHuanXinChatInputMainListener.onSendMessage(msg);
			}
			break;

		default:
			break;
		}

	}

	/**
	 * 初始化布局
	 */
	private void initView(Context context) {
		this.mContext = context;
		// The Activity is needed later by hideKeyboard to read its window mode and current focus.
		this.activity = (Activity) mContext;
		this.inputManager = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		LayoutInflater.from(context).inflate(
				R.layout.layout_huanxin_chat_input_main, this);

		relativeInputBg = (RelativeLayout) findViewById(R.id.relativeInputBg);
		editMessage = (EditText) findViewById(R.id.editMessage);
		relativeEmotions = (RelativeLayout) findViewById(R.id.relativeEmotions);
		imgvEmotionsNormal = (ImageView) findViewById(R.id.imgvEmotionsNormal);
		imgvEmotionsChecked = (ImageView) findViewById(R.id.imgvEmotionsChecked);
		btnMore = (Button) findViewById(R.id.btnHuanXinChatMore);
		btnSend = (Button) findViewById(R.id.btnHuanXinChatSend);

		editMessage.setOnClickListener(this);
		editMessage.addTextChangedListener(mTextWatcher);
		relativeEmotions.setOnClickListener(this);
		btnMore.setOnClickListener(this);
		btnSend.setOnClickListener(this);

		
		// The bar starts with the normal background; only a tap on the field switches it to
		// active.
		setEditInBackground(false);
	}

	private void setEditInBackground(boolean isChecked) {
		if (isChecked) {
			this.relativeInputBg
					.setBackgroundResource(R.drawable.ease_input_bar_bg_active);
		} else {
			this.relativeInputBg
					.setBackgroundResource(R.drawable.ease_input_bar_bg_normal);
		}
	}

	/**
	 * The two icons are always set to opposite visibilities, so the normal icon alone tells
	 * whether the panel is open. Opening also hides the keyboard.
	 */
	private void setEmotions(boolean isChecked) {
		if (isChecked) {

			this.imgvEmotionsNormal.setVisibility(View.INVISIBLE);
			this.imgvEmotionsChecked.setVisibility(View.VISIBLE);
			// 隐藏键盘
			hideKeyboard();
			if (mHuanXinChatInputMainListener != null) {
				mHuanXinChatInputMainListener.onEmotionsOpen();
				
			}

		} else {

			this.imgvEmotionsNormal.setVisibility(View.VISIBLE);
			this.imgvEmotionsChecked.setVisibility(View.INVISIBLE);
			if (mHuanXinChatInputMainListener != null) {
				mHuanXinChatInputMainListener.onEmotionsClose();
				
			}
		}
	}

	/**
	 * true (empty text) shows more and sets send to GONE, so send takes no space; false does the
	 * reverse.
	 */
	private void setBtnMode(boolean isMoreMode) {
		if (isMoreMode) {
			btnMore.setVisibility(View.VISIBLE);
			btnSend.setVisibility(View.GONE);
		} else {
			btnMore.setVisibility(View.GONE);
			btnSend.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * A visible normal icon means the panel is closed, so the tap opens it; any other state closes
	 * it.
	 */
	private void toggleEmotions() {
		if (this.imgvEmotionsNormal.getVisibility() == View.VISIBLE) {
			setEmotions(true);
		} else {
			setEmotions(false);
		}
	}

	/**
	 * 隐藏软键盘
	 */
	private void hideKeyboard() {
		// Does nothing when the window's soft input mode equals SOFT_INPUT_STATE_HIDDEN. Otherwise
		// it hides the keyboard only if a view has focus, using that view's window token.
		if (activity.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
			if (activity.getCurrentFocus() != null)
				inputManager.hideSoftInputFromWindow(activity
						.getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * append adds the text at the end of the field, not at the cursor.
	 */
	public void inputEditTextEmotion(CharSequence emojiContent) {
		editMessage.append(emojiContent);
	}

	/**
	 * Dispatches a single ACTION_DOWN delete key event (action 0) to the field, so it deletes as
	 * the keyboard's delete key would at the cursor. Empty text is skipped.
	 */
	public void deleteEditTextEmotion() {
		if (!TextUtils.isEmpty(editMessage.getText())) {
			KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0,
					0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
			this.editMessage.dispatchKeyEvent(event);
		}
	}

}
