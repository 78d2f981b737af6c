/*
 * Second screen of the target setup: it shows and edits the target weight, then saves it to the
 * user config. Tapping the value opens WeightDialog, and the text it confirms replaces the label.
 * Done stores the label text, closes the first-step screen through its static instance if one is
 * live, and closes itself.
 */
package com.telrevio.healthy.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.widgets.dialog.WeightDialog;

/**
 * The second step of the target setting: the target weight. Done saves it and closes both steps; "source" tells
 * where the setting was started.
 */
public class NewTargetSettingTwoActivity extends BaseActivity {

	/**
	 * Holds the value that Done saves; the dialog only changes this label, not the config.
	 */
	private TextView targetWeight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_target_two_activity);
		setTitleText(R.string.new_target_weight);
		setLeftBackTo();
		targetWeight = (TextView) findViewById(R.id.new_target_two_weight);
		// With no saved target, the label starts from the current weight cut to a whole number;
		// for example, 72.8 becomes "72".
		targetWeight.setText(TextUtils.isEmpty(getUserConfig().getTargetWeight()) ? "" + (int) getUserConfig().getWeight()
				: getUserConfig().getTargetWeight());
		targetWeight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				WeightDialog dialog = new WeightDialog(NewTargetSettingTwoActivity.this);
				dialog.setOnWeightConfirmListener(new WeightDialog.OnWeightConfirmListener() {
					@Override
					public void OnWeightConfirm(String weight) {
						targetWeight.setText(weight);
					}
				});
				dialog.show();
			}
		});
		findViewById(R.id.new_target_two_done).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The label text is saved as it stands, so a user who never confirms the dialog
				// saves the starting value as the target.
				getUserConfig().setTargetWeight(targetWeight.getText().toString());
				getUserConfig().save(NewTargetSettingTwoActivity.this);
				// The static instance is null when the first step is no longer alive, and then
				// only this screen closes.
				if (NewTargetSettingOneActivity.getInstance() != null) {
					NewTargetSettingOneActivity.getInstance().finish();
				}
				finish();
			}
		});
	}
}
