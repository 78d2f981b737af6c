/*
 * Runs a phone-number sign-up screen: the user enters a phone number, requests an SMS code, then
 * submits the code with a password. Code requests and submissions go through SMSSDK, and its
 * results come back through an EventHandler that reposts them to handleMessage on the UI thread.
 * When a code submission succeeds, the phone number and password are handed to RegisterPresenter,
 * which receives this activity as its RegisterView so it can drive progress, errors and
 * navigation. A CutClass thread runs the resend countdown on the code button.
 */
package com.telrevio.healthy.activity.register;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.OnSendMessageHandler;
import cn.smssdk.SMSSDK;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.moldel.eventbus.FinishEvent;
import com.telrevio.healthy.moldel.version_3.userconfig.V3_userConfig;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.Util;
import com.telrevio.healthy.util.Utils;
import com.telrevio.healthy.widgets.dialog.LoadingDialog;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

import org.json.JSONObject;

public class Register_activity extends BaseActivity implements Handler.Callback, RegisterView {
	@BindView(R.id.to_register)
	Button                 register;
	@BindView(R.id.register_email_layout)
	LinearLayout           reg_email_bg;
	@BindView(R.id.register_password_layout)
	LinearLayout           reg_pass_bg;
	@BindView(R.id.regster_password_again_bg)
	LinearLayout           reg_passAgain_bg;
	@BindView(R.id.register_name)
	EditText               email;
	@BindView(R.id.register_password)
	EditText               passwordAgain;
	@BindView(R.id.phone_n_z)
	LinearLayout           phone_nz;
	@BindView(R.id.register_nickname)
	EditText               phone_code;
	@BindView(R.id.phone_nianzheng_password)
	Button                 code_nz;

	private Context           context;
	private RegisterPresenter registerPresenter;
	private LoadingDialog     progressDialog;
	private Handler           mHandler;
	/**
	 * Seconds left in the resend countdown; volatile because CutClass decrements it on its own
	 * thread while posted UI runnables read it, and CutClass sets it back to 60 when a countdown
	 * ends.
	 */
	private volatile int      time         = RETRY_INTERVAL;
	private static final int  RETRY_INTERVAL = 60;
	/**
	 * Stop signal for CutClass: cleared before each countdown starts and set in onDestroy, so the
	 * loop exits within about one sleep.
	 */
	private volatile boolean  flag;
	private OnSendMessageHandler osmHandler;
	private String       phone;
	private static String APPKEY;
	private static String APPSECRET;
	/**
	 * Limits SMS error toasts to one per register click: cleared in register and set by the first
	 * error handled in handleMessage, so later errors stay silent until the next click.
	 */
	private boolean toashFlag;

	{
		// Built while the activity is constructed, so it is bound to the main looper and CutClass
		// can post button updates to the UI thread.
		mHandler = new Handler();
		APPKEY="YOUR_APP_KEY";
		APPSECRET="YOUR_APP_SECRET";
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		context = this;
		setTitleText(R.string.activity_register);
		setLeftBackTo();
		registerPresenter = new RegisterPresenter(context, this);
		initView();
	}
	private void initView() {
		initSMSSDK();
	}
	private void initSMSSDK() {
		SMSSDK.initSDK(this, APPKEY, APPSECRET);
		// Created in onCreate on the UI thread, so SMSSDK results are forwarded as Messages and
		// handled by handleMessage there, whatever thread they arrive on.
		Handler handler = new Handler(this);
		EventHandler eventHandler = new EventHandler() {
			public void afterEvent(int event, int result, Object data) {
				// Event type goes in arg1, result code in arg2 and payload in obj; handleMessage
				// reads them from the same slots.
				Message msg = new Message();
				msg.arg1 = event;
				msg.arg2 = result;
				msg.obj = data;
				handler.sendMessage(msg);
			}
		};
		SMSSDK.registerEventHandler(eventHandler);
	}
	public void setOnSendMessageHandler(OnSendMessageHandler h) {
		osmHandler = h;
	}

