/*
 * Shows whether the account is linked to WeChat Sport and starts the WeChat authorization when it
 * is not. onCreate finds the views, adds two step hints, and sets the screen from the stored bind
 * status. Tapping authorize records a bind marker and sends a SendAuth request. The reply arrives
 * later as a WxQqEvent on the EventBus, which is registered in initEvent and unregistered in
 * onDestroy. A type 2 event saves the status as bound and switches the screen to the linked state.
 */
package com.pelmenex.my_module.healthy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmenex.data_link.data.GlobalDataUpdater;
import com.pelmenex.data_link.data.GlobalUserDataFetcher;
import com.pelmenex.lib_common.toast.CustomToast;
import com.pelmenex.my_module.R;
import com.pelmenex.my_module.common.BaseActivity;
import com.pelmenex.my_module.healthy.HealthySharedUtil;
import com.pelmenex.my_module.healthy.event.WxBindEvent;
import com.telrevio.healthy.common.BaseUiListener;
import com.pelmenex.my_module.strava.Link3AddLayout;
import com.telrevio.healthy.wxapi.WxQqAPI;
import com.telrevio.healthy.wxapi.WxQqEvent;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Page for linking the account with WeChat Sport.
 */
public class WeChatSportLinkActivity extends BaseActivity {

    Button mBtnAuthorize, mBtnUnAuthorize;
    TextView mTextViewDesc;
    /**
     * Holds the msg of the latest WxBindEvent.
     */
    private String qrcode;
    LinearLayout mStatusArea;
    LinearLayout addMsgLayout;
    private BaseUiListener baseUiListener;
    ImageView mAppConnectImg, mWechatConnectImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_module_activity_sportplatform_connection);
        mBtnAuthorize = (Button) findViewById(R.id.strava_authorize);
        mBtnUnAuthorize = (Button) findViewById(R.id.strava_unauthorize);
        mTextViewDesc = (TextView) findViewById(R.id.strava_title_msg);
        mStatusArea = (LinearLayout) findViewById(R.id.top_area);
        mAppConnectImg = (ImageView) findViewById(R.id.app_connect_img);
        mWechatConnectImg = (ImageView) findViewById(R.id.target_platform_img);
        mTextViewDesc.setVisibility(View.GONE);
        addMsgLayout = (LinearLayout) findViewById(R.id.stravaAddMsgLayout);
        setLeftBackTo();
        setTitleText(getString(R.string.my_module_sync_wechat_sport));

        // initView runs after the findViewById calls because refreshView uses those views.
        initView();
        initEvent();
    }

    private void initEvent() {
        mBtnAuthorize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindWechatSport();
            }
        });
        // Pairs with the unregister in onDestroy, so the bus does not keep delivering to a
        // destroyed activity.
        EventBus.getDefault().register(this);
    }

    private void initView() {
        Link3AddLayout addLayout1 = new Link3AddLayout(this, R.string.my_module_wechatsport_step1);
        addMsgLayout.addView(addLayout1);
        Link3AddLayout addLayout2 = new Link3AddLayout(this, R.string.my_module_wechatsport_step2);
        addMsgLayout.addView(addLayout2);
        // Only a stored status of exactly 1 counts as linked. Any other value, such as 0, shows
        // the authorize button.
        if (GlobalUserDataFetcher.getWechatBindStatus(this) == 1) {
            refreshView(true);
        } else {
            refreshView(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WxQqEvent event) {
        // Type 2 is the only case that changes state. Saving 1 means the next visit to this page
        // starts in the linked view through initView. Types 1 and others only toast the event
        // message, differing in the flag passed.
        if (event.getType() == 2) {
            GlobalDataUpdater.setWeChatBindStatus(this, 1);
            refreshView(true);
        } else if (event.getType() == 1) {
            CustomToast.makeText(this, event.getMsg(), true);
        } else {
            CustomToast.makeText(this, event.getMsg(), false);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxBind(WxBindEvent event) {
        qrcode = event.msg;
    }

    private void bindWechatSport() {
        // mark the pending WeChat authorization as a bind request
        new HealthySharedUtil(this).setWxLoginOrBind(2);
        // sendReq returns without a result. The outcome comes back through onEventMainThread.
        SendAuth.Req req = new SendAuth.Req();
        // Requests the WeChat OAuth scope that includes the user's profile info.
        req.scope = "snsapi_userinfo";
        req.state = "com.telrevio.healthy.melsavia_1";
        WxQqAPI.getIwxapi(getApplicationContext()).sendReq(req);
    }

    private void refreshView(boolean isOk) {
        // The unauthorize button stays hidden in both states, so this page offers no unlink
        // action.
        mBtnUnAuthorize.setVisibility(View.GONE);

        mWechatConnectImg.setImageResource(R.mipmap.wechat_bind);
        // Shows exactly one of the authorize button and the status area: the status area when
        // linked, the button otherwise.
        if (isOk) {
            mBtnAuthorize.setVisibility(View.GONE);
            mStatusArea.setVisibility(View.VISIBLE);
        } else {
            mBtnAuthorize.setVisibility(View.VISIBLE);
            mStatusArea.setVisibility(View.GONE);
        }
    }
}
