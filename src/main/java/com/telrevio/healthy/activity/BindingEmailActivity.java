/*
 * Lets the user bind an email (Type 1) or a phone (any other Type) to the account, or replace the
 * one already bound. onCreate reads Type and the current value from the intent extras, and
 * initView shows either the bound-value panel with a rebind button or the matching input panel.
 * The bind button checks the input, wraps it with the user's ID and password in a
 * BindingEmailOrPhone, Base64-encodes its JSON and sends it through QueryNetworkDataAsyncTask.
 * sendMessageListener handles the result, saving the value in UserConfig on success and handing it
 * back to the caller with result code 120, the same code the back button uses.
 */
package com.telrevio.healthy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.moldel.BindingContent;
import com.telrevio.healthy.moldel.BindingEmailOrPhone;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.task.QueryNetworkDataAsyncTask;
import com.telrevio.healthy.util.Base64;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.Utils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.HashMap;

public class BindingEmailActivity extends BaseActivity {
	private Context mContext;
	@ViewInject(R.id.binding_phone_edittext)
	private EditText bindingPhoneEt;
	@ViewInject(R.id.binding_email_edittext)
	private EditText bindingEmailEt;
	@ViewInject(R.id.button_back_menu)
	private Button backTo;
	@ViewInject(R.id.binding_email_layout)
	private LinearLayout bindingEmailLinearLayout;
	@ViewInject(R.id.binding_phone_layout)
	private LinearLayout bindingPhoneLinearLayout;
	@ViewInject(R.id.already_binding_layout)
	private LinearLayout alreadyBindingLinearLayout;
	@ViewInject(R.id.binding_button)
	private Button bindingBtn;
	@ViewInject(R.id.again_binding_button)
	private Button againBindingBtn;
	@ViewInject(R.id.already_binding_textview)
	private TextView alreadyBindingTextView;

