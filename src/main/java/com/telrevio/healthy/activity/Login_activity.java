/*
 * Sign-in screen offering account/password login plus QQ and WeChat third-party login. Password
 * login validates the fields, Base64-encodes a Login JSON and sends it through
 * QueryNetworkDataAsyncTask; loginEndedListener maps the integer result to the main screen or a
 * toast. QQ login runs from mTencent.login through loginListener, which stores the openid and
 * token, fetches the profile in updateUserInfo, then posts message 1 so mHandler calls loginOther
 * on the main thread. When the activity starts with an "openid" extra, initView calls loginOther
 * for WeChat directly. Both third-party paths end in listeners that save UserConfig flags, queue
 * background profile tasks and open the main screen.
 */
package com.telrevio.healthy.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telrevio.healthy.R;
import com.telrevio.healthy.common.BitmapManager;
import com.telrevio.healthy.common.UI;
import com.telrevio.healthy.moldel.Login;
import com.telrevio.healthy.moldel.PersonInfo;
import com.telrevio.healthy.moldel.QQLoginContent;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.version_3.userconfig.V3_userConfig;
import com.telrevio.healthy.task.QueryNetworkDataAsyncTask;
import com.telrevio.healthy.task.QueryNetworkDataAsyncTaskObject;
import com.telrevio.healthy.task.v3_task.BackgroundThreadManager_upOrdown;
import com.telrevio.healthy.task.v3_task.DownLoadPersonInfoDataTask;
import com.telrevio.healthy.task.v3_task.UploadUserInfoTask;
import com.telrevio.healthy.util.Base64;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.Util;
import com.telrevio.healthy.util.Utils;
import com.telrevio.healthy.widgets.dialog.BottomDialog;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Login_activity extends Activity {
	private Context context;
	/**
	 * Static so the static initOpenidAndToken can reach the instance; it is only assigned in
	 * onCreate, so that method must not run before onCreate.
	 */
	public static Tencent mTencent;
	public static String mAppid;
	IWXAPI api;
	@ViewInject(R.id.login_background)
	private LinearLayout loginBg;
	@ViewInject(R.id.login_main)
	private RelativeLayout loginMain;
	@ViewInject(R.id.edit_login_email)
	private EditText login_email;
	@ViewInject(R.id.edit_login_password)
	private EditText login_password;
	@ViewInject(R.id.login_to_forgetpassword)
	private Button btn_forgetPassword;
	@ViewInject(R.id.login_login)
	private Button btn_login;
	@ViewInject(R.id.login_to_register)
	private Button btn_register;
	@ViewInject(R.id.ohterlogin_qq)
	private Button ohter_qqLogin;
	// 微信登录
	@ViewInject(R.id.ohterlogin_weichat)
	private Button weiChatLogin;
	private UserInfo mInfo;
	@ViewInject(R.id.email_father)
	private LinearLayout emailFather;
	@ViewInject(R.id.password_father)
	private LinearLayout passwordFather;
	private TextView pelmenex_privacy_statement;
	/**
	 * Broadcast sent after a downloaded avatar bitmap is saved into UserConfig, by both the WeChat
	 * headurl thread and the QQ avatar thread.
	 */
	private Intent intent = new Intent(
			"com.kunket.ACTION_PERSONCENTER_USER_PHOTO_DOWNLOAD");
	@ViewInject(R.id.login_background)
	private LinearLayout bottomLyaout;
	/**
	 * Posted to from worker threads: what 1 starts the server login with openId, what 2 queues the
	 * personal info download.
	 */
	private Handler mHandler;// QQ登陆要的
	private String openId;

	// qq登陆
	private String qqNickName;
	private String qqHeadImg;
	private String qqGender;
	private String qqToken;
	private PersonInfo person;
	/**
	 * Read from the launch intent, defaulting to 0; only the value 2 changes behaviour, by showing
	 * the QQ login dialog.
	 */
	private int openIdFlag;
	/**
	 * Defaults to 1 when the launch intent has no "gender" extra.
	 */
	private int weichatGender;
	private String weichatUrl;
	private String weichatNick;
	private String weichatOpenid;
	private boolean isQQLogin;
	private android.app.AlertDialog.Builder conflictBuilder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		context = this;
		ViewUtils.inject(this);
		// 初始化QQ
		mAppid = "YOUR_QQ_APP_ID";
		mTencent = Tencent.createInstance(mAppid, this);
		api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
		api.registerApp("YOUR_WECHAT_APP_ID");
		// This local intent shadows the broadcast field of the same name; only the launch extras
		// are read from it.
		Intent intent = this.getIntent();
		openIdFlag = intent.getIntExtra("openIdFlag", 0);
		weichatOpenid = intent.getStringExtra("openid");
		weichatNick = intent.getStringExtra("nick");
		weichatUrl = intent.getStringExtra("headurl");
		weichatGender = intent.getIntExtra("gender", 1);
		person = new PersonInfo();
		// A Handler built with no Looper binds to the current thread's looper, here the main
		// thread, so handleMessage runs on the UI thread even when messages come from the threads
		// in updateUserInfo.
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 1) {
					// openId is filled in by BaseUiListener.onComplete; if it is still null the
					// message is dropped and no login request is sent.
					if (openId != null) {
						loginOther(openId, "qq");
					}
				} else if (msg.what == 2) {// 自动下载个人信息
					DownLoadPersonInfoDataTask personTask = new DownLoadPersonInfoDataTask(
							context);
					BackgroundThreadManager_upOrdown.getInstance().addTask(
							personTask);
				}
			}
		};
		initView();
	}

	/**
	 * 初始化控件
	 * 
	 */
	private void initView() {
		pelmenex_privacy_statement = (TextView) findViewById(R.id.privacy_statement);
		// The avatar is fetched on its own thread because BitmapManager.getImage loads it from a
		// URL; nothing happens without a "headurl" extra, and any failure is only printed.
		new Thread() {
			public void run() {
				try {
					if (weichatUrl != null) {
						Bitmap bm = BitmapManager.getImage(weichatUrl);// 根据Url拿头像
						String strBitmap = Util.bitmaptoString(bm);
						UserConfig.getInstance(context).setBitmap(strBitmap);
						UserConfig.getInstance(context).save(context);
						sendBroadcast(intent);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
		ohter_qqLogin.setOnClickListener(itemsOnClick);
		weiChatLogin.setOnClickListener(itemsOnClick);
		// With flag 2 a bottom dialog is shown; its second button re-clicks the QQ button through
		// btn1listener, its first button has no listener.
		if (openIdFlag == 2) {
			BottomDialog dialog = new BottomDialog(context);
			dialog.setTitle(getString(R.string.qq_login_title));
			dialog.setMessage(getString(R.string.qq_login_message));
			dialog.setButton1(getString(R.string.common_cancel), null);
			dialog.setButton2(getString(R.string.common_another), btn1listener);
			dialog.show();
		} else if (openIdFlag == 3) {
		}
		// WeChat login starts automatically only when an openid extra is present and the stored
		// state does not say QQ login; the openid is saved as user name before the request.
		if (weichatOpenid != null && !UserConfig.getInstance(context).isQQLogin()) {
			UserConfig.getInstance(context).setUserName(weichatOpenid);
			UserConfig.getInstance(context).save(context);
			loginOther(weichatOpenid, "wx");
		}
		pelmenex_privacy_statement.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri
						.parse("http://www.healthapp.example/page/statement.html"));
				startActivity(intent);

			}
		});
		// Prefills the account name that login() last stored.
		if (V3_userConfig.getInstance(context).getLoginName() != null)
			login_email.setText(V3_userConfig.getInstance(context)
					.getLoginName());

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * All three values must be non-empty or the Tencent instance is left unchanged; a missing key
	 * throws JSONException, which is swallowed, so nothing is set then either.
	 */
	public static void initOpenidAndToken(JSONObject jsonObject) {
		try {
			String token = jsonObject.getString("access_token");
			String expires = jsonObject.getString("expires_in");
			String openId = jsonObject.getString("openid");
			if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
					&& !TextUtils.isEmpty(openId)) {
				mTencent.setAccessToken(token, expires);
				mTencent.setOpenId(openId);
			}
		} catch (Exception e) {
		}
	}

	@OnClick(R.id.login_to_register)
	public void toRegister(View v) {
		UI.startSignup(this);
	}

	@OnClick(R.id.login_to_forgetpassword)
	public void toForgetPasswrod(View v) {
		Intent intent = new Intent(this, FindPasswordTwoLineActivity.class);
		startActivity(intent);

	}

	/**
	 * The non-QQ state is saved before validation. Checks run in order: empty user, user neither
	 * email nor phone number, empty password; each failure focuses and shakes its field and shows
	 * a toast, and login runs only when all pass.
	 */
	@OnClick(R.id.login_login)
	public void toMain(View v) {
		isQQLogin = false;
		UserConfig.getInstance(context).setQQLogin(isQQLogin);
		UserConfig.getInstance(context).save(context);
		String user = login_email.getText().toString().trim();
		String pass = login_password.getText().toString().trim();
		if (TextUtils.isEmpty(user)) {
			login_email.requestFocus();
			Utils.startShake(this, emailFather);
			Toast.makeText(context, R.string.empty_username, Toast.LENGTH_SHORT)
					.show();

		} else if (!Util.isEmail(user) && !Util.isPhoneNumber(user)) {
			login_email.requestFocus();
			Utils.startShake(this, emailFather);
			Toast.makeText(context, R.string.email_error, Toast.LENGTH_SHORT)
					.show();

		} else if (TextUtils.isEmpty(pass)) {
			login_password.requestFocus();
			Utils.startShake(this, passwordFather);
			Toast.makeText(context, R.string.empty_password, Toast.LENGTH_SHORT)
					.show();
		} else {
			login(user, pass);
		}
	}

	/**
	 * 使用帐号密码登录
	 * 
	 * @param user
	 * @param pass
	 */
	private void login(String user, String pass) {
		// The task shows the loading and success strings and reports its integer result to
		// loginEndedListener.
		QueryNetworkDataAsyncTask task = new QueryNetworkDataAsyncTask(context,
				R.string.message_login_loading, R.string.message_login_success,
				true, loginEndedListener);
		HashMap<String, Object> params2 = new HashMap<String, Object>();
		Login login = new Login();
		login.setEmail(user);
		login.setPassword(pass);
		// The credentials JSON is Base64-encoded and wrapped by Utils.getRequestMap under the
		// "login" key.
		String str = Base64.encode(login.toJson().getBytes());
		HashMap<String, Object> requestParams = Utils.getRequestMap("login",
				str);
		QueryNetworkDataAsyncTask.QueryNetworkDataParam params = new QueryNetworkDataAsyncTask.QueryNetworkDataParam("login",
				requestParams);
		// execute is asynchronous, so the values below are saved before the server answers,
		// whatever the result.
		task.execute(params);
		UserConfig.getInstance(context).setUserName(user);
		UserConfig.getInstance(context).setPassword(pass);
		// The value 2 replaces the 1 that itemsOnClick stores when a third-party button is
		// pressed.
		UserConfig.getInstance(context).setQqOtherlogin(2);// 直接把第三方登陆整掉
		UserConfig.getInstance(context).setWechatLogin(2);
		UserConfig.getInstance(context).save(context);
		V3_userConfig.getInstance(context).setLoginName(user);
		V3_userConfig.getInstance(context).save(context);

	}

	/**
	 * 用类型登录
	 * 
	 * @param openId
	 * @param type
	 */
	private void loginOther(String openId, String type) {
		// "qq" in any letter case selects loginEndedOtherListener; any other type, such as "wx"
		// from initView, selects weichatListener.
		QueryNetworkDataAsyncTaskObject task = new QueryNetworkDataAsyncTaskObject(
				context, R.string.message_login_loading,
				R.string.message_login_success, true, "qq"
						.equalsIgnoreCase(type) ? loginEndedOtherListener
						: weichatListener);
		HashMap<String, Object> params2 = new HashMap<String, Object>();
		// The openid and type are sent as Base64 JSON under "login#logining" with the action
		// "user_login_other_action".
		QQLoginContent content = new QQLoginContent(openId, type);
		String str = Base64.encode(content.toJson().getBytes());
		HashMap<String, Object> requestParams = Utils.getRequestMap(
				"login#logining", str);
		QueryNetworkDataAsyncTaskObject.QueryNetworkDataParamObject params = new QueryNetworkDataAsyncTaskObject.QueryNetworkDataParamObject(
				"user_login_other_action", requestParams);
		task.execute(params);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d("info", "-->onActivityResult " + requestCode + " resultCode="
				+ resultCode);
		// Only these two request codes are passed to the Tencent SDK, which delivers the outcome
		// to loginListener.
		if (requestCode == 11101
				|| requestCode == 10102) {
			Tencent.onActivityResultData(requestCode, resultCode, data,
					loginListener);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * After BaseUiListener has stored the openid and token, this hands the same response to the
	 * shared Tencent instance and then requests the QQ profile.
	 */
	public IUiListener loginListener = new BaseUiListener() {
		@Override
		protected void doComplete(JSONObject values) {
			initOpenidAndToken(values);
			updateUserInfo();
		}
	};

	/**
	 * A null response is ignored and an empty JSON object stops before doComplete. If "openid" or
	 * "access_token" is missing, the exception is printed but doComplete still runs for a
	 * non-empty object.
	 */
	private class BaseUiListener implements IUiListener {

		@Override
		public void onComplete(Object response) {
			if (null == response) {
				return;
			}
			JSONObject jsonResponse = (JSONObject) response;
			try {
				openId = jsonResponse.getString("openid");
				LogUtil.i("openId = " + openId);
				qqToken = jsonResponse
						.getString("access_token");
				UserConfig.getInstance(context).setQqOpenId(openId);
				UserConfig.getInstance(context).setQqToken(qqToken);
				UserConfig.getInstance(context).setUserName(openId);// 刷进去用户名，就是OPENID
				UserConfig.getInstance(context).save(context);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// 返回为空的JSONObject时不继续处理
			if (jsonResponse.length() != 0) {
				doComplete((JSONObject) response);
			}
		}

		/**
		 * Hook for subclasses; the base version does nothing.
		 */
		protected void doComplete(JSONObject values) {

		}

		@Override
		public void onError(UiError e) {
		}

		@Override
		public void onCancel() {
		}
	}

	/**
	 * An Integer result is ignored. A non-null object sets the WeChat flag to 2, posts message 2
	 * for the profile download, marks first, uploads QQ gender and nickname with type 1 when the
	 * user exists, then opens the main screen and finishes. qqGender and qqNickName are set in
	 * updateUserInfo before message 1 is posted, unless parsing failed there, in which case they
	 * may be null.
	 */
	private QueryNetworkDataAsyncTaskObject.OnTaskEndedObjectListener loginEndedOtherListener = new QueryNetworkDataAsyncTaskObject.OnTaskEndedObjectListener() {
		@Override
		public void onTaskEnded(Object result) {
			try {
				if (!(result instanceof Integer)) {
					if (result != null) {
						UserConfig.getInstance(context).setWechatLogin(2);
						mHandler.sendEmptyMessage(2);
						UserConfig.getInstance(context).setFirst(true);
						UserConfig.getInstance(context).save(context);
						if (V3_userConfig.getInstance(context).isUserExist()) {
							UploadUserInfoTask userTask = new UploadUserInfoTask(
									context, qqGender, qqNickName, 1);
							BackgroundThreadManager_upOrdown.getInstance()
									.addTask(userTask);
						}
						UI.startMain(Login_activity.this);
						finish();
					} else {
						Toast.makeText(context,
								R.string.message_network_error,
								Toast.LENGTH_SHORT).show();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	/**
	 * Like the QQ listener, but the QQ flag is set to 2 for any non-Integer result, including
	 * null, before the null check; the upload uses the WeChat nick and gender with type 2.
	 */
	private QueryNetworkDataAsyncTaskObject.OnTaskEndedObjectListener weichatListener = new QueryNetworkDataAsyncTaskObject.OnTaskEndedObjectListener() {
		@Override
		public void onTaskEnded(Object result) {
			try {
				if (!(result instanceof Integer)) {
					UserConfig.getInstance(context).setQqOtherlogin(2);
					if (result != null) {
						if (V3_userConfig.getInstance(context).isUserExist()) {
							UploadUserInfoTask userTask = new UploadUserInfoTask(
									context, weichatNick, weichatGender, 2);
							BackgroundThreadManager_upOrdown.getInstance()
									.addTask(userTask);
						}
						UserConfig.getInstance(context).setFirst(true);
						UserConfig.getInstance(context).save(context);
						UI.startMain(Login_activity.this);
						finish();
					} else {
						Toast.makeText(context,
								R.string.message_network_error,
								Toast.LENGTH_SHORT).show();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	/**
	 * 0 means success: the stored QQ openid is cleared, first is marked, the profile download is
	 * posted and the main screen opens. 2001 or 2012 show the login error, 2011 the not-exist
	 * message, -3 the network error; any other value shows the unknown error.
	 */
	private QueryNetworkDataAsyncTask.OnTaskEndedListener loginEndedListener = new QueryNetworkDataAsyncTask.OnTaskEndedListener() {
		@Override
		public void onTaskEnded(int result) {

			if (result == 0) {
				UserConfig.getInstance(context).setQqOpenId(null);// 清掉QQ登陆的ID
				UserConfig.getInstance(context).save(context);
				// save user config
				UserConfig.getInstance(context).setFirst(true);
				UserConfig.getInstance(context).save(context);
				mHandler.sendEmptyMessage(2);
				UI.startMain(Login_activity.this);
				finish();
			} else if (result == 2001
					|| result == 2012) {
				Toast.makeText(context, R.string.message_login_error,
						Toast.LENGTH_SHORT).show();
			} else if (result == 2011) {
				Toast.makeText(context, R.string.message_login_not_exist,
						Toast.LENGTH_SHORT).show();
			} else if (result == -3) {
				Toast.makeText(context, R.string.message_network_error,
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(context, R.string.message_unkown_error,
						Toast.LENGTH_SHORT).show();
			}
		}
	};
	/**
	 * Running the QQ button's click goes through the QQ branch of itemsOnClick, so the flags are
	 * set as for a normal tap.
	 */
	private android.view.View.OnClickListener btn1listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			ohter_qqLogin.performClick();
		}
	};

	// 获取用户个人信息
	private void updateUserInfo() {
		// The profile callback parses on a new thread: the nickname is trimmed and filtered,
		// nickname and gender go into person and UserConfig, then message 1 triggers the server
		// login. A JSONException also posts message 1, so login goes on without profile fields.
		if (mTencent != null) {
			LogUtil.i("==============进来了===============");
			IUiListener listener = new IUiListener() {
				@Override
				public void onError(UiError e) {
					LogUtil.i(e.errorMessage);
				}

				@Override
				public void onComplete(final Object response) {
					new Thread() {
						@Override
						public void run() {
							JSONObject json = (JSONObject) response;
							LogUtil.i("==============success==============="
									+ json.toString());
							try {
								qqNickName = json.getString("nickname").trim();
								qqNickName = Util.stringFilter(qqNickName);
								qqHeadImg = json.getString("figureurl_qq_2");
								qqGender = json.getString("gender");
								person.setNickName(qqNickName);
								person.setGender(qqGender);
								UserConfig.getInstance(context).setUserInfo(
										person.toJson());
								UserConfig.getInstance(context).save(context);
								if (response != null) {
									mHandler.sendEmptyMessage(1);
								}
								// A nested thread downloads the avatar, saves its URL and encoded
								// bitmap and sends the broadcast, so the login message above is
								// not held back by the download.
								if (qqHeadImg != null) {
									new Thread() {
										public void run() {
											try {
												Bitmap bm = BitmapManager
														.getImage(qqHeadImg);// 根据Url拿头像
												String strBitmap = Util
														.bitmaptoString(bm);
												UserConfig.getInstance(context)
														.setPhotoURL(qqHeadImg);
												UserConfig.getInstance(context)
														.setBitmap(strBitmap);
												UserConfig.getInstance(context)
														.save(context);
												sendBroadcast(intent);
											} catch (Exception e) {
												e.printStackTrace();
											}
										}
									}.start();
								}
							} catch (JSONException e) {
								e.printStackTrace();
								mHandler.sendEmptyMessage(1);
							}
						}
					}.start();
				}

				@Override
				public void onCancel() {
				}
			};
			mInfo = new UserInfo(this, mTencent.getQQToken());
			mInfo.getUserInfo(listener);
		}
	}

	// 点击登陆平台
	View.OnClickListener itemsOnClick = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.ohterlogin_qq:
				{
					isQQLogin = true;
					UserConfig.getInstance(context).setQQLogin(isQQLogin);
					UserConfig.getInstance(context).setQqOtherlogin(1);// 1表示点击了qq登陆
					UserConfig.getInstance(context).save(context);
					if (!mTencent.isSessionValid()) {// 如果不可用
						mTencent.login(Login_activity.this, "all", loginListener);
					} else {
						mTencent.login(Login_activity.this, "all", loginListener);
					}
					break;
				}
			case R.id.ohterlogin_weichat:
				// Sends a WeChat SendAuth request with scope "snsapi_userinfo" and a fixed state,
				// sets the WeChat flag to 1 and clears the QQ state so the check in initView does
				// not block a later openid extra.
				SendAuth.Req req = new SendAuth.Req();
				req.scope = "snsapi_userinfo";
				req.state = "com.telrevio.healthy.melsavia";
				api.sendReq(req);// 吊起授权
				UserConfig.getInstance(context).setWechatLogin(1);// 1表示点击了微信登陆
				UserConfig.getInstance(context).setQQLogin(false);
				UserConfig.getInstance(context).save(context);
				break;
			}
		}
	};
}
