/*
 * Edits the "zero" settings kept in the user config: an on/off switch, a chosen friend and a
 * greeting whose remaining length against maxLength is shown live. initView loads the stored
 * values and enables or disables the friend row, greeting field and OK button to match the switch.
 * The checked-change listener repeats that toggling, saves the flag and sets result code 80
 * carrying it. The friend is picked through ZeroFriendActivity, and the OK button saves the friend
 * and greeting only when the greeting is non-empty.
 */
package com.telrevio.healthy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.view.CheckPrefView;
import com.telrevio.healthy.view.SelectinfoView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class ZeroActivity extends BaseActivity {

	/**
	 * Used only to compute the remaining count shown in zeroText. Typing 3 characters shows 7, and
	 * the count goes below zero past 10 characters because nothing here limits input.
	 */
	private static final int maxLength = 10;
	private Button okButton;
	private CheckPrefView zeroCheck;
	private SelectinfoView zeroFriend;
	private EditText zeroGreetings;
	private TextView zeroText;
	private Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zero);
		ViewUtils.inject(this);
		mContext = this;
		setTitleText(R.string.activity_dervicesetting_zero);
		initView();
	}

	private void initView() {
		okButton = (Button) findViewById(R.id.button);
		zeroCheck = (CheckPrefView) findViewById(R.id.zero_check);
		zeroFriend = (SelectinfoView) findViewById(R.id.zero_friend);
		zeroGreetings = (EditText) findViewById(R.id.zero_greeting);
		zeroText = (TextView) findViewById(R.id.zero_text);

		zeroCheck.setOnCheckedChangeListener(checkChangeListener);
		zeroCheck.setChecked(getUserConfig().isZeroOpenorclose());
		zeroFriend.setMessageText(getUserConfig().getFriendName());
		// The watcher is attached before setText, so loading the stored greeting also fills in the
		// remaining-count text.
		zeroGreetings.addTextChangedListener( watcher );
		zeroGreetings.setText(getUserConfig().getZeroGreetings());
		
		// Moves the cursor to the end of the loaded greeting; this is skipped when the greeting is
		// empty.
		if (getUserConfig().getZeroGreetings().length() != 0) {
			zeroGreetings.setSelection(getUserConfig().getZeroGreetings()
					.length());
		}
		
		if(getUserConfig().isZeroOpenorclose()){
			zeroFriend.setClickable(true);
			zeroGreetings.setFocusable(  true );
			zeroGreetings.setFocusableInTouchMode( true );
			okButton.setClickable(true);
		}else{
			zeroFriend.setClickable(false);
			zeroGreetings.setFocusable(  false );
			zeroGreetings.setFocusableInTouchMode( false );
			okButton.setClickable(false);
		}
	}

	/**
	 * 零书 开启和关闭
	 */
	private CompoundButton.OnCheckedChangeListener checkChangeListener = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if (isChecked) {
				getUserConfig().setZeroOpenorclose(true);
				zeroFriend.setClickable(true);
				zeroGreetings.setFocusable(  true );
				zeroGreetings.setFocusableInTouchMode(true);
				okButton.setClickable( true );
			} else {
				getUserConfig().setZeroOpenorclose(false);
				zeroFriend.setClickable(false);
				zeroGreetings.setFocusable(  false );
				zeroGreetings.setFocusableInTouchMode(false);
				okButton.setClickable(false);
			}
			// Saves on every toggle, so the flag persists even if the user leaves without pressing
			// OK.
			getUserConfig().save(ZeroActivity.this);

			Intent intent = new Intent();
			intent.putExtra("openOrClose",
					getUserConfig().isZeroOpenorclose());
			// The result is set again on each toggle, so the last state is what the caller
			// receives when this activity finishes.
			setResult(80, intent);
		}

	};

	/** 跳转到 零书 选择朋友 */
	@OnClick(R.id.zero_friend)
	public void toZeroFriend(View view) {
		Intent intent = new Intent(mContext, ZeroFriendActivity.class);
		startActivityForResult(intent,120);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The match is on resultCode 120, not requestCode; the returned friend name and id are
		// shown and saved to the config at once.
		if(120 ==resultCode){
			String friendName = data.getStringExtra("friendname");
			String friendnameId = data.getStringExtra("friendnameId");
			LogUtil.e("friendName=", friendName);
			LogUtil.e("friendnameId=", friendnameId);
			zeroFriend.setMessageText(friendName);
			getUserConfig().setFriendName(friendName);
			getUserConfig().setFriendnameId(friendnameId);
			UserConfig.getInstance(mContext).save(mContext);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	

	/** 零书 确定按钮 */
	@OnClick(R.id.button)
	public void to(View view) {
		String zeroCipStr = zeroGreetings.getText().toString();
		// The friend name comes from the row's displayed text, so it is either the value loaded in
		// initView or the one from the last pick.
		String friendName = zeroFriend.getMessageText();
		// An empty greeting shows a toast and keeps the screen open; otherwise both values are
		// saved and the activity closes.
		if (zeroCipStr == null || zeroCipStr.length() <= 0) {
			Toast.makeText(ZeroActivity.this, R.string.zero_greetings_toast,
					Toast.LENGTH_SHORT).show();
		} else {
			getUserConfig().setFriendName(friendName);

			getUserConfig().setZeroGreetings(zeroCipStr);
			getUserConfig().save(this);
			finish();
		}
	}

	/**
	 * 监听文本改动，显示剩余字数
	 */
	private TextWatcher watcher = new TextWatcher() {

		@Override
		public void afterTextChanged(Editable s) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

			String part1 = mContext.getResources().getString(R.string.zero_text1);
			String part2 = mContext.getResources().getString(R.string.zero_text2);
			int hasLength = s.toString().length();
			// For example, with 4 characters typed the text is part1, then 6, then part2.
			int leftLength = maxLength - hasLength;
			
			StringBuilder sb = new StringBuilder();
			sb.append(part1);
			sb.append(leftLength);
			sb.append(part2);

			zeroText.setText(sb.toString());

		}
	};
	
	
	/**
	 * 返回
	 */
	@OnClick(R.id.button_back_menu)
	public void backTomenu(View v) {
		finish();
	}
}