	/**
	 * Text read from whichever input box matches type on the last bind attempt.
	 */
	private String input;
	/**
	 * 1 selects email and any other value phone; it is also sent as the request's platform.
	 */
	private int type;
	/**
	 * Starts as the bound value from the extras and is replaced by the typed input before each
	 * request, so the listener saves and returns the new value.
	 */
	private String bindingContent;
	/**
	 * Shows a toast on 2004 and saves and finishes on 0; any other code does nothing here.
	 */
	private QueryNetworkDataAsyncTask.OnTaskEndedListener sendMessageListener = new QueryNetworkDataAsyncTask.OnTaskEndedListener() {
		@Override
		public void onTaskEnded(int resultCode) {
			LogUtil.e(resultCode + "");
			if (resultCode == 2004) {
				if (type == 1) {
					Toast.makeText(mContext, R.string.email_already_binding,
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(mContext, R.string.phone_already_binding,
							Toast.LENGTH_SHORT).show();
				}
			} else if (resultCode == 0) {
				if (type == 1) {
					// Only the field that matches type is updated before the whole config is
					// saved.
					UserConfig.getInstance(mContext).setEmail(bindingContent);
				} else {
					UserConfig.getInstance(mContext).setPhone(bindingContent);
				}
				UserConfig.getInstance(mContext).save(mContext);
				Toast.makeText(mContext, R.string.binding_success,
						Toast.LENGTH_SHORT).show();
				Intent intent = new Intent();
				intent.putExtra("bindingcontent", bindingContent);
				intent.putExtra("bindingtype", type);
				// Uses the same result code and extras as backTo, so the caller reads the value
				// the same way on either path.
				setResult(120, intent);
				finish();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		setContentView(R.layout.bindingemail);
		ViewUtils.inject(this);
		// The caller must supply the Type and content extras; content must be non-null because
		// initView calls equals on it.
		Bundle bundle = getIntent().getExtras();
		type = bundle.getInt("Type");
		bindingContent = bundle.getString("content");
		initView();
	}

	private void initView() {
		if (type == 1) {
			setTitleText(R.string.binding_eamil);
			// Compares the value with the no_binding string, so any other text counts as already
			// bound and shows the rebind panel.
			if (!bindingContent.equals(getString(R.string.no_binding))) {
				bindingEmailLinearLayout.setVisibility(View.GONE);
				bindingPhoneLinearLayout.setVisibility(View.GONE);
				alreadyBindingLinearLayout.setVisibility(View.VISIBLE);
				bindingBtn.setVisibility(View.GONE);
				againBindingBtn.setVisibility(View.VISIBLE);
				alreadyBindingTextView.setText(getString(
						R.string.already_binding_email, bindingContent));
			} else {
				bindingEmailLinearLayout.setVisibility(View.VISIBLE);
				bindingPhoneLinearLayout.setVisibility(View.GONE);
				alreadyBindingLinearLayout.setVisibility(View.GONE);
				bindingBtn.setVisibility(View.VISIBLE);
				againBindingBtn.setVisibility(View.GONE);
			}
		} else {
			setTitleText(R.string.binding_phone);
			// Same panel logic as the email branch, with the phone input box and phone text.
			if (!bindingContent.equals(getString(R.string.no_binding))) {
				bindingEmailLinearLayout.setVisibility(View.GONE);
				bindingPhoneLinearLayout.setVisibility(View.GONE);
				alreadyBindingLinearLayout.setVisibility(View.VISIBLE);
				bindingBtn.setVisibility(View.GONE);
				againBindingBtn.setVisibility(View.VISIBLE);
				alreadyBindingTextView.setText(getString(
						R.string.already_binding_phone, bindingContent));
			} else {
				bindingEmailLinearLayout.setVisibility(View.GONE);
				bindingPhoneLinearLayout.setVisibility(View.VISIBLE);
				alreadyBindingLinearLayout.setVisibility(View.GONE);
				bindingBtn.setVisibility(View.VISIBLE);
				againBindingBtn.setVisibility(View.GONE);
			}
		}
	}

	@OnClick(R.id.button_back_menu)
	public void backTo(View view) {
		// Returns bindingContent as it stands; after a bind attempt that did not succeed, this is
		// the typed input rather than the value first passed in.
		Intent intent = new Intent();
		intent.putExtra("bindingcontent", bindingContent);
		intent.putExtra("bindingtype", type);
		setResult(120, intent);
		finish();
	}

	@OnClick(R.id.again_binding_button)
	public void againBinding(View view) {
		// Shows the same panels as initView's not-bound branch for the current type.
		if (type == 1) {
			bindingEmailLinearLayout.setVisibility(View.VISIBLE);
			bindingPhoneLinearLayout.setVisibility(View.GONE);
			alreadyBindingLinearLayout.setVisibility(View.GONE);
			bindingBtn.setVisibility(View.VISIBLE);
			againBindingBtn.setVisibility(View.GONE);
		} else {
			bindingEmailLinearLayout.setVisibility(View.GONE);
			bindingPhoneLinearLayout.setVisibility(View.VISIBLE);
			alreadyBindingLinearLayout.setVisibility(View.GONE);
			bindingBtn.setVisibility(View.VISIBLE);
			againBindingBtn.setVisibility(View.GONE);
		}
	}

	@OnClick(R.id.binding_button)
	public void toReset(View view) {
		// An empty input shows a type-specific toast and sends nothing.
		if (type == 1) {
			input = bindingEmailEt.getText().toString();
			if (TextUtils.isEmpty(input)) {
				Toast.makeText(mContext, R.string.binding_email_null,
						Toast.LENGTH_SHORT).show();
				return;
			}
		} else {
			input = bindingPhoneEt.getText().toString();
			if (TextUtils.isEmpty(input)) {
				Toast.makeText(mContext, R.string.binding_phone_null,
						Toast.LENGTH_SHORT).show();
				return;
			}
		}
		// Set before the request starts, so the listener saves and returns what was sent.
		bindingContent = input;
		QueryNetworkDataAsyncTask task = new QueryNetworkDataAsyncTask(mContext,
				R.string.binding_loading, R.string.binding_success, true,
				sendMessageListener);

		HashMap<String, Object> param = new HashMap<>();
		BindingEmailOrPhone  bindingEOP=new BindingEmailOrPhone();
		bindingEOP.setUid(getUserConfig().getNewUID());
		bindingEOP.setPassword(getUserConfig().getPassword());
        BindingContent  bc=new BindingContent();
        bc.setText(input);
        // The platform is type as text, for example "1" for email.
        bc.setPlatform(String.valueOf(type));
        bindingEOP.setContent(bc);
		String edPerson=bindingEOP.toJson();
		// The JSON is turned into bytes with the platform default charset and then Base64-encoded.
		String edPersonstr= Base64.encode(edPerson.getBytes());
		HashMap<String, Object> requestParams = Utils.getRequestMap("edtProfile#editPhoneOrEmail",edPersonstr);
		QueryNetworkDataAsyncTask.QueryNetworkDataParam param1 = new QueryNetworkDataAsyncTask.QueryNetworkDataParam(
				"bindingemailorphone", requestParams);
		task.execute(param1);
	}
}
