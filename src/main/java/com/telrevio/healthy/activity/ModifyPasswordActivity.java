/*
 * Lets a signed-in user change their password: ButterKnife binds the views, two checkboxes reveal
 * or mask each field, and the OK button validates the input and posts it to the server. The old
 * password is checked locally against the one kept in UserConfig. The request goes out
 * asynchronously through Retrofit's enqueue, and only a reply with retCode 0 stores the new
 * password locally and shows the success toast.
 */
package com.telrevio.healthy.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.homepage_4.ToastUtil;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.network.reqpojo.user.FoundPassword;
import com.telrevio.healthy.network.respPojo.returnmessage.RetcodeMessage;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class ModifyPasswordActivity extends BaseActivity {
    private Context mContext;
    @BindView(R.id.phone_psw_edit_one)
    EditText phonePswEditOne;
    @BindView(R.id.password_father_one)
    LinearLayout passwordFatherOne;
    @BindView(R.id.phone_psw_edit_two)
    EditText phonePswEditTwo;
    @BindView(R.id.password_father_two)
    LinearLayout passwordFatherTwo;
    @BindView(R.id.phone_psw_ok)
    Button phonePswOk;
    @BindView(R.id.old_password_check)
    CheckBox oldPasswordCheck;
    @BindView(R.id.new_password_check)
    CheckBox newPasswordCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modify_password);
        // Must follow setContentView, since binding looks views up in the inflated layout;
        // initView then relies on the bound checkboxes.
        ButterKnife.bind(this);
        mContext = this;
        setTitleText(getString(R.string.found_password_title));
        setLeftBackTo();
        initView();

    }

    /**
     * Each checkbox switches one field between visible and masked text. Changing the input type
     * moves the cursor, so setSelection puts it back at the end of the text.
     */
    private void initView() {
        newPasswordCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    phonePswEditTwo.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    phonePswEditTwo.setSelection(phonePswEditTwo.getText().toString().length());
                } else {
                    phonePswEditTwo.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD);
                    phonePswEditTwo.setSelection(phonePswEditTwo.getText().toString().length());
                }
            }
        });
        oldPasswordCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    phonePswEditOne.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    phonePswEditOne.setSelection(phonePswEditOne.getText().toString().length());
                } else {
                    phonePswEditOne.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD);
                    phonePswEditOne.setSelection(phonePswEditOne.getText().toString().length());
                }
            }
        });
    }

    @OnClick(R.id.phone_psw_ok)
    public void onClick() {
        // Checks run in order, and only the first failure shows its toast: empty old, empty new,
        // old not equal to the stored password, new length outside 6 to 16 inclusive. Example: a
        // new password of 5 or 17 characters is rejected, while 6 or 16 passes.
        final String oldPW = phonePswEditOne.getText().toString();
        final String newPW = phonePswEditTwo.getText().toString();
        if (TextUtils.isEmpty(oldPW)) {
            ToastUtil.showToast(getString(R.string.found_password_validate_1));
        } else if (TextUtils.isEmpty(newPW)) {
            ToastUtil.showToast(getString(R.string.found_password_validate_2));
        } else if (!oldPW.equals(UserConfig.getInstance().getPassword())) {
            ToastUtil.showToast(getString(R.string.found_password_validate_3));
        } else if (newPW.length() < 6 || newPW.length() > 16) {
            ToastUtil.showToast(getString(R.string.found_password_validate_5));
        } else {

            // The request body goes under the key "body": the user id from UserConfig plus the old
            // and new text.
            Map<String, Object> map = new HashMap<>();
            FoundPassword fp = new FoundPassword();
            fp.setUid(UserConfig.getInstance().getNewUID());
            fp.setOld_password(oldPW);
            fp.setNew_password(newPW);
            map.put("body", fp);
            // The string names the server method that restPostAPI posts to.
            Call<RetcodeMessage> call = APIFactory.getInstance().restPostAPI("com.pelmenex.Modify_Password", map);
            call.enqueue(new retrofit2.Callback<RetcodeMessage>(){

                @Override
                public void onResponse(Call<RetcodeMessage> call, Response<RetcodeMessage> response) {
                    try{
                        RetcodeMessage resp = response.body();
                        // Only retCode 0 updates and saves the stored password, which the next
                        // change is checked against; other codes show nothing, and any exception,
                        // such as one from a null body, is printed.
                        if(resp.getRetCode()== 0){
                            UserConfig.getInstance().setPassword(newPW);
                            UserConfig.getInstance().save(mContext);
                            ToastUtil.showToast(getString(R.string.found_password_validate_4));
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<RetcodeMessage> call, Throwable t) {

                }
            });
        }
    }
}
