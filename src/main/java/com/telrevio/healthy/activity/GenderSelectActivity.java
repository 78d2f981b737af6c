/*
 * Gender picker that, for either button, starts InitialHeadNickName with the genderselect extra
 * set to "male" or "female", also sets that intent as this screen's result with code 1030, and
 * then finishes.
 */
package com.telrevio.healthy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;

public class GenderSelectActivity extends BaseActivity {

	private Context mContext;
	/**
	 * Result code set with the chosen gender.
	 */
	public static final int GENDER_SELECT_RESULT = 1030;
	/**
	 * Extra key whose value is "male" or "female".
	 */
	public static final String GENDER_SELECT = "genderselect";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gender_select);
		setTitleText(R.string.gender_select_set);
		mContext = GenderSelectActivity.this;

		findViewById(R.id.btnFrogMale).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						Intent intent = new Intent(mContext,InitialHeadNickName.class);
						intent.putExtra(GENDER_SELECT, "male");
						// The same intent serves as the result for the caller and as the launch of
						// the next screen, so both can read the gender.
						setResult(GENDER_SELECT_RESULT, intent);
						startActivity(intent);
						finish();
						
					}
				});
		findViewById(R.id.btnFrogFemale).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						Intent intent = new Intent(mContext,InitialHeadNickName.class);
						intent.putExtra(GENDER_SELECT, "female");
						setResult(GENDER_SELECT_RESULT, intent);
						startActivity(intent);
						finish();
					}
				});

	}
}
