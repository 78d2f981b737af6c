/*
 * Takes a phone number or e-mail address for registering or recovering a password, with the mode
 * given by the int extra "enter". A phone number is checked for form, then the server is asked
 * whether it has an account; depending on the mode, the flow moves on to VerificationActivity or a
 * toast says why not. An e-mail is checked the same way, and if it has an account a second request
 * asks the server to mail the password, after which sign-in opens. The OK button is disabled while
 * a request runs and is turned back on when the answer comes.
 */
package com.telrevio.healthy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.common.UI;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.network.respPojo.returnmessage.RetcodeMessage;
import com.telrevio.healthy.util.Util;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 输入手机号或邮箱   enter = 1 手机找回密码  enter = 2 手机注册  enter = 3 邮箱找回密码
 * A phone number goes on to VerificationActivity (SMS code), then PhoneOrPasswordActivity; an
 * e-mail gets the password sent to it.
 */
public class PhoneOrEmailActivity extends BaseActivity {
    @BindView(R.id.phone_email_edit)
    EditText phoneEdit;
    @BindView(R.id.phone_email_ok)
    Button phoneOk;
    @BindView(R.id.phone_email_clear)
    ImageView phoneClear;
    private Context mContext;
    /**
     * Mode from the "enter" extra: 2 registers by phone, 3 recovers by e-mail, and 1 or any other
     * value recovers by phone.
     */
    private int enterType;
    /**
     * Keeps the clear icon and the OK button in step with the field: both are active only while
     * the text is not empty.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only emptiness is checked here. Spaces alone enable the button, and after trimming
            // the format check then rejects them.
            if (TextUtils.isEmpty(s.toString())) {
                phoneClear.setVisibility(View.GONE);
                phoneOk.setEnabled(false);
            } else {
                phoneClear.setVisibility(View.VISIBLE);
                phoneOk.setEnabled(true);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_phone_email);
        mContext = this;
        setLeftBackTo();
        // A missing extra counts as 1, phone password recovery.
        enterType = getIntent().getIntExtra("enter", 1);
        if (enterType == 2) {
            setTitleText(R.string.activity_register);
        } else {
            setTitleText(R.string.activity_forgetpassword_title);
        }
        // Only mode 3 takes an e-mail; every other mode gets the phone keyboard and hint.
        if (enterType == 3) {
            phoneEdit.setHint(R.string.account_hint_email);
            phoneEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        } else {
            phoneEdit.setHint(R.string.account_hint_phone);
            phoneEdit.setInputType(InputType.TYPE_CLASS_PHONE);
        }
        phoneEdit.addTextChangedListener(textWatcher);
        // The start state is set by hand because the watcher fires only on later changes.
        phoneClear.setVisibility(View.GONE);
        phoneOk.setEnabled(false);
    }

    @OnClick(R.id.phone_email_clear)
    public void clearEdit(View v) {
        phoneEdit.setText("");
    }

    @OnClick(R.id.phone_email_ok)
    public void sendPassword(View v) {
        String user = phoneEdit.getText().toString().trim();
        if (enterType == 3) {
            if (!Util.isEmail(user)) {
                Toast.makeText(mContext, R.string.input_email_true, Toast.LENGTH_SHORT).show();
                return;
            }
            // On the e-mail path the button stays off through both emailExists and findPassword;
            // only a final answer or a failure turns it back on.
            phoneOk.setEnabled(false);
            emailExists(user);
        } else {
            if (!Util.isPhoneNumber(user)) {
                Toast.makeText(mContext, R.string.input_phone_true, Toast.LENGTH_SHORT).show();
                return;
            }
            // Turned off before the request so a second tap cannot send it twice; each callback of
            // phoneExists turns it back on.
            phoneOk.setEnabled(false);
            phoneExists(user);
        }
    }

    /**
     * 0: the phone has an account, 50012: it has none. A reset needs the account, a register needs
     * its absence.
     */
    private void phoneExists(final String phone) {
        Map<String, Object> req = new HashMap<>();
        // The number is sent as a long, so parseLong needs digits only and leading zeros are
        // dropped; for example, "0123" is sent as 123.
        req.put("body", Long.parseLong(phone));
        Call<RetcodeMessage> call = APIFactory.getInstance().restPostAPI(APIFactory.PHONE_EXISTS, req);
        call.enqueue(new Callback<RetcodeMessage>() {
            @Override
            public void onResponse(Call<RetcodeMessage> call, Response<RetcodeMessage> response) {
                phoneOk.setEnabled(true);
                // A missing body is treated like an unknown code: a generic error toast and no
                // change of screen.
                if (response == null || response.body() == null) {
                    Toast.makeText(mContext, R.string.submit_error, Toast.LENGTH_SHORT).show();
                    return;
                }
                int retCode = response.body().getRetCode();
                // Registration needs 50012, meaning no account yet, while recovery needs 0,
                // meaning an account exists. The opposite code tells the user why the flow cannot
                // go on.
                if (enterType == 2) {
                    if (retCode == 50012) {
                        toVerification(phone);
                    } else if (retCode == 0) {
                        Toast.makeText(mContext, R.string.activity_user_exist, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, R.string.submit_error, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (retCode == 0) {
                        toVerification(phone);
                    } else if (retCode == 50012) {
                        Toast.makeText(mContext, R.string.message_login_not_exists, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, R.string.submit_error, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            // A network failure turns the button back on and shows a connection toast, with no
            // change of screen.
            @Override
            public void onFailure(Call<RetcodeMessage> call, Throwable t) {
                phoneOk.setEnabled(true);
                Toast.makeText(mContext, R.string.network_unavailable, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Passes the mode and the number to the next screen, and finishes so that Back from there
     * skips this one.
     */
    private void toVerification(String phone) {
        Intent intent = new Intent(this, VerificationActivity.class);
        intent.putExtra("enter", enterType);
        intent.putExtra("phone", phone);
        startActivity(intent);
        finish();
    }

    private void emailExists(final String email) {
        Map<String, Object> req = new HashMap<>();
        req.put("body", email);
        Call<RetcodeMessage> call = APIFactory.getInstance().restPostAPI(APIFactory.EMAIL_EXISTS, req);
        call.enqueue(new Callback<RetcodeMessage>() {
            @Override
            public void onResponse(Call<RetcodeMessage> call, Response<RetcodeMessage> response) {
                // Only code 0 continues, and the button stays disabled until findPassword's
                // callbacks turn it on.
                if (response != null && response.body() != null && response.body().getRetCode() == 0) {
                    findPassword(email);
                    return;
                }
                phoneOk.setEnabled(true);
                // 50012 means there is no account for this address; any other code or a missing
                // body gets the generic error.
                if (response != null && response.body() != null && response.body().getRetCode() == 50012) {
                    Toast.makeText(mContext, R.string.message_login_not_exists, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, R.string.submit_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RetcodeMessage> call, Throwable t) {
                phoneOk.setEnabled(true);
                Toast.makeText(mContext, R.string.network_unavailable, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The server mails the password; the user then logs in again.
     */
    private void findPassword(String email) {
        // The address goes under the key "path" here, not "body" as in the existence checks.
        Map<String, Object> req = new HashMap<>();
        req.put("path", email);
        Call<RetcodeMessage> call = APIFactory.getInstance().restPostAPI(APIFactory.RETRIEVEPASSWORD, req);
        call.enqueue(new Callback<RetcodeMessage>() {
            @Override
            public void onResponse(Call<RetcodeMessage> call, Response<RetcodeMessage> response) {
                phoneOk.setEnabled(true);
                // On success a toast says the mail was sent, sign-in opens and this screen closes.
                // Anything else leaves the user here to retry.
                if (response != null && response.body() != null && response.body().getRetCode() == 0) {
                    Toast.makeText(mContext, R.string.msg_send_to_email, Toast.LENGTH_SHORT).show();
                    UI.startSignin(PhoneOrEmailActivity.this);
                    finish();
                } else {
                    Toast.makeText(mContext, R.string.submit_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RetcodeMessage> call, Throwable t) {
                phoneOk.setEnabled(true);
                Toast.makeText(mContext, R.string.network_unavailable, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
