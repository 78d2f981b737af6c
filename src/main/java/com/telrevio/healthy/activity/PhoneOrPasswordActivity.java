/*
 * Lets the user set a password for a phone number passed in the launching intent, either to reset
 * a forgotten one (enter 1, the default) or to register. The OK button is usable only while the
 * trimmed text has at least six characters. Pressing it shows a progress dialog and hands the
 * phone and password to RegisterManager, which answers through onPasswordEnd; that callback hides
 * the dialog and then closes the screen, logs in automatically after a registration, or shows an
 * error toast. With no phone number, the user is sent back to PhoneOrEmailActivity after one
 * second, and leaving by back() asks for confirmation first.
 */
package com.telrevio.healthy.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.activity.register.RegisterManager;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.version_3.userconfig.V3_userConfig;
import com.telrevio.healthy.widgets.dialog.ConfirmDialog;

public class PhoneOrPasswordActivity extends BaseActivity implements RegisterManager.PasswordListener {
    @BindView(R.id.phone_psw_edit)
    EditText phonePswEdit;
    @BindView(R.id.phone_psw_eyes)
    CheckBox phoneEyes;
    @BindView(R.id.phone_psw_ok)
    Button phoneOk;
    private Context mContext;
    private RegisterManager registerManager;
    /**
     * Any value other than 1 takes the register branch in onCreate and sendPassword, but
     * showDialog picks the email message for anything except 1 or 2.
     */
    private int enterType;//enter = 1 忘记密码  enter = 2 注册密码
    private Handler mHandler;
    private String phone;
    private ProgressDialog dialog;
    /**
     * Keeps OK in step with the typed length: "12345 " trims to five characters and leaves it
     * disabled, while "123456" enables it.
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
            if (s.toString().trim().length() >= 6) {
                phoneOk.setEnabled(true);
            } else {
                phoneOk.setEnabled(false);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phone_psw_main);
        mContext = this;
        setLeftBackTo();
        // A missing extra defaults to 1, so the screen opens in forgot-password mode.
        enterType = getIntent().getIntExtra("enter", 1);
        // May be null or empty; sendPassword checks this before any request is made.
        phone = getIntent().getStringExtra("phone");
        if (enterType == 1) {
            setTitleText(R.string.activity_forgetpassword_title);
            phoneOk.setText(getString(R.string.home_weight_record_ok));

        } else {
            setTitleText(R.string.activity_register);
            phoneOk.setText(getString(R.string.activity_register));
        }
        mHandler = new Handler();
        phonePswEdit.addTextChangedListener(textWatcher);
        phoneEyes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    phonePswEdit.setInputType(0x91);
                    // After the input type changes, the cursor is moved back to the end of the
                    // current text.
                    phonePswEdit.setSelection(phonePswEdit.getText().toString().length());
                } else {
                    phonePswEdit.setInputType(0xe1);
                    phonePswEdit.setSelection(phonePswEdit.getText().toString().length());
                }
            }
        });
        registerManager = new RegisterManager();
        registerManager.setOnPasswordListener(this);
        // The watcher only fires on edits, so the button's starting state has to be set here
        // explicitly.
        phoneOk.setEnabled(false);
        phonePswEdit.setFocusable(true);
        phonePswEdit.setFocusableInTouchMode(true);
        phonePswEdit.requestFocus();

        showInputMethod(true);
    }

    /**
     * Disables OK so that repeated taps cannot send a second request while one is running. The
     * dialog is built once and reused, so its message is fixed by enterType at the first call.
     */
    private void showDialog() {
        phoneOk.setEnabled(false);
        if (dialog == null) {
            dialog = new ProgressDialog(this);
            dialog.setCanceledOnTouchOutside(false);
            if (enterType == 1 || enterType == 2) {
                dialog.setMessage(getString(R.string.check_phone));
            } else {
                dialog.setMessage(getString(R.string.check_email));
            }
        }
        dialog.show();
    }

    /**
     * Re-enables OK so the user can retry after any result, including a failure.
     */
    private void hiddenDialog() {
        phoneOk.setEnabled(true);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @OnClick(R.id.phone_psw_ok)
    public void sendPassword(View v) {
        // TextUtils.isEmpty covers both a null and an empty phone extra.
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, getString(R.string.no_phone_error), Toast.LENGTH_SHORT).show();
            // The redirect waits one second so the toast can be seen before this screen finishes.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(PhoneOrPasswordActivity.this, PhoneOrEmailActivity.class);
                    intent.putExtra("enter", enterType);
                    startActivity(intent);
                    finish();
                }
            }, 1000);
        } else if (phonePswEdit.getText().toString().trim().length() >= 6) {
            showDialog();
            if (enterType == 1) {
                registerManager.phoneResetPsw(phone, phonePswEdit.getText().toString().trim());
            } else {
                registerManager.phoneRegister(phone, phonePswEdit.getText().toString().trim());
            }
        }
    }

    /**
     * type 0 means success, 11000 shows the network-unavailable toast, and any other code shows
     * the generic submit error. On failure the screen stays open with OK enabled again.
     */
    @Override
    public void onPasswordEnd(int type) {
        hiddenDialog();
        if (type == 0) {
            if (enterType == 2) {
                //自动登陆
                V3_userConfig.getInstance(mContext).setChooseInfo(true);
                V3_userConfig.getInstance(mContext).setLogin(true);
                V3_userConfig.getInstance(mContext).save(mContext);

                UserConfig.getInstance(mContext).setQqOpenId(null);
                UserConfig.getInstance(mContext).save(mContext);
                UserConfig.getInstance(mContext).setFirst(true);
                UserConfig.getInstance(mContext).save(mContext);

                Intent intent = new Intent(this, InitWristbandActivity.class);
                intent.putExtra("nickName", phone);
                startActivity(intent);
                finish();
            }
            // In reset mode a success simply closes the screen.
            finish();
        } else if (type == 11000) {
            Toast.makeText(this, getString(R.string.network_unavailable), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, getString(R.string.submit_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The activity finishes only when the dialog reports true to its listener; any other answer
     * keeps the user on this screen.
     */
    private void showNoUpDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void OnConfirm(boolean isBoy) {
                if (isBoy) {
                    finish();
                }
            }
        });
        confirmDialog.show();
        // The message is set after show() is called, matching this order.
        confirmDialog.setViewMsg(getString(R.string.password_no_up));
    }

    @Override
    public void back() {
        showNoUpDialog();
    }

    /**
     * onCreate only calls this with true. The false branch hides the keyboard using the password
     * field's window token.
     */
    private void showInputMethod(boolean isShow) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (isShow) {
            // The keyboard is toggled 300 ms later, after onCreate has already requested focus for
            // the password field.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                }
            }, 300);

        } else {
            imm.hideSoftInputFromWindow(phonePswEdit.getWindowToken(), 0);
        }
    }
}
