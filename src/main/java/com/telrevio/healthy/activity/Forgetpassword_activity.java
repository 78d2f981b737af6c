/*
 * Lets a user who forgot a password ask for a reset by email, in two chained asynchronous posts. A
 * tap on the send button checks the typed address with one endpoint and only calls doFindPwd when
 * that reply's retcode is 0. doFindPwd then posts the same address to a second endpoint. On its
 * success the sign-in screen opens and this activity closes. Both requests run through Retrofit's
 * enqueue, so their callbacks arrive later and each step depends on the previous reply.
 */
package com.telrevio.healthy.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.common.UI;
import com.telrevio.healthy.homepage_4.ToastUtil;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.network.respPojo.returnmessage.RetcodeMessage;
import com.telrevio.healthy.util.Util;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Forgetpassword_activity extends BaseActivity {

    private Context mContext;

    @BindView(R.id.user_name)
    EditText userName;
    @BindView(R.id.send_password)
    Button sendPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpassword);
        mContext = this;
        setTitleText(R.string.activity_forgetpassword_title);
        setLeftBackTo();
    }

    @OnClick(R.id.send_password)
    public void sendPassword(View view) {

        // Empty input does nothing at all, with no toast. Only non-empty text goes on to the email
        // format check, and a bad format stops with an error toast before any network call.
        if (!TextUtils.isEmpty(userName.getText().toString())) {
            if (!Util.isEmail(userName.getText().toString())) {
                ToastUtil.showToast(getString(R.string.message_format_email_error));
                return;
            }

            final String userEmail = userName.getText().toString();
            // The address is sent under the key "body" here, while doFindPwd sends it under
            // "path". Each endpoint reads its own key, so the two maps are not interchangeable.
            Map<String, Object> req1 = new HashMap<>();
            req1.put("body", userEmail);
            Call<RetcodeMessage> call1 = APIFactory.getInstance().restPostAPI("com.pelmenex.EMAIL_EXISTS", req1);
            call1.enqueue(new Callback<RetcodeMessage>() {
                @Override
                public void onResponse(Call<RetcodeMessage> call, Response<RetcodeMessage> response) {
                    if (response.body() != null) {
                        RetcodeMessage retcodeMessage = response.body();
                        // Retcode 0 is the only value that moves on to the reset request. 50012
                        // shows the not-exists message. Any other code, a null body or a transport
                        // failure ends the flow silently.
                        if (retcodeMessage.getRetCode() == 0) {
                            doFindPwd(userEmail);
                        } else if (retcodeMessage.getRetCode() == 50012) {
                            ToastUtil.showToast(getString(R.string.message_login_not_exists));
                        }

                    }
                }

                @Override
                public void onFailure(Call<RetcodeMessage> call, Throwable t) {
                }
            });


        }
    }


    /**
     * This is only reached from the first callback, after the address has passed the format check
     * and the first endpoint returned 0.
     */
    private void doFindPwd(String userEmail) {

        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("path", userEmail);
        Call<RetcodeMessage> call = APIFactory.getInstance().restPostAPI("com.pelmenex.retrievepassword", requestParams);
        call.enqueue(new Callback<RetcodeMessage>() {
            @Override
            public void onResponse(Call<RetcodeMessage> call, Response<RetcodeMessage> response) {
                // Sign-in is started before finish(), so the user lands there rather than on the
                // screen below this one. Any non-zero retcode leaves the user on this screen.
                if (response != null && response.body() != null && response.body().getRetCode() == 0) {
                    UI.startSignin(Forgetpassword_activity.this);
                    ToastUtil.showToast(getString(R.string.msg_send_to_email));
                    finish();
                }
            }

            @Override
            public void onFailure(Call<RetcodeMessage> call, Throwable t) {
            }
        });
    }
}
