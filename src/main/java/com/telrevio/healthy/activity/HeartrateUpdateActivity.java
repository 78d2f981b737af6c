/*
 * Shows the heart-rate module version taken from the saved heart-rate settings string, and hands
 * the update itself to the hardware screen. onCreate reads the stored string from V3_userConfig,
 * parses it into HeartRateParams through Result.parse and puts its version into the formatted
 * label. The button only opens UI.startHardwareActivity.
 */
package com.telrevio.healthy.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.common.UI;
import com.telrevio.healthy.moldel.version_3.Result;
import com.telrevio.healthy.moldel.version_3.heartrate.HeartRateParams;
import com.telrevio.healthy.moldel.version_3.userconfig.V3_userConfig;

/**
 * The heart-rate module's firmware (I7 bands): shows the version the band last reported; the update runs in the
 * band's firmware update screen.
 */
public class HeartrateUpdateActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_heartrate_update);
		setTitleText(R.string.update_heartrate_version);
		setLeftBackTo();
		String heartRateStr = V3_userConfig.getInstance(this).getHeartrateStr();
		// A null or empty stored string shows version 0 and skips Result.parse.
		int version = TextUtils.isEmpty(heartRateStr) ? 0 : Result.parse(heartRateStr, HeartRateParams.class).getVersion();
		((TextView) findViewById(R.id.heartrate_version)).setText(getString(R.string.update_heartrate_current, version));
		findViewById(R.id.heartrate_update_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// No data goes with this call, so the hardware screen works without anything from
				// this one.
				UI.startHardwareActivity(HeartrateUpdateActivity.this);
			}
		});
	}
}
