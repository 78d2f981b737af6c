/*
 * Sends a UID typed by the user, together with the current user's new UID from UserConfig, to the
 * syncMarketData API and reports the outcome with toasts. syncData trims the input and lets
 * checkUid reject an empty value. It then shows a loading dialog and enqueues the call
 * asynchronously, and both callbacks hide that dialog. The activity closes only when the response
 * is successful and its body carries retCode 0.
 */
package com.telrevio.healthy.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.homepage_4.ToastUtil;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.network.respPojo.returnmessage.RetcodeMessage;

import retrofit2.Call;
import retrofit2.Response;

public class SyncMarketDataActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_uid)
    EditText mEtUid;
    @BindView(R.id.bt_confirm)
    Button mBtConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setContentView(R.layout.activity_sync_market_data);
        setLeftBackTo();
    }

    @OnClick(R.id.bt_confirm)
    public void onViewClicked() {
        syncData();
    }

    private void syncData() {
        // Trimming means input made only of spaces becomes empty and is rejected by checkUid.
        final String uid = mEtUid.getText().toString().trim();
        if (checkUid(uid)) {
            showLoadDialog(getString(R.string.syncing));
            // The first argument is the signed-in user's new UID as a string; the second is the
            // UID typed on screen.
            Call<RetcodeMessage> retcodeMessageCall = APIFactory.getInstance().syncMarketData(String.valueOf(UserConfig.getInstance().getNewUID()), uid);
            retcodeMessageCall.enqueue(new retrofit2.Callback<RetcodeMessage>() {
                @Override
                public void onResponse(Call<RetcodeMessage> call, Response<RetcodeMessage> response) {
                    hideLoadDialog();
                    if (response != null) {
                        // Error toasts show the body retCode when a successful response has a body
                        // with a non-zero code. They show the HTTP status code when the response
                        // is unsuccessful or its body is null.
                        if (response.isSuccessful()) {
                            if (response.body() != null && response.body().getRetCode() == 0) {
                                ToastUtil.showToast(getString(R.string.sync_success));
                                finish();
                            } else if (response.body() != null) {
                                ToastUtil.showToast("错误码 : " + response.body().getRetCode());
                            } else {
                                ToastUtil.showToast("错误码 : " + response.code());
                            }
                        } else {
                            ToastUtil.showToast("错误码 : " + response.code());
                        }
                    } else {
                        ToastUtil.showToast("没有返回体");
                    }
                }

                @Override
                public void onFailure(Call<RetcodeMessage> call, Throwable t) {
                    hideLoadDialog();
                    ToastUtil.showToast("同步失败 : 网络出错");
                }
            });
        }
    }

    /**
     * Returns false and shows the uid_empty_error toast for an empty value; any non-empty value
     * passes.
     */
    private boolean checkUid(String uid) {
        if (TextUtils.isEmpty(uid)) {
            ToastUtil.showToast(getString(R.string.uid_empty_error));
            return false;
        } else {
            return true;
        }
    }
}
