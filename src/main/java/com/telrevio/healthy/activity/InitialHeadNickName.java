/*
 * Last step of the first-run profile: it takes the gender passed from the previous screen and a
 * nickname typed here. On confirm it stores both in the user config, starts an upload of the
 * profile, opens the main screen and closes itself.
 */
package com.telrevio.healthy.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.common.UI;
import com.telrevio.healthy.task.v3_task.UploadUserInfoTask;

/**
 * After the gender (GenderSelectActivity.GENDER_SELECT, "male" or "female"): the nickname. Saves both, sends the
 * profile to the server and opens the main screen.
 */
public class InitialHeadNickName extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_initial_head_nickname);
		setTitleText(R.string.initial_nickname_title);
		// Read once at creation. If the extra is missing this is null, and setBoy then stores
		// false because only the exact text "male" gives true.
		final String gender = getIntent().getStringExtra(GenderSelectActivity.GENDER_SELECT);
		final EditText nickname = (EditText) findViewById(R.id.initial_nickname);
		findViewById(R.id.initial_nickname_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String name = nickname.getText().toString().trim();
				// The text is trimmed first, so input of only spaces also counts as empty and
				// nothing is saved.
				if (TextUtils.isEmpty(name)) {
					Toast.makeText(InitialHeadNickName.this, R.string.initial_nickname_hint, Toast.LENGTH_SHORT).show();
					return;
				}
				getUserConfig().setGender(gender);
				getUserConfig().setBoy("male".equals(gender));
				getUserConfig().setRegNickName(name);
				// The local save happens before the upload starts and does not depend on it.
				getUserConfig().save(InitialHeadNickName.this);
				// The task is started and not waited on: the main screen opens straight after,
				// whatever the upload's outcome.
				new UploadUserInfoTask(InitialHeadNickName.this, gender, name, 0, null, getUserConfig().getPhotoURL()).task();
				UI.startMain(InitialHeadNickName.this);
				finish();
			}
		});
	}
}
