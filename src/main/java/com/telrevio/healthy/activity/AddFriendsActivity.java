/*
 * Add-friends menu with two entries. Nickname search opens AddContactActivity, and contact search
 * opens AddAddressFriendsActivity only when a phone is stored. A single click listener, attached
 * to both entries and the back button, routes by view id.
 */
package com.telrevio.healthy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.moldel.UserConfig;

public class AddFriendsActivity extends BaseActivity {
	private RelativeLayout searchNickName;
	private RelativeLayout searchAddress;
	private Button backBtn;
	private TextView titleText;
	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_friends);
		context = this;
		searchNickName = (RelativeLayout) findViewById(R.id.rl_search_nickname);
		searchAddress = (RelativeLayout) findViewById(R.id.rl_search_address);
		backBtn = (Button) findViewById(R.id.button_back_menu);
		titleText = (TextView) findViewById(R.id.base_titlebar_text);
		titleText.setText(R.string.add_friends);
		backBtn.setOnClickListener(listener);
		searchNickName.setOnClickListener(listener);
		searchAddress.setOnClickListener(listener);

	}

	/**
	 * 昵称搜索、通讯录搜索和返回按钮的点击处理
	 */
	private View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.rl_search_nickname:
				startActivity(new Intent(context, AddContactActivity.class));
				break;
			case R.id.rl_search_address:
				// A null or empty phone opens BindingEmailActivity instead, with Type 2 and the
				// no_binding text as content, so contact matching is reached only with a bound
				// phone.
				if(UserConfig.getInstance(context).getPhone() == null
						|| UserConfig.getInstance(context).getPhone().equals("")){
			        Intent intent=new Intent(AddFriendsActivity.this,BindingEmailActivity.class);
			        Bundle bundle = new Bundle();
			        bundle.putInt("Type", 2);
			        int id = R.string.no_binding;
			        String content = getResources().getString(id);
			        bundle.putString("content", content);
			        intent.putExtras(bundle);
			        startActivity(intent);
				}else
					startActivity(new Intent(context, AddAddressFriendsActivity.class));
				break;
			case R.id.button_back_menu:
				AddFriendsActivity.this.finish();
				break;
			default:
				break;
			}
		}
	};
}
