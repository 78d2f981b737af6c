/*
 * Shows the title passed in the starting intent and loads the matching answer text by code through
 * APIFactory's getSearchDetail call. The request is queued asynchronously, and both callbacks skip
 * any view updates once the activity is destroyed. An empty or missing code skips the network
 * entirely and shows a fixed text. Any failed, non-success or rejected response shows a fixed
 * failure text instead.
 */
package com.telrevio.healthy.activity.device;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.network.respPojo.returnmessage.device.SearchDetailMessage;
import com.telrevio.healthy.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FAQDetailActivity extends BaseActivity {
    /**
     * Intent extra keys. FAQActivity fills both from the tapped row's question and code.
     */
    public static final String DETAIL_TITLE = "detail_title";
    public static final String DETAIL_CODE = "detail_code";
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    private String mTitle;
    private String mCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init must come before initView, because initView shows mTitle, which init reads from the
        // intent.
        init();
        initView();
        initData();
    }

    private void init() {
        mTitle = getIntent().getStringExtra(DETAIL_TITLE);
        mCode = getIntent().getStringExtra(DETAIL_CODE);
    }

    private void initView() {
        setContentView(R.layout.activity_faq_detail);
        setLeftBackTo();
        mTvTitle.setText(mTitle);
    }

    private void initData() {
        getDataFromNet();
    }

    private void getDataFromNet() {
        // TextUtils.isEmpty covers both a missing extra (null) and an empty string, and neither
        // case makes a request.
        if (TextUtils.isEmpty(mCode)) {
            mTvDesc.setText("测试开发中");
        } else {
            Call<SearchDetailMessage> call = APIFactory.getInstance().getSearchDetail(mCode);
            call.enqueue(new Callback<SearchDetailMessage>() {
                @Override
                public void onResponse(Call<SearchDetailMessage> call, Response<SearchDetailMessage> response) {
                    // The isDestroyed check keeps the callback from touching views after the
                    // activity has gone, since the request may finish later.
                    if (response != null && !isDestroyed()) {
                        if (response.isSuccessful()) {
                            SearchDetailMessage data = response.body();
                            // The answer is shown only when retCode is 0 and data is present. Any
                            // other outcome falls through to the failure text below.
                            if (data.getRetCode() == 0 && data.getData() != null) {
                                String answer = data.getData().getAnswer();
                                mTvDesc.setText(answer);
                                // Returning here skips the failure text that every other branch
                                // reaches.
                                return;
                            }
                        }
                        mTvDesc.setText("获取失败");
                    }
                }

                @Override
                public void onFailure(Call<SearchDetailMessage> call, Throwable t) {
                    LogUtil.d("error : " + t.toString());
                    // The error is logged even after the activity is destroyed, but the text is
                    // set only while the activity is still alive.
                    if (!isDestroyed()) {
                        mTvDesc.setText("获取失败");
                    }
                }
            });
        }
    }

    /**
     * Expects JSON with an object named data that holds a string named answer. A missing key or
     * malformed input raises JSONException, and the failure text is shown.
     */
    private void parseData(String result) {
        try {
            JSONObject json = new JSONObject(result);
            JSONObject dataJson = json.getJSONObject("data");
            String answer = dataJson.getString("answer");
            mTvDesc.setText(answer);
        } catch (JSONException e) {
            mTvDesc.setText("获取失败");
            e.printStackTrace();
        }
    }
}
