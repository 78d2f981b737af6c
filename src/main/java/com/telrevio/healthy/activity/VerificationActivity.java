/*
 * Requests an SMS code for the phone extra as soon as the screen opens, blocks resending for 60
 * seconds, and mirrors the typed code into four single-character cells. SMSSDK results are
 * forwarded as Messages to handleMessage on the main thread. There they either open the password
 * screen or re-enable the button and show a toast.
 */
package com.telrevio.healthy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.util.LogUtil;

import org.json.JSONObject;

/**
 * 短信验证码页   PhoneOrEmailActivity -> VerificationActivity -> PhoneOrPasswordActivity
 * Sends the SMS code to the phone of the intent, shows the four typed digits, and once the code
 * is verified opens PhoneOrPasswordActivity with the same phone and enter type.
 */
public class VerificationActivity extends BaseActivity implements Handler.Callback {
    @BindView(R.id.verification_edit)
    EditText codeEdit;
    @BindView(R.id.code_text1)
    TextView codeText1;
    @BindView(R.id.code_text2)
    TextView codeText2;
    @BindView(R.id.code_text3)
    TextView codeText3;
    @BindView(R.id.code_text4)
    TextView codeText4;
    @BindView(R.id.verification_ok)
    Button codeOk;
    @BindView(R.id.send_code_again)
    TextView sendAgain;
    @BindView(R.id.send_code_time)
    TextView sendTime;
    /**
     * Seconds the resend link stays disabled after each request.
     */
    private static final int RETRY_INTERVAL = 60;
    private Context mContext;
    private int enterType;
    private String phone;
    private int time = RETRY_INTERVAL;
    private Handler mHandler = new Handler();
    /**
     * Each run shows the remaining seconds, counts down by one and reposts itself a second later.
     * Starting from 60 it shows 60 down to 1, and the run that finds 0 clears the label and
     * enables resend.
     */
    private Runnable countDown = new Runnable() {
        @Override
        public void run() {
            if (time > 0) {
                sendTime.setText(getString(R.string.account_seconds, time));
                time--;
                mHandler.postDelayed(this, 1000);
            } else {
                sendTime.setText("");
                sendAgain.setEnabled(true);
            }
        }
    };
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String code = s.toString();
            TextView[] texts = {codeText1, codeText2, codeText3, codeText4};
            for (int i = 0; i < texts.length; i++) {
                // Cell i shows the i-th character or nothing, so typing 12 fills cells one and two
                // and empties three and four. Characters past the fourth are not shown.
                texts[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
            }
            // OK is enabled only at exactly four characters, so a fifth character disables it
            // again.
            codeOk.setEnabled(code.length() == 4);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.verification_main);
        mContext = this;
        setLeftBackTo();
        setTitleText(R.string.account_hint_code);
        // A missing enter extra counts as 1; the value is only passed on to the next screen.
        enterType = getIntent().getIntExtra("enter", 1);
        phone = getIntent().getStringExtra("phone");
        codeEdit.addTextChangedListener(textWatcher);
        codeOk.setEnabled(false);
        // The event handler is registered before the first request so that request's result
        // reaches handleMessage.
        initSMSSDK();
        sendCode();
    }

    private void initSMSSDK() {
        SMSSDK.initSDK(this, "YOUR_SMSSDK_APP_KEY", "YOUR_SMSSDK_APP_SECRET");
        // Built on the main thread with this activity as its callback. Whatever thread afterEvent
        // is called on, handleMessage runs on the main thread and may touch views.
        final Handler handler = new Handler(this);
        EventHandler eventHandler = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                Message msg = new Message();
                msg.arg1 = event;
                msg.arg2 = result;
                msg.obj = data;
                handler.sendMessage(msg);
            }
        };
        SMSSDK.registerEventHandler(eventHandler);
    }

    private void sendCode() {
        SMSSDK.getVerificationCode("86", phone, null);
        sendAgain.setEnabled(false);
        time = RETRY_INTERVAL;
        // Dropping a pending tick first stops a resend from running two countdowns at once, which
        // would lower time twice a second.
        mHandler.removeCallbacks(countDown);
        mHandler.post(countDown);
    }

    @OnClick(R.id.send_code_again)
    public void getSMSAgain(View v) {
        sendCode();
    }

    @OnClick(R.id.verification_ok)
    public void toSMSnz(View v) {
        String code = codeEdit.getText().toString().trim();
        if (code.length() < 4) {
            Toast.makeText(mContext, R.string.verification_code_isnull, Toast.LENGTH_SHORT).show();
            return;
        }
        // Disabled until the answer comes back, so the same code is not submitted twice; an error
        // re-enables it.
        codeOk.setEnabled(false);
        SMSSDK.submitVerificationCode("86", phone, code);
    }

    @Override
    public boolean handleMessage(Message msg) {
        int event = msg.arg1;
        int result = msg.arg2;
        Object data = msg.obj;
        if (result == SMSSDK.RESULT_COMPLETE) {
            if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                LogUtil.i(" //提交验证码成功");
                Intent intent = new Intent(this, PhoneOrPasswordActivity.class);
                intent.putExtra("enter", enterType);
                intent.putExtra("phone", phone);
                startActivity(intent);
                // finish removes this screen, so going back from the password screen skips the
                // code entry.
                finish();
            } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                LogUtil.i(" //获取验证码成功");
            }
        } else if (result == SMSSDK.RESULT_ERROR) {
            codeOk.setEnabled(codeEdit.getText().length() == 4);
            int status = 0;
            try {
                // If data is not a Throwable or its message is not JSON, the exception is caught
                // and status stays 0. The choice then falls to the event test below.
                JSONObject object = new JSONObject(((Throwable) data).getMessage());
                status = object.optInt("status");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Status 467 shows send_verification_again. A failed submit or status 468 shows
            // send_verification_code_iserror. Any other failure, such as a failed send with status
            // 0, shows submit_error.
            if (status == 467) {
                Toast.makeText(mContext, R.string.send_verification_again, Toast.LENGTH_SHORT).show();
            } else if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE || status == 468) {
                Toast.makeText(mContext, R.string.send_verification_code_iserror, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mContext, R.string.submit_error, Toast.LENGTH_SHORT).show();
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer touches views after the screen is gone. It also
        // unregisters every SMSSDK event handler, not only the one this screen added.
        mHandler.removeCallbacks(countDown);
        SMSSDK.unregisterAllEventHandler();
    }
}
