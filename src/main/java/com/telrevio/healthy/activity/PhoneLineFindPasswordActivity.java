/*
 * Resets a password by phone. The user first requests an SMS code. Then they submit it with a new
 * password. Once the SMS SDK confirms the code, the app checks that the number is registered and
 * posts the new password. SDK callbacks arrive in afterEvent and are forwarded as Messages to
 * handleMessage on the main thread, which branches on event and result. A countdown thread,
 * CutClass, keeps the send button disabled for up to 60 seconds and stops early when a successful
 * code request sets the shared volatile flag. onDestroy removes the SDK event handlers.
 */
package com.telrevio.healthy.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.smssdk.EventHandler;
import cn.smssdk.OnSendMessageHandler;
import cn.smssdk.SMSSDK;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.homepage_4.ToastUtil;
import com.telrevio.healthy.moldel.version_3.FindPassword;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.network.respPojo.returnmessage.RetcodeMessage;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.Util;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class PhoneLineFindPasswordActivity extends BaseActivity implements Handler.Callback,View.OnClickListener {
    /**
     * Stays null until setOnSendMessageHandler is called; it is passed to getVerificationCode as
     * the send-message handler.
     */
    private OnSendMessageHandler osmHandler;
    private EditText phone,mPhone;
    private Button btn_phone;
    private static final int RETRY_INTERVAL = 60;
    /**
     * Seconds left in the countdown. CutClass writes it on a background thread and UI runnables
     * read it, hence volatile; it goes back to 60 after each countdown.
     */
    private volatile int time = 60;
    /**
     * Created during construction on the main thread, so the runnables posted to it by CutClass
     * run on the UI thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Set true on the main thread when a code request succeeds; the countdown loop checks it to
     * stop early.
     */
    private volatile boolean flag;
    /**
     * Limits SDK error toasts to one per button press; each click clears it.
     */
    private boolean toashFlag;
    private LinearLayout linearlayout;
    private EditText newPassword;
    private Button btn_newPassword_commit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_find);
        setTitleText(R.string.activity_forgetpassword_title);
        setLeftBackTo();
        initView();

    }

    @Override
    protected void onDestroy() {
        // Unregisters the SDK handlers so later SDK callbacks no longer reach this destroyed
        // activity.
        SMSSDK.unregisterAllEventHandler();
        super.onDestroy();
    }



    private void initView() {
        initSMSSDK();
        phone= (EditText)findViewById(R.id.register_name_phone);
        mPhone=(EditText)findViewById(R.id.phone_code_et_text);
        btn_phone= (Button)findViewById(R.id.phone_nianzheng_password);
        linearlayout = (LinearLayout) findViewById(R.id.new_password_layout);
        newPassword = (EditText) findViewById(R.id.new_password);
        btn_newPassword_commit = (Button) findViewById(R.id.newpassword_commit);

        btn_phone.setOnClickListener(this);
        btn_newPassword_commit.setOnClickListener(this);
    }

    private void initSMSSDK() {
        // 初始化短信SDK

        SMSSDK.initSDK(this,"YOUR_SMSSDK_APP_KEY", "YOUR_SMSSDK_APP_SECRET" );
        // Handler(Callback) binds to the current thread's looper, which is the main thread here
        // since this runs from onCreate, so handleMessage can touch views.
        final Handler handler = new Handler(this);
        EventHandler eventHandler = new EventHandler(){
            @Override
            public void afterEvent(int event, int result, Object data) {
                // Event goes in arg1, result in arg2 and payload in obj; handleMessage reads them
                // back from the same slots.
                Message msg = new Message();
                msg.arg1 = event;
                msg.arg2 = result;
                msg.obj = data;
                handler.sendMessage(msg);
            }
        };
        // 注册监听器
        SMSSDK.registerEventHandler(eventHandler);
    }

    /**
     * Returning false lets the Handler's own handleMessage run as well; for a plain Handler that
     * does nothing.
     */
    public boolean handleMessage(Message msg) {
        int event = msg.arg1;
        int result = msg.arg2;
        final Object data = msg.obj;
        if (result == SMSSDK.RESULT_COMPLETE) {
            if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                LogUtil.i(" //提交验证码成功");
                // The new-password input and commit button become visible only after the SDK
                // confirms a submitted code.
                linearlayout.setVisibility(View.VISIBLE);
                btn_newPassword_commit.setVisibility(View.VISIBLE);
                final String user = phone.getText().toString().trim();
                final String pw = newPassword.getText().toString().trim();
                if (pw .length()<6){
                    android.widget.Toast.makeText(this, R.string.email_password_length,
                            android.widget.Toast.LENGTH_SHORT).show();
                }
                if (!TextUtils.isEmpty(pw)){
                    Map<String, Object> req = new HashMap<>();
                    long phone=Long.parseLong(user);
                    req.put("body",phone);
                    // Checks that the number is registered before changing the password. retCode 0
                    // goes on to dofindPassword and 50012 shows the not-exists message. Any other
                    // code, or an empty body, shows nothing.
                    Call<RetcodeMessage> call = APIFactory.getInstance().restPostAPI("com.pelmenex.PHONE_EXISTS",req);
                    call.enqueue(new retrofit2.Callback<RetcodeMessage>() {
                        @Override
                        public void onResponse(Call<RetcodeMessage> call, Response<RetcodeMessage> response) {
                            if (response.body()!=null){
                                if (response.body().getRetCode()==0){
                                    dofindPassword(user, pw);
                                }else if (response.body().getRetCode()==50012){
                                    ToastUtil.showToast(getString(R.string.message_login_not_exists));
                                }
                            }

                        }

                        @Override
                        public void onFailure(Call<RetcodeMessage> call, Throwable t) {
                            ToastUtil.showToast(getString(R.string.error));
                        }
                    });
                }


            } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                // 成功得到验证码的时候，会来到这里
                LogUtil.i(" //获取验证码成功");
                // The countdown loop sees this at its next check and exits. The button text and
                // state are also updated at once.
                flag = true;
                btn_phone.setText(R.string.get_nianzhengma_again);
                btn_phone.setEnabled(true);
            }
        } else if (result == SMSSDK.RESULT_ERROR) {
            try {
                // The error payload is a Throwable whose message is parsed as JSON to read the
                // status. A cast or parse failure drops to the catch below and is only printed.
                Throwable throwable = (Throwable) data;
                throwable.printStackTrace();
                JSONObject object = new JSONObject(
                        throwable.getMessage());
                final int status = object.optInt("status"); // 错误码
                if (!toashFlag) {
                    toashFlag = true;
                    // Status 467 shows send_verification_again, 468 shows
                    // send_verification_code_iserror, and any other status shows the generic
                    // error.
                    if (status == 467) {
                        Toast.makeText(
                                this,
                                getResources().getString(
                                        R.string.send_verification_again),
                                Toast.LENGTH_SHORT).show();
                    } else if (status == 468) {
                        Toast.makeText(
                                this,
                                getResources().getString(
                                        R.string.send_verification_code_iserror),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, R.string.error, Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return false;
    }

    /**
     * Posts a FindPassword holding the phone as a long and the new password. retCode 0 shows a
     * success toast, and any other code shows an error toast. A null response or body shows
     * nothing.
     */
    private void dofindPassword(String user, String pw) {
        HashMap<String, Object> requestParams = new HashMap<>();
        FindPassword find = new FindPassword();
        find.setPhone(Long.parseLong(user));
        find.setPassword(pw);
        requestParams.put("body", find);
        Call<RetcodeMessage> call = APIFactory.getInstance().restPostAPI("com.pelmenex.retrievepassword_phoneFoundPassword", requestParams);
        call.enqueue(new retrofit2.Callback<RetcodeMessage>() {
            @Override
            public void onResponse(Call<RetcodeMessage> call, Response<RetcodeMessage> response) {
                    if (response!=null && response.body()!=null){
                        if (response.body().getRetCode()==0) {
                            android.widget.Toast.makeText(PhoneLineFindPasswordActivity.this, R.string.success,
                                    android.widget.Toast.LENGTH_SHORT).show();

                        }else{
                            android.widget.Toast.makeText(PhoneLineFindPasswordActivity.this, R.string.error,
                                    Toast.LENGTH_SHORT).show();
                            call.cancel();
                        }
                    }
            }

            @Override
            public void onFailure(Call<RetcodeMessage> call, Throwable t) {
                call.cancel();
            }
        });
    }

    public void setOnSendMessageHandler(OnSendMessageHandler h) {
        osmHandler = h;
    }

    @Override
    public void onClick(View v) {
        // Both fields are read up front because both buttons validate the phone number.
        final String user = phone.getText().toString().trim();
        final String phonecode=mPhone.getText().toString().trim();
        switch (v.getId()){
            case R.id.phone_nianzheng_password:
                LogUtil.i("手机号码"+user);
                // An invalid number returns before the SDK call, so the flags, button state and
                // countdown are left untouched.
                if (!Util.isPhoneNumber(user)){
                    android.widget.Toast.makeText(this,getResources().getString(R.string.message_phone_error),
                            android.widget.Toast.LENGTH_SHORT).show();
                    return;
                }else {
                    // 获取验证码
                    SMSSDK.getVerificationCode("86", user, osmHandler);
                }

                // Clearing flag before the thread starts keeps an earlier successful request from
                // ending the new countdown at once. Clearing toashFlag lets one error toast show
                // for this request.
                flag = false;
                toashFlag = false;
                btn_phone.setEnabled(false);

                // The countdown runs off the main thread because it sleeps one second per tick.
                new Thread(new CutClass()).start();
                break;

            case R.id.newpassword_commit:
                toashFlag=false;
               // Checks run in order: phone, code, non-empty password, then a length of at least 6
               // after trimming. The first failing check shows its message and returns without
               // calling the SDK.
               if (!Util.isPhoneNumber(user)){
                   Toast.makeText(this,getResources().getString(R.string.phone_number_isnull),Toast.LENGTH_SHORT).show();
                   return;
               }
               if (TextUtils.isEmpty(phonecode)){
                   Toast.makeText(this,getResources().getString(R.string.verification_code_isnull),Toast.LENGTH_SHORT).show();
                   return;
               }
                if(TextUtils.isEmpty(newPassword.getText().toString())){
                    Toast.makeText(this,getResources().getString(R.string.password_isnull),Toast.LENGTH_SHORT).show();
                    return;
                }
                if (newPassword.getText().toString().trim().length()<6){
                    Toast.makeText(this,getResources().getString(R.string.email_password_length),Toast.LENGTH_SHORT).show();
                    return;
                }
                if (Util.isPhoneNumber(user)){
                    SMSSDK.submitVerificationCode("86", user, phonecode);
                }
                break;


        }

    }

    /**
     * Counts down once per second until time reaches 0 or flag is set, then restores the send
     * button. For example, starting at 60 with no success, the first pass sets 59 and shows "59",
     * and after 60 passes time is 0. If a code arrives after about 15 passes, the loop exits at
     * 45.
     */
    class CutClass implements Runnable{
        @Override
        public void run() {
            while (time > 0 && !flag) {
                time--;
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        // Reads time when the runnable runs, not when it was posted, so the label
                        // can show a value the loop has already moved past.
                        btn_phone.setText(time + "");
                        btn_phone.setEnabled(false);
                    }
                });
                try {
                    Thread.sleep(1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Runs after both normal and early exit, so the button always ends enabled with the
            // retry text.
            mHandler.post(new Runnable() {

                @Override
                public void run() {
                    btn_phone.setText(R.string.get_nianzhengma_again);
                    btn_phone.setEnabled(true);
                }
            });
            // Reset so the next countdown starts again from 60.
            time = 60;
        }
    }
}
