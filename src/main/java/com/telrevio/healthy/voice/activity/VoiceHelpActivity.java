/*
 * Presents example voice commands and returns the chosen one to the calling activity. All five
 * rows share one click handler, which fills an intent with a "helpMsg" text to display and a
 * "sendMsg" text to submit, then finishes with result code 1. Leaving through the title-bar back
 * instead finishes with RESULT_CANCELED and an intent without extras, so the caller can tell a
 * pick from a cancel by the result code.
 */
package com.telrevio.healthy.voice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;

public class VoiceHelpActivity extends BaseActivity implements View.OnClickListener {

	private LinearLayout voicehelpFanan;
	private LinearLayout voicehelpOld;
	private LinearLayout voicehelpNew;
	/** 助理秘书 */
	private LinearLayout voicehelpZhuli;
	/** 愉悦心情 */
	private LinearLayout voicehelpHappy;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.voice_help);
		setTitleText(R.string.voice_helptitle);
		setLeftBackTo();

		initView();
	}
	
	@Override
	public void back() {
		Intent data = new Intent();
		setResult(RESULT_CANCELED, data);
		finish();
	}

	private void initView() {
		
		// Each id must exist in R.layout.voice_help, or the cast and the setOnClickListener calls
		// below fail at startup.
		voicehelpFanan = (LinearLayout) findViewById(R.id.voicehelp_fanan);
		voicehelpOld = (LinearLayout) findViewById(R.id.voicehelp_old);
		voicehelpNew = (LinearLayout) findViewById(R.id.voicehelp_new);
		voicehelpZhuli = (LinearLayout) findViewById(R.id.voicehelp_zhuli);
		voicehelpHappy = (LinearLayout) findViewById(R.id.voicehelp_happy);
		
		voicehelpFanan.setOnClickListener(this);
		voicehelpOld.setOnClickListener(this);
		voicehelpNew.setOnClickListener(this);
		voicehelpZhuli.setOnClickListener(this);
		voicehelpHappy.setOnClickListener(this);
	}

	
	
	@Override
	public void onClick(View v) {
		Intent data = new Intent();
		// For the setgoal and joke rows both extras hold the same string; the other three rows
		// send a second string resource as sendMsg, separate from the displayed helpMsg.
		switch (v.getId()) {
		case R.id.voicehelp_fanan:
			data.putExtra("helpMsg", getString(R.string.voice_help_setgoal));
			data.putExtra("sendMsg", getString(R.string.voice_help_setgoal));
			break;

		case R.id.voicehelp_old:
			data.putExtra("helpMsg", getString(R.string.voice_help_sleep));
			data.putExtra("sendMsg", getString(R.string.voice_help_sleep2));
			break;

		case R.id.voicehelp_new:
			data.putExtra("helpMsg", getString(R.string.voice_help_weather));
			data.putExtra("sendMsg", getString(R.string.voice_help_weather2));
			break;

		case R.id.voicehelp_zhuli:
			data.putExtra("helpMsg", getString(R.string.voice_help_schedule));
			data.putExtra("sendMsg", getString(R.string.voice_help_schedule2));
			break;

		case R.id.voicehelp_happy:
			data.putExtra("helpMsg", getString(R.string.voice_help_joke));
			data.putExtra("sendMsg", getString(R.string.voice_help_joke));
			break;

		default:
			break;
		}
		// Result code 1 is set after the switch on every path, so an unmatched id still returns 1,
		// with an intent that has no extras.
		setResult(1, data);
		finish();
	}

}
