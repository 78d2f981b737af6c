/*
 * Edits the current user's nickname. onCreate sets the layout, title and back button, then
 * initView reads the stored personal record for the current uid, fills the text field and caches
 * height, weight, gender and birthday. The title bar's save action calls saveName, which posts an
 * edit-profile request with the new name and those cached fields. On return code 0 it records a
 * "getProfile" row in the local http-request table, updates or saves the local personal record,
 * posts an event with the new name and closes the screen.
 */
package com.telrevio.healthy.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_httprequest;
import com.telrevio.healthy.SQLiteTable.TB_personal;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.activity.common.TitleBar;
import com.telrevio.healthy.biz.editprofileBiz.EditProfileBiz;
import com.telrevio.healthy.biz.httprequest.HttpRequestBiz;
import com.telrevio.healthy.gps_4.eventbus.HomeMoveUpdateHealthyScore;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.version_3.userconfig.V3_userConfig;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.network.reqpojo.EdtProfile;
import com.telrevio.healthy.network.respPojo.returnmessage.RetcodeMessage;
import com.telrevio.healthy.util.LogUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AmendUserActivity extends BaseActivity {

	private Context mContext;

	private EditText changeEdit;
	private ImageView clearImg;
	private TitleBar titleBar;
	/**
	 * These four are copied from the stored record in initView and sent back unchanged with the
	 * new name; with no stored record they stay 0 and null and are sent that way.
	 */
	private float height;
	private float weight;
	private String gender;
	private String birthday;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.amend_user_name);
		mContext = this;
		setTitleText(R.string.amend_username);
		setLeftBackTo();
		initView();
	}

	private void saveName()
	{
		HashMap<String, Object> map = new HashMap<>();
		EdtProfile data = new EdtProfile();
		data.setUid(UserConfig.getInstance().getNewUID());
		// The name is trimmed, so "  Ann " is sent as "Ann"; an empty name is not rejected here.
		final String name = changeEdit.getText().toString().trim();
		data.setNickname(name);

		data.setHeight(height);
		data.setWeight(weight);
		data.setBirthday(birthday);

		int sex;
		// equalsIgnoreCase returns false for a null gender, so a null or any other value than the
		// localized boy string maps to 2.
		if (getString(R.string.activity_personcenter_boy).equalsIgnoreCase(gender))
		{
			sex = 1;
		} else
		{
			sex = 2;
		}
		data.setGender(sex);

		map.put("body", data);
		

		// enqueue makes the request asynchronous, so saveName returns at once and the callback
		// below runs later.
		Call<RetcodeMessage> call = APIFactory.getInstance().restPostAPI("com.pelmenex.editprofile", map);

		call.enqueue(new Callback<RetcodeMessage>()
		{
			// A failed call is ignored: nothing is stored locally and the screen stays open.
			@Override
			public void onFailure(Call<RetcodeMessage> call, Throwable t)
			{

			}

			@Override
			public void onResponse(Call<RetcodeMessage> call, Response<RetcodeMessage> response)
			{
				if (response != null && response.body() != null)
				{
					// Only return code 0 updates local data and closes the screen; any other code
					// leaves the screen open with no message.
					if (response.body().getRetCode() == 0)
					{
                        //添加本地http请求是否需要更新的表
                        TB_httprequest http_edit_profile = new TB_httprequest();
                        http_edit_profile.setUid(UserConfig.getInstance(mContext).getNewUID());
                        http_edit_profile.setServerName("getProfile");
                        http_edit_profile.setTime(System.currentTimeMillis());
                        // LitePal skips fields holding their default value when updating, so
                        // setToDefault is what makes upload's 0 get written into an existing row.
                        http_edit_profile.setToDefault("upload");
                        http_edit_profile.setUpload(0);
                        // An existing "getProfile" row for this uid is updated in place; otherwise
                        // a new row is inserted, which keeps one row per uid and service.
                        if (HttpRequestBiz.getInstance().queryServerExists(UserConfig.getInstance(mContext).getNewUID(), "getProfile", 1)) {
                            HttpRequestBiz.getInstance().uploadServerTime(UserConfig.getInstance(mContext).getNewUID(), http_edit_profile);
                        } else {
                            http_edit_profile.save();
                        }
						// A fresh record is built from the cached fields plus the portrait from
						// V3_userConfig; it either overwrites the stored values through
						// uploadPersonal or is saved as a new row.
						TB_personal info = new TB_personal();
						info.setUid(UserConfig.getInstance().getNewUID());
						info.setPortrait(V3_userConfig.getInstance(AmendUserActivity.this).getIcon());
						info.setBirthday(birthday);

                        info.setWeight(weight);
                        info.setHeight(height);

						info.setNickname(name);
						info.setGender(gender);
						// Listeners get the new name before the local record is written.
						EventBus.getDefault().post(new HomeMoveUpdateHealthyScore("updateplan_name", info.getNickname()));
						if (EditProfileBiz.getInstance().queryPersonalExists(UserConfig.getInstance().getNewUID())) {
							EditProfileBiz.getInstance().uploadPersonal(UserConfig.getInstance().getNewUID(), info);
						} else {
							info.save();
						}


						LogUtil.i(info.toString());

					finish();
					}
				} else
				{
					// A null response or body also ends the callback without closing the screen.
					return;
				}
			}
		});
	}

	// 监听输入框改变变化
	private TextWatcher textWatcher = new TextWatcher()
	{
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after)
		{
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count)
		{
			// Trimmed length is checked, so text of only spaces, such as "  ", gives length 0 and
			// hides the clear icon.
			if (changeEdit.getText().toString().trim().length() > 0)
			{
				clearImg.setVisibility(View.VISIBLE);
			} else
			{
				clearImg.setVisibility(View.INVISIBLE);
			}
		}

		@Override
		public void afterTextChanged(Editable s)
		{

		}
	};

	private void initView()
	{

		changeEdit = (EditText) this.findViewById(R.id.change_user_name);
		clearImg = (ImageView) this.findViewById(R.id.clear_user_name);
		titleBar = (TitleBar) this.findViewById(R.id.base_title_bar);
		titleBar.addAction(new TitleBar.TextAction(AmendUserActivity.this.getString(R.string.pelmenex_save))
		{

			@Override
			public void performAction(View view)
			{
				saveName();
			}
		});
		// 初始化
       TB_personal info = EditProfileBiz.getInstance().queryPersonalByuid(UserConfig.getInstance().getNewUID());

		if (info != null)
		{
			if (!TextUtils.isEmpty(info.getNickname()))
			{
				changeEdit.setText(info.getNickname() == null ? "" : info.getNickname());
				// This places the cursor after the prefilled name, e.g. "Ann" puts it at 3.
				changeEdit.setSelection(info.getNickname().length());
				// The watcher is not yet attached when the text is prefilled, so the icon is shown
				// directly here.
				clearImg.setVisibility(View.VISIBLE);

			}
			height = info.getHeight();
			weight = info.getWeight();
			gender = info.getGender();
			birthday = info.getBirthday();
		}

		// The watcher is attached only after the prefill, so the setText above does not fire it.
		changeEdit.addTextChangedListener(textWatcher);

		clearImg.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Clearing the text fires the watcher, which then hides this icon.
				changeEdit.setText("");
			}
		});

		changeEdit.setFocusable(true);
		// The focused field gets the soft keyboard at once, so the user can type without tapping
		// it first.
		InputMethodManager inputManager = (InputMethodManager) changeEdit.getContext().getSystemService(                Context.INPUT_METHOD_SERVICE);
		inputManager.showSoftInput(changeEdit, 0);
	}

}
