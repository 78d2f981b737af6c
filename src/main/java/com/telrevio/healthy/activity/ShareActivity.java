/*
 * Turns the sleep extras into one formatted text, shows it on screen, and gives the same string to
 * the system chooser as plain text when the share button is tapped.
 */
package com.telrevio.healthy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;

/**
 * Shares the night's sleep (NewSleepActivity's extras: start and end minute, score, comments, explanation, the
 * user's note) as text through the apps the phone offers.
 */
public class ShareActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share);
		setTitleText(R.string.sleep_share);
		setLeftBackTo();
		Intent in = getIntent();
		int start = in.getIntExtra("start", 0);
		int end = in.getIntExtra("end", 0);
		// start and end are minutes, and / 60 % 24 wraps past midnight. For example, start 1530
		// gives hour 25 % 24 = 1 and minute 30. A missing int extra reads as 0, which formats as
		// hour 0, minute 0.
		final String text = getString(R.string.sleep_share_text, start / 60 % 24, start % 60, end / 60 % 24, end % 60,
				in.getStringExtra("score"), in.getStringExtra("sleepComments"), in.getStringExtra("sleepScoreExplain"),
				in.getStringExtra("text"));
		((TextView) findViewById(R.id.share_text)).setText(text);
		findViewById(R.id.share_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent send = new Intent(Intent.ACTION_SEND);
				send.setType("text/plain");
				// text is final so this listener can capture it; the shared string is exactly what
				// the screen shows.
				send.putExtra(Intent.EXTRA_TEXT, text);
				startActivity(Intent.createChooser(send, getString(R.string.sleep_share)));
			}
		});
	}
}
