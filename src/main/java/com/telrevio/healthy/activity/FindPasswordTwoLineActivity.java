/*
 * Offers two ways to recover a password and opens PhoneOrEmailActivity with an int extra "enter"
 * that names the choice: 3 for the email row, 1 for the phone row. The activity also registers
 * itself with AppManager.
 */
package com.telrevio.healthy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;

import net.bravevel.app.AppManager;

public class FindPasswordTwoLineActivity extends BaseActivity implements View.OnClickListener{
	private LinearLayout btn_email;
	private LinearLayout btn_phone;
	private int enterType;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.find_password_twoline);
		setTitleText(R.string.activity_forgetpassword_title);
		setLeftBackTo();
		initView();
		AppManager.getAppManager().addActivity(FindPasswordTwoLineActivity.this);
	}
	
	private void initView(){
		// 1 is also the value sent if a click ever came from a view other than the two rows.
		enterType = 1;
		btn_email = (LinearLayout) findViewById(R.id.lin_email_find);
		btn_phone = (LinearLayout) findViewById(R.id.lin_phone_find);
		btn_email.setOnClickListener(this);
		btn_phone.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.lin_email_find:
			enterType = 3;
			break;
		case R.id.lin_phone_find:
			enterType = 1;
			break;
		}
		// The intent is sent on every click, after the switch has picked the value.
		Intent intent = new Intent(FindPasswordTwoLineActivity.this,
				PhoneOrEmailActivity.class);
		intent.putExtra("enter", enterType);
		startActivity(intent);
	}

}