	@OnClick(R.id.phone_nianzheng_password)
	public void toSMSnz(View v) {
		// Kept in phone so sendMessage can request a code for the same number again.
		phone = email.getText().toString().trim();
       if(!Util.isPhoneNumber(phone)){
		   Toast.makeText(this, getString(R.string.message_phone_error), Toast.LENGTH_SHORT).show();
	   }else{
		   SMSSDK.getVerificationCode("86",phone,osmHandler);
		   flag = false;
		   new Thread(new CutClass()).start();
		   LogUtil.i("手机号码"+phone );
	   }
	}
	@Override
	public void showProgress() {
		// A new dialog is built on each call and stored in progressDialog; hideProgress reads that
		// field, so it needs showProgress to have run first.
		String title="";
		String message="";
		progressDialog = new LoadingDialog(context);
		progressDialog.setTitle(title);
		progressDialog.setCanceledOnTouchOutside(true);
		progressDialog.setMessage(message);
		progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
			}
		});
		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}
	}

	@Override
	public void hideProgress() {
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	@Override
	public void registerError(int code) {
		// Codes 1 to 4 also shake the matching input layout, and 2 to 4 move focus to that field;
		// 11000, 50004 and 5 only show a toast, and any other code gets the unknown-error message.
		switch (code) {
			case 1:
				Utils.startShake(this, reg_email_bg);
				Toast.makeText(context, R.string.empty_username, Toast.LENGTH_SHORT).show();
				break;
			case 2:
				email.requestFocus();
				Utils.startShake(this, reg_email_bg);
				Toast.makeText(context, R.string.email_error, Toast.LENGTH_SHORT).show();
				break;
			case 3:
				passwordAgain.requestFocus();
				Utils.startShake(this, reg_passAgain_bg);
				Toast.makeText(context, R.string.email_password_length, Toast.LENGTH_SHORT).show();
				break;
			case 4:
				passwordAgain.requestFocus();
				Utils.startShake(this, reg_passAgain_bg);
				Toast.makeText(context, R.string.empty_password, Toast.LENGTH_SHORT).show();
				break;
			case 11000:
				Toast.makeText(context, R.string.message_network_error, Toast.LENGTH_SHORT).show();
				break;
			case 50004:
				Toast.makeText(context, R.string.activity_user_exist, Toast.LENGTH_SHORT).show();
				break;

			case 5:
				Toast.makeText(this, getResources().getString(R.string.verification_code_isnull), Toast
					.LENGTH_SHORT).show();
				break;
			default:
				Toast.makeText(context, R.string.message_unkown_error, Toast.LENGTH_SHORT).show();
				break;
		}
	}

	@Override
	public void navigateToNext() {
		// Store the entered phone number as login name, then post a FinishEvent whose map carries
		// enType 1 before closing.
		V3_userConfig.getInstance(context).setLoginName(email.getText().toString().trim());
		V3_userConfig.getInstance(context).save(context);
		FinishEvent finishEvent = new FinishEvent();
		HashMap<String, Object> mps = new HashMap<String, Object>();
		mps.put("enType", 1);
		finishEvent.setmMaps(mps);
		EventBus.getDefault().post(finishEvent);
		finish();
	}

	@Override
	public void sendMessage(boolean flage, String message) {

		// When flage is true, the code is requested again for the number last saved by toSMSnz and
		// the countdown restarts; otherwise message is shown as a toast.
		if (flage) {
			LogUtil.d("Reqister_activity", phone);
			SMSSDK.getVerificationCode("86",phone,osmHandler);
			flag = false;
			new Thread(new CutClass()).start();
		} else {
			Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
		}

   
	}
	@OnClick(R.id.to_register)
	public void register(View v) {
		String user = email.getText().toString().trim();
		String verificationCode1 = phone_code.getText().toString().trim();
		String password = passwordAgain.getText().toString().trim();
		toashFlag = false;
		// The code is submitted only after the local checks pass; the outcome arrives later in
		// handleMessage as EVENT_SUBMIT_VERIFICATION_CODE.
		if (isRegister(user, verificationCode1, password)) {
			SMSSDK.submitVerificationCode("86", user, verificationCode1);
		}
	}

	/**
	 * Checks stop at the first failure, each with its own toast. register passes the verification
	 * code as password and the typed password as password2, which needs at least 6 characters:
	 * "12345" fails and "123456" passes.
	 */
	private boolean isRegister(String user, String password,  String password2) {
			boolean b = false;
			if (("").equals(user)) {
				Toast.makeText(this, getResources().getString(R.string.phone_number_isnull), Toast.LENGTH_SHORT).show();;
			} else if (!Util.isPhoneNumber(user)) {
				Toast.makeText(this, getString(R.string.message_phone_error), Toast.LENGTH_SHORT).show();
			} else if (password == null || password.equalsIgnoreCase("")) {
				Toast.makeText(this, getString(R.string.message_authcode_no), Toast.LENGTH_SHORT).show();

			} else if (password2.equalsIgnoreCase("") || !(password2.length() >=6)) {
				Toast.makeText(this, getString(R.string.email_password_length), Toast.LENGTH_SHORT).show();
			} else {
				b = true;
			}
		   return b;
   }

	@Override
	public boolean handleMessage(Message msg) {
		int event = msg.arg1;
		int result = msg.arg2;
		Object data = msg.obj;
		if (result == SMSSDK.RESULT_COMPLETE) {
			if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {// 提交验证码成功
				LogUtil.i(" //提交验证码成功");
				String user = email.getText().toString().trim();
				String passOk = passwordAgain.getText().toString().trim();
				// Code accepted: pass phone number and password to the presenter and also store
				// them in the user config.
				registerPresenter.validateCredentials(user, passOk);
				getUserConfig().setUserName(user);
				getUserConfig().setPassword(passOk);
				getUserConfig().save(context);
			} else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
				LogUtil.i(" //获取验证码成功");

			}
		}  else if (result == SMSSDK.RESULT_ERROR) {
			try {
				((Throwable) data).printStackTrace();
				Throwable throwable = (Throwable) data;

				// On error the Throwable's message is parsed as JSON, and its status picks the
				// toast: 467 and 468 have their own messages, and anything else gets the
				// unknown-error one. A message that is not JSON lands in the catch, which shows
				// the unknown-error toast regardless of toashFlag.
				JSONObject object = new JSONObject(throwable.getMessage());
				int status = object.optInt("status");
				if(!toashFlag){
					toashFlag = true;
				if(status==467){
					Toast.makeText(this, getResources().getString(R.string.send_verification_again), Toast
							.LENGTH_SHORT).show();
				}else if(status==468){
					Toast.makeText(this, getResources().getString(R.string.send_verification_code_iserror),
							Toast
							.LENGTH_SHORT).show();
				}else{
					Toast.makeText(this, getResources().getString(R.string.message_unkown_error), Toast
							.LENGTH_SHORT).show();
				}



				}
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(this, getResources().getString(R.string.message_unkown_error), Toast
						.LENGTH_SHORT).show();
			}
		}


               return false;
	}
	/**
	 * Each pass decrements time, posts the new value to the disabled button, then sleeps one
	 * second. Starting from 60 it shows 59 down to 0 over about 60 seconds unless flag is set;
	 * then it restores the button text, enables it and resets time.
	 */
	class CutClass implements Runnable {

		@Override
		public void run() {
			while (time > 0 && !flag) {
				time--;
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						// The posted update may run after the activity is gone, so it touches the
						// button only while the activity is alive.
						if(!isDestroyed()) {
							code_nz.setText("" + time);
							code_nz.setEnabled(false);
						}

					}
				});
				try {
					Thread.sleep(1000);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			mHandler.post(new Runnable() {
				@Override
				public void run() {
					if (!isDestroyed()) {
						code_nz.setText(R.string.get_nianzhengma_again);
						code_nz.setEnabled(true);
					}
				}
			});
//                                重置验证码的等待时间
			time = 60;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stop the countdown loop and detach every SMSSDK event handler so callbacks no longer
		// reach this activity.
		flag = true;
		SMSSDK.unregisterAllEventHandler();

	}
}
