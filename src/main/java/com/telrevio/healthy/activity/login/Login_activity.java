/*
 * Runs the sign-in screen. Account and password input is checked and handed to a LoginPresenter,
 * or a QQ or WeChat authorization is started whose identity also goes to the presenter. The
 * presenter answers through the LoginView methods navigateToHome, oauthLoginType and loginError.
 * Success leads, sometimes after a queued profile upload, to handler message 2, which queues a
 * personal-info download; downCallBack then saves the logged-in state and opens either the
 * wristband setup screen or the main screen. The chosen login type is saved in V3_userConfig
 * before each flow, and the WeChat result comes back later as a FinishEvent on the EventBus.
 */
package com.telrevio.healthy.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrevio.healthy.MainActivity;
import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_personal;
import com.telrevio.healthy.activity.FindPasswordTwoLineActivity;
import com.telrevio.healthy.activity.InitWristbandActivity;
import com.telrevio.healthy.activity.PhoneOrEmailActivity;
import com.telrevio.healthy.activity.weight.model.UserDataServer;
import com.telrevio.healthy.biz.dwonloadBiz.CallbackHandler;
import com.telrevio.healthy.biz.editprofileBiz.EditProfileBiz;
import com.telrevio.healthy.club.utils.WeakHandler;
import com.telrevio.healthy.common.BitmapManager;
import com.telrevio.healthy.common.ImageUtils;
import com.telrevio.healthy.common.UI;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.moldel.SerializableMap;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.eventbus.FinishEvent;
import com.telrevio.healthy.moldel.version_3.userconfig.V3_userConfig;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.network.respPojo.returnmessage.user.WeChatIdReturnMessage;
import com.telrevio.healthy.task.v3_task.BackgroundThreadManager_upOrdown;
import com.telrevio.healthy.task.v3_task.DownLoadPersonInfoDataTask;
import com.telrevio.healthy.task.v3_task.UploadUserInfoTask;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.Util;
import com.telrevio.healthy.util.Utils;
import com.telrevio.healthy.widgets.dialog.LoadingNewDialog;
import com.loopj.android.http.TextHttpResponseHandler;
import com.socks.library.KLog;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import cz.msebera.android.httpclient.Header;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import net.bravevel.app.api.remote.OSChinaApi;
import net.bravevel.app.util.AndroidBug5497Workaround;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A login screen that offers login via email/password.
 */
public class Login_activity extends Activity implements LoginView, AndroidBug5497Workaround.CallBack, DownLoadPersonInfoDataTask.DownOk {

    /**
     * Login-type codes given to the presenter. toMain sends PHONE_LOGIN or EMAIL_LOGIN, the
     * FinishEvent handler sends WECHAT_LOGIN, and handler message 1 sends QQ_LOGIN.
     */
    public static final int QQ_LOGIN = 4;
    public static final int WECHAT_LOGIN = 3;
    public static final int PHONE_LOGIN = 1;
    public static final int EMAIL_LOGIN = 2;
    /**
     * Created in onCreate after the views are bound, so every callback it makes can touch the
     * bound views.
     */
    private LoginPresenter presenter;
    @BindView(R.id.login_to_forgetpassword)
    TextView btn_forgetPassword;
    @BindView(R.id.login_to_register)
    TextView btn_register;
    @BindView(R.id.edit_login_email)
    EditText login_email;
    @BindView(R.id.edit_login_password)
    EditText login_password;
    @BindView(R.id.login_login)
    Button btn_login;
    @BindView(R.id.ohterlogin_qq)
    ImageView ohter_qqLogin;
    @BindView(R.id.ohterlogin_weichat)
    ImageView weiChatLogin;
    @BindView(R.id.user_clear)
    ImageView userClear;
    @BindView(R.id.login_check)
    CheckBox loginCheck;
    @BindView(R.id.password_father)
    LinearLayout passwordFather;
    @BindView(R.id.email_father)
    LinearLayout emailFather;
    /**
     * Looked up by hand in initView rather than bound through ButterKnife.
     */
    private TextView pelmenex_privacy_statement;
    /**
     * Set by BaseUiListener.onComplete from the QQ authorization response; handler message 1 reads
     * openId and skips the QQ validation while it is null.
     */
    private String openId;
    private String qqToken;
    private Context context;
    private LoadingNewDialog newLoadingDialog;
    /**
     * Filled on a worker thread in updateUserInfo, then read by oauthLoginType and
     * updateQqOrWxInfo for the QQ profile upload.
     */
    private String qqNickName;
    private String qqHeadImg;
    private String qqGender;
    /**
     * Receives the QQ nickname and gender; navigateToHome either uploads it or saves it, depending
     * on whether a personal record exists for the current UID.
     */
    private TB_personal person;
    /**
     * WeChat access token taken from the FinishEvent map and passed to oauthValidateCredentials.
     */
    private String token;
    /**
     * Stored under the "params" key in maps, which downCallBack passes to MainActivity.
     */
    public static final int LOGINTOMAIN = 1000;

    //微信专用
    private String weichatOpenid;
    /**
     * WeChat profile values copied from a FinishEvent whose enType is 2; oauthLoginType and
     * updateQqOrWxInfo use them in the 102 branch.
     */
    private String weichatNick;
    private String weichatUrl;
    private int weichatGender;

    /**
     * Broadcast by MyCallbackHandler.onSuccess once the avatar bitmap has been stored in
     * UserConfig.
     */
    private Intent intent = new Intent("com.kunket.ACTION_PERSONCENTER_USER_PHOTO_DOWNLOAD");

    /**
     * Message 1 is posted by the QQ user-info thread and starts the QQ credential check on the
     * handler's thread. Message 2 is posted by mainLogin and updateQqOrWxInfo and queues the
     * personal-info download.
     */
    private WeakHandler mHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                if (openId != null) {
                    presenter.oauthValidateCredentials(openId, QQ_LOGIN, null);
                }
            } else if (msg.what == 2) {
                // Set before the task is queued; downCallBack acts only while this is true and
                // then clears it, so only one completion is handled per download started here.
                isEnter = true;
                DownLoadPersonInfoDataTask personTask = new DownLoadPersonInfoDataTask(context);
                personTask.setDownLinsterner(Login_activity.this);
                BackgroundThreadManager_upOrdown.getInstance().addTask(personTask);
            }
            return false;
        }
    });
    private UserInfo mInfo;
    /**
     * Its pending callbacks and messages are removed in onDestroy.
     */
    private MyCallbackHandler myCallbackHandler;
    /**
     * Cleared by the first keyboard show or hide callback.
     */
    private boolean isFirst = true;
    /**
     * -1 until oauthLoginType stores 101 (QQ) or 102 (WeChat). uploadFile and
     * MyCallbackHandler.onFailure pass it to updateQqOrWxInfo, which posts message 2 straight away
     * for any other value.
     */
    private int mQqOrWxType = -1;
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Shows the clear icon only while the account field holds text; clearing the field
            // through userClear runs this too and hides it again.
            if (TextUtils.isEmpty(s.toString())) {
                userClear.setVisibility(View.GONE);
            } else {
                userClear.setVisibility(View.VISIBLE);
            }
        }
    };
    /**
     * Holds V3_userConfig.isUserExist() as read in oauthLoginType. When true, downCallBack opens
     * InitWristbandActivity instead of the main screen; no other method sets it.
     */
    private boolean isNewUser = false;
    private boolean isEnter = false;
    /**
     * Rebuilt from maps in oauthLoginType and mainLogin.
     */
    SerializableMap tmpmap;
    Bundle bd;
    Intent inten;
    /**
     * Created and registered in onCreate, then used by the WeChat click for the installed check
     * and for sendReq.
     */
    IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setTopWindows(getWindow());
        setContentView(R.layout.new_login_main);
        // Registration lets onEventMainThread receive FinishEvent; onDestroy unregisters to match.
        EventBus.getDefault().register(this);
        context = this;
        // Must run before initView, which sets listeners and text on the bound views.
        ButterKnife.bind(this);
        initData();
        // The same id is used to create the API and to register the app, before any WeChat request
        // is sent.
        wxApi = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        myCallbackHandler = new MyCallbackHandler();
        person = new TB_personal();
        presenter = new LoginPresenterImpl(context, this);
        initView();
    }

    private void initData() {
        // Registers this activity as the callback for onSoftKeyboardShow and onSoftKeyboardHide.
        AndroidBug5497Workaround.assistActivity(this, this);
    }


    private void initView() {
        pelmenex_privacy_statement = (TextView) findViewById(R.id.privacy_statement);
        pelmenex_privacy_statement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        pelmenex_privacy_statement.getPaint().setAntiAlias(true);
        ohter_qqLogin.setOnClickListener(itemsOnClick);
        weiChatLogin.setOnClickListener(itemsOnClick);
        login_email.addTextChangedListener(textWatcher);
        pelmenex_privacy_statement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Login_activity.this, PelmenexPrivacy.class);
                startActivity(intent);
            }
        });
        // Pre-fills the last login name that toMain saved and moves the cursor to its end.
        if (V3_userConfig.getInstance(context).getLoginName() != null) {
            login_email.setText(V3_userConfig.getInstance(context).getLoginName());
            login_email.setSelection(login_email.getText().toString().length());
        }
        loginCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Changing the input type between visible and web password switches the
                    // display; the selection is set to the end again after each change so the
                    // cursor stays after the last character.
                    login_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    login_password.setSelection(login_password.getText().toString().length());
                } else {
                    login_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD);
                    login_password.setSelection(login_password.getText().toString().length());
                }
            }
        });
        userClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login_email.setText("");
            }
        });
    }

    @Override
    public void downCallBack(boolean isOk, int type) {
        // Download completions that arrive while isEnter is false are ignored.
        if (isEnter) {
            setClickState(true);
            isEnter = false;
            if (isOk) {
                // The avatar timestamp is the current time in milliseconds as a string, for
                // example "1700000000000".
                UserConfig.getInstance().setAvatarLastModifiTime(System.currentTimeMillis() + "");
                UserConfig.getInstance().setNewLogin(false);
                UserConfig.getInstance().save(this);
                V3_userConfig.getInstance(this).setLogin(true);
                V3_userConfig.getInstance(this).save(this);
                //判断是否是新注册用户，如果是，则进入绑定界面
                if (isNewUser) {
                    // enterType 1 tells the setup screen how it was reached.
                    Intent intent = new Intent(Login_activity.this, InitWristbandActivity.class);
                    intent.putExtra("enterType",1);
                    startActivity(intent);
                    finish();
                } else {
                    // maps carries "params" = LOGINTOMAIN when oauthLoginType or mainLogin has
                    // filled it.
                    UI.startActivity(Login_activity.this, MainActivity.class, maps);
                    // Runs asynchronously; this activity finishes right after without waiting for
                    // it.
                    getWechatOpenidFromNet();
                    //拉取关联手环数据信息
                    UserDataServer.downloadFamilyData();
                    finish();
                }
            } else {
                dissMisDialog();
                // The failing type is added to the text, for example login_failed followed by "3".
                unLogining(getString(R.string.login_failed) + type);
            }
        }
    }

    private void getWechatOpenidFromNet() {
        // Enqueued through Retrofit. The WeChat open id is saved only when the response succeeded,
        // has a body and retCode is 0; failures are dropped.
        Call<WeChatIdReturnMessage> call = APIFactory.getInstance().getWechatOpenid(UserConfig.getInstance().getNewUID());
        call.enqueue(new Callback<WeChatIdReturnMessage>() {
            @Override
            public void onResponse(Call<WeChatIdReturnMessage> call, Response<WeChatIdReturnMessage> response) {
                if (response != null && response.isSuccessful() && response.body() != null && response.body().getRetCode() == 0) {
                    V3_userConfig.getInstance().setWechatOpenId(response.body().getOpenid());
                    V3_userConfig.getInstance().save(MelsaviaApplication.getInstance());
                }
            }

            @Override
            public void onFailure(Call<WeChatIdReturnMessage> call, Throwable t) {

            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onSoftKeyboardShow() {
        LogUtil.d("软键盘弹出了");
        // The branch is empty; only the isFirst reset has an effect.
        if (!isFirst) {

        }
        isFirst = false;
    }

    @Override
    public void onSoftKeyboardHide() {
        LogUtil.d("软键盘隐藏了");
        if (!isFirst) {

        }
        isFirst = false;
    }


    @Override
    protected void onResume() {
        super.onResume();
        setClickState(true);
    }

    /**
     * 解析json数据，初始化openid 和 token.
     */

    public void initOpenidAndToken(JSONObject jsonObject) {
        // getString throws when a key is missing, and the empty catch then leaves the Tencent
        // session unchanged.
        try {
            String token = jsonObject.getString("access_token");
            String expires = jsonObject.getString("expires_in");
            String openId = jsonObject.getString("openid");
            //判空。
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires) && !TextUtils.isEmpty(openId)) {
                OauthLoginUtil.getTencent(getApplicationContext()).setAccessToken(token, expires);
                OauthLoginUtil.getTencent(getApplicationContext()).setOpenId(openId);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Enables or disables the three login controls together and does nothing if any of them is
     * null; the QQ icon stays non-focusable in both states.
     */
    private void setClickState(boolean state) {
        if (state) {
            if (weiChatLogin != null && ohter_qqLogin != null && btn_login != null) {
                weiChatLogin.setClickable(true);
                weiChatLogin.setFocusable(true);
                ohter_qqLogin.setClickable(true);
                ohter_qqLogin.setFocusable(false);
                btn_login.setClickable(true);
                btn_login.setFocusable(true);
            }
        } else {
            if (weiChatLogin != null && ohter_qqLogin != null && btn_login != null) {
                weiChatLogin.setClickable(false);
                weiChatLogin.setFocusable(false);
                ohter_qqLogin.setClickable(false);
                ohter_qqLogin.setFocusable(false);
                btn_login.setClickable(false);
                btn_login.setFocusable(false);
            }
        }

    }

    View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ohterlogin_weichat: {//微信登录
                    // Controls are disabled before the request so repeated taps cannot send a
                    // second authorization; they are enabled again if WeChat is missing, by
                    // onResume or by loginError.
                    setClickState(false);
                    if (Login_activity.this.wxApi.isWXAppInstalled()) {
                        // onEventMainThread later checks for "wx" before it accepts a WeChat
                        // result.
                        V3_userConfig.getInstance(context).setLoginType("wx");
                        SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        // The WeChat SDK returns this state value with the authorization response.
                        req.state = "com.telrevio.healthy.melsavia";
                        // The WeChat result does not come back here; onEventMainThread handles it
                        // as a FinishEvent with enType 2.
                        wxApi.sendReq(req);
                        V3_userConfig.getInstance(context).save(context);

                    } else {
                        setClickState(true);
                        Toast.makeText(Login_activity.this, getString(R.string.wx_uninstalled), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
                case R.id.ohterlogin_qq: {//qq登录
                    setClickState(false);
                    V3_userConfig.getInstance(context).setLoginType("qq");
                    V3_userConfig.getInstance(context).getLoginType();
                    // Both branches call login with the same arguments, so QQ authorization starts
                    // whether or not a session is already valid.
                    if (!OauthLoginUtil.getTencent(context).isSessionValid()) {
                        OauthLoginUtil.getTencent(context).login(Login_activity.this, "all", loginListener);
                    } else {
                        OauthLoginUtil.getTencent(context).login(Login_activity.this, "all", loginListener);
                    }
                    V3_userConfig.getInstance(context).save(context);
                }
                break;
                default:
                    break;
            }
        }
    };

    /**
     * Runs after BaseUiListener.onComplete has stored the open id and token. It puts them into the
     * SDK session, shows the loading dialog and requests the QQ profile.
     */
    public IUiListener loginListener = new BaseUiListener() {
        @Override
        protected void doComplete(JSONObject values) {
            initOpenidAndToken(values);
            showDialog();
            updateUserInfo();     //底部会判断sdk是否显示可用。
        }
    };

    @OnClick(R.id.login_to_register)
    public void toRegister(View v) {
        Intent intent = new Intent(Login_activity.this, PhoneOrEmailActivity.class);
        // "enter" = 2 tells PhoneOrEmailActivity that it was opened from the login screen.
        intent.putExtra("enter", 2);
        startActivity(intent);//jump to register page

    }

    @OnClick(R.id.login_to_forgetpassword)
    public void toForgetPasswrod(View v) {
        //login to find password page
        Intent intent = new Intent(Login_activity.this, FindPasswordTwoLineActivity.class);
        startActivity(intent);
    }

    /**
     * Navigation extras for MainActivity. oauthLoginType adds "params" to it, mainLogin replaces
     * it with a fresh map, and downCallBack passes it on.
     */
    Map<String, Object> maps = new HashMap<String, Object>();

    @OnClick(R.id.login_login)
    public void toMain(View v) {
        // Both inputs are trimmed. The checks run in order: empty account, then empty password,
        // then account format. Each failure focuses and shakes the matching field and shows a
        // toast.
        String user = login_email.getText().toString().trim();
        String pass = login_password.getText().toString().trim();
        if (TextUtils.isEmpty(user)) {
            login_email.requestFocus();
            Utils.startShake(this, emailFather);
            unLogining(getString(R.string.empty_username));
            return;
        }
        if (TextUtils.isEmpty(pass)) {
            login_password.requestFocus();
            Utils.startShake(this, passwordFather);
            unLogining(getString(R.string.empty_password));
            return;
        } else if (!Util.isEmail(user) && !Util.isPhoneNumber(user)) {
            login_email.requestFocus();
            Utils.startShake(this, emailFather);
            unLogining(getString(R.string.email_error));
            return;
        }
        hidenKeyBord();
        UserConfig.getInstance(context).save(context);
        showDialog();
        // Any account that passes isEmail is sent as EMAIL_LOGIN (2); the rest already passed
        // isPhoneNumber above and go as PHONE_LOGIN (1).
        if (Util.isEmail(user)) {
            presenter.validateCredentials(user, pass, EMAIL_LOGIN);
        } else {
            presenter.validateCredentials(user, pass, PHONE_LOGIN);
        }
        // Saved right after the validate call; the login name pre-fills the account field the next
        // time initView runs.
        UserConfig.getInstance(context).setUserName(user);
        UserConfig.getInstance(context).setPassword(pass);
        UserConfig.getInstance(context).save(context);
        V3_userConfig.getInstance(context).setLoginName(user);
        V3_userConfig.getInstance(context).setLoginType("other");
        V3_userConfig.getInstance(context).save(context);
    }


    private void showDialog() {
        // The dialog is created once and reused, so repeated showDialog calls show the same
        // instance.
        if (newLoadingDialog == null) {
            newLoadingDialog = new LoadingNewDialog(context, false, "登录中...");
        }
        newLoadingDialog.show();
    }


    private void dissMisDialog() {
        if (newLoadingDialog != null) {
            newLoadingDialog.dismiss();
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ login request code
        if (requestCode == 11101) {
            // Sends the QQ SDK result to loginListener, which reaches BaseUiListener.onComplete.
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shared QQ listener. onComplete stores the open id and token in fields and in UserConfig,
     * using the open id as the user name, then calls doComplete for a non-empty response. The
     * error and cancel callbacks do nothing.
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
                qqToken = jsonResponse.getString("access_token");
                UserConfig.getInstance(context).setQqOpenId(openId);
                UserConfig.getInstance(context).setQqToken(qqToken);
                UserConfig.getInstance(context).setUserName(openId);
                UserConfig.getInstance(context).save(context);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (null != jsonResponse && jsonResponse.length() != 0) {
                doComplete((JSONObject) response);
            }
        }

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
     * Every failure path closes the loading dialog before it shows the toast.
     */
    private void unLogining(String msg) {
        dissMisDialog();
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void loginError(int type) {
        // Controls are enabled first so the user can retry after any error code.
        setClickState(true);
        switch (type) {
            case 1001:
                login_email.requestFocus();
                Utils.startShake(this, emailFather);
                unLogining(getString(R.string.empty_username));
                break;
            case 1002:
                login_password.requestFocus();
                Utils.startShake(this, passwordFather);
                unLogining(getString(R.string.empty_password));
                break;
            // Both codes show the same account-format message.
            case 1003:
            case 1004:
                login_email.requestFocus();
                Utils.startShake(this, emailFather);
                unLogining(getString(R.string.email_error));
                break;

            case 10001:
                unLogining(getString(R.string.message_server_sql_error));
                break;
            case 11000:
                unLogining(getString(R.string.message_network_error));
                break;
            case 50001:
                unLogining(getString(R.string.message_type_error));
                break;
            case 50002:
                unLogining(getString(R.string.message_format_error));
                break;
            case 50003:
                unLogining(getString(R.string.message_login_error));
                break;
            case 50012:
                unLogining(getString(R.string.message_login_not_exists));
                break;
            case 900001:
                unLogining(getString(R.string.client_server_error));
                break;
            case 900002:
                unLogining(getString(R.string.client_time_out));
                break;
            default://未知错误
                // Unmatched codes show the unknown-error text followed by the code, for example
                // 12345 gives that text plus "12345".
                unLogining(getString(R.string.message_unkown_error) + type);
                break;

        }
    }

    @Override
    public void oauthLoginType(int qqOrWx) {

        mQqOrWxType = qqOrWx;
        // isUserExist() is read before the switch and stored in isNewUser, which later picks the
        // wristband setup path in downCallBack.
        isNewUser = V3_userConfig.getInstance(context).isUserExist();
        showDialog();
        LogUtil.d("Login_activity", "isUserExist :" + isNewUser);
        switch (qqOrWx) {
            // 101 is the QQ path. It marks first use and sets "params" on maps.
            case 101:
                UserConfig.getInstance(context).setFirst(true);
                UserConfig.getInstance(context).save(context);
                //跳转到首页那边去。把condition带到首页,进入Main界面
                maps.put("params", LOGINTOMAIN);
                bd = new Bundle();
                tmpmap = new SerializableMap();
                tmpmap.setMap(maps);
                // For an existing user with a QQ head image, the image URL is saved into both
                // configs before the upload; both branches then call updateQqOrWxInfo(101).
                if (V3_userConfig.getInstance(context).isUserExist() && qqHeadImg != null) {  //已注册用户
                    V3_userConfig.getInstance(context).setIcon(qqHeadImg);
                    UserConfig.getInstance().setPhotoURL(qqHeadImg);
                    V3_userConfig.getInstance(context).save(context);
                    UserConfig.getInstance().save(context);
                    updateQqOrWxInfo(101);
                } else {   //新用户
                    updateQqOrWxInfo(101);
                }
                break;
            // 102 is the WeChat path, the same as 101 but using weichatUrl as the image.
            case 102:
                UserConfig.getInstance(context).setFirst(true);
                UserConfig.getInstance(context).save(context);
                //跳转到首页那边去。把condition带到首页,进入Main界面
                maps.put("params", LOGINTOMAIN);
                bd = new Bundle();
                tmpmap = new SerializableMap();
                tmpmap.setMap(maps);
                if (V3_userConfig.getInstance(context).isUserExist() && weichatUrl != null) {
                    V3_userConfig.getInstance(context).setIcon(weichatUrl);
                    UserConfig.getInstance().setPhotoURL(weichatUrl);
                    V3_userConfig.getInstance(context).save(context);
                    UserConfig.getInstance().save(context);
                    updateQqOrWxInfo(102);
                } else {
                    updateQqOrWxInfo(102);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Existing users get an UploadUserInfoTask with gender, nickname, a source flag (1 for QQ, 2
     * for WeChat), mHandler and the avatar URL. Other cases post message 2 directly and skip the
     * upload.
     */
    private void updateQqOrWxInfo(int type) {
        if (V3_userConfig.getInstance(context).isUserExist()) {
            if (type == 101) {
                UploadUserInfoTask userTask = new UploadUserInfoTask(context, qqGender, qqNickName, 1, mHandler, qqHeadImg);
                BackgroundThreadManager_upOrdown.getInstance().addTask(userTask);
            } else if (type == 102) {
                // The int gender becomes a string by concatenation, so 1 becomes "1".
                UploadUserInfoTask userTask = new UploadUserInfoTask(context, weichatGender + "", weichatNick, 2, mHandler, weichatUrl);
                BackgroundThreadManager_upOrdown.getInstance().addTask(userTask);
            } else {
                mHandler.sendEmptyMessage(2);
            }
        } else {
            mHandler.sendEmptyMessage(2);
        }
    }


    @Override
    public void navigateToHome() {
        // Uses the UID's personal record to choose between uploading person and saving it locally,
        // then continues through mainLogin.
        if (EditProfileBiz.getInstance().queryPersonalExists(UserConfig.getInstance().getNewUID())) {
            EditProfileBiz.getInstance().uploadPersonal(UserConfig.getInstance().getNewUID(), person);
        } else {
            person.save();
        }
        mainLogin();
    }

    /**
     * Clears the stored QQ open id, marks first use, posts message 2 to start the personal-info
     * download, then rebuilds maps with "params" = LOGINTOMAIN.
     */
    private void mainLogin() {
        UserConfig.getInstance(context).setQqOpenId(null);
        UserConfig.getInstance(context).save(context);
        UserConfig.getInstance(context).setFirst(true);
        UserConfig.getInstance(context).save(context);
        mHandler.sendEmptyMessage(2);
        UserConfig.getInstance(context).save(context);
        //跳转到首页那边去。把condition带到首页,进入Main界面
        maps = new HashMap<String, Object>();
        maps.put("params", LOGINTOMAIN);
        bd = new Bundle();
        tmpmap = new SerializableMap();
        tmpmap.setMap(maps);
        LogUtil.d("Login_activity", "mainLogin---->");
    }

    private void updateUserInfo() {
        // Requests the QQ profile with the token in the SDK session; the listener parses the reply
        // on a new thread so UserConfig saves run off the UI thread.
        if (OauthLoginUtil.getTencent(context) != null) {
            LogUtil.i("==============进来了===============");
            IUiListener listener = new IUiListener() {
                @Override
                public void onComplete(Object response) {
                    new Thread() {
                        @Override
                        public void run() {
                            JSONObject json = (JSONObject) response;
                            LogUtil.i("==============success===============" + json.toString());
                            try {
                                // The nickname is trimmed and then passed through
                                // Util.stringFilter before it is stored.
                                qqNickName = json.getString("nickname").trim();
                                qqNickName = Util.stringFilter(qqNickName);
                                qqHeadImg = json.getString("figureurl_qq_2");
                                qqGender = json.getString("gender");
                                person.setNickname(qqNickName);
                                person.setGender(qqGender);
                                UserConfig.getInstance(context).setPhotoURL(qqHeadImg);
                                UserConfig.getInstance().setRegNickName(qqNickName);
                                UserConfig.getInstance(context).save(context);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Runs even after a parse failure, so message 1 can be posted with
                            // partly filled QQ fields; the handler still checks openId for null.
                            if (response != null) {
                                mHandler.sendEmptyMessage(1);
                            }
                        }
                    }.start();
                }

                @Override
                public void onError(UiError e) {
                    LogUtil.i(e.errorMessage);
                }

                @Override
                public void onCancel() {

                }
            };
            mInfo = new UserInfo(this, OauthLoginUtil.getTencent(context).getQQToken());
            mInfo.getUserInfo(listener);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed here so it does not outlive the activity window.
        dissMisDialog();
        myCallbackHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 上传图片文件
     *
     * @param fullPath
     */
    public void uploadFile(String fullPath) {
        // Uploads the cached avatar. On retCode 0 the returned "url" becomes the stored icon.
        // Success and failure both go on to updateQqOrWxInfo, so a failed upload does not stop the
        // login.
        OSChinaApi.pubTweetImg(fullPath, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

                LogUtil.i("=========成功" + responseString);
                try {
                    JSONObject json = new JSONObject(responseString);
                    int retCode = json.getInt("retCode");
                    if (retCode == 0) {
                        String path = json.getString("url");
                        V3_userConfig.getInstance(context).setIcon(path);
                        V3_userConfig.getInstance(context).save(context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                updateQqOrWxInfo(mQqOrWxType);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                LogUtil.i("=========失败" + statusCode);
                updateQqOrWxInfo(mQqOrWxType);
            }
        });
    }

    /**
     * Delivered on the main thread by EventBus because of the onEventMainThread name. enType 1
     * runs mainLogin. enType 2 stores the WeChat values and starts the credential check only when
     * the open id and token are present and the saved login type is "wx".
     */
    public void onEventMainThread(FinishEvent event) {
        HashMap<String, Object> mMap = event.getmMaps();   //这里是取出来的。
        // Cast and unboxed, so the map must contain an Integer under "enType".
        if ((int) mMap.get("enType") == 1) {   //注册进来的
            LogUtil.d("Login_activity", "注册界面进来的-----");
            mainLogin();
        } else if ((int) mMap.get("enType") == 2) {   //微信界面进来的，判断是否是已经注册了。
            openIdFlag = 0;
            weichatOpenid = (String) mMap.get("openid");
            weichatNick = (String) mMap.get("nick");
            weichatUrl = (String) mMap.get("headurl");
            weichatGender = (int) mMap.get("gender");
            token = (String) mMap.get("token");
            LogUtil.d("Login_activity", "微信界面进来的-----");

            if (weichatOpenid != null && token != null && V3_userConfig.getInstance(context).getLoginType().equalsIgnoreCase("wx")) {
                UserConfig.getInstance(context).setUserName(weichatOpenid);  //把openid保存下来
                UserConfig.getInstance(context).save(context);
                showDialog();
                presenter.oauthValidateCredentials(weichatOpenid, WECHAT_LOGIN, token);  //先进行无感知登录
            }
        }
    }


    //获取open id的标志
    private int openIdFlag;

    /**
     * Handles the avatar download. onSuccess decodes the cached file at 50x50 and falls back to
     * the default drawable on an exception or a null result. It stores the bitmap as a string,
     * broadcasts the photo intent, then uploads the file. onFailure goes straight to
     * updateQqOrWxInfo.
     */
    private class MyCallbackHandler extends CallbackHandler {
        @Override
        public void onLoading(long curr, long total) {
            super.onLoading(curr, total);
            LogUtil.i("下载头像总文件大小：" + total + "=======================当前:" + curr);
        }

        @Override
        public void onSuccess() {
            super.onSuccess();
            Bitmap bm = null;
            // The path is built from the external storage root, a "Melsavia" folder and the
            // current UID, for example ".../Melsavia/123.jpg".
            File temp = new File(Environment.getExternalStorageDirectory() + "/Melsavia/" + UserConfig.getInstance().getNewUID() + ".jpg");
            try {
                bm = BitmapManager.convertToBitmap(temp.getPath(), 50, 50);
            } catch (Exception e) {
                bm = ImageUtils.drawableToBitmap(getResources().getDrawable(R.drawable.user_pic_bg));
                e.printStackTrace();
            }
            if (bm == null) {
                bm = ImageUtils.drawableToBitmap(getResources().getDrawable(R.drawable.user_pic_bg));
            }
            String strBitmap = Util.bitmaptoString(bm);
            UserConfig.getInstance(context).setBitmap(strBitmap);
            UserConfig.getInstance(context).save(context);
            sendBroadcast(intent);
            KLog.d("file : " + temp.getPath());
            uploadFile(temp.getPath());
        }

        @Override
        public void onFailure(String strFail) {
            super.onFailure(strFail);
            LogUtil.i("错误信息" + strFail);
            updateQqOrWxInfo(mQqOrWxType);
        }

    }

    private void hidenKeyBord() {
        // Hides the soft keyboard for the window that holds the account field; flag 0 adds no
        // extra hide conditions.
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(login_email
                        .getWindowToken(), 0
        );
    }

}
