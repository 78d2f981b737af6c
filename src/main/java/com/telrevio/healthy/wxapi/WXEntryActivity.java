/*
 * Handles WeChat SDK callbacks delivered by intent, both in onCreate and in onNewIntent, and
 * finishes after each one. A successful SendAuth answer starts a thread that exchanges the code
 * for an openid and access token. A state ending in "_1" stores them in V3_userConfig and posts a
 * WxQqEvent on EventBus 3. Any other state also loads the WeChat profile and posts a FinishEvent
 * on the older greenrobot bus. The static uploadStepsToService reads today's step record, posts it
 * through APIFactory, and remembers the last accepted count so an unchanged count is not sent
 * again.
 */
package com.telrevio.healthy.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.homepage_4.utils.BaseUtils;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.eventbus.FinishEvent;
import com.telrevio.healthy.network.respPojo.returnmessage.RetcodeMessage;
import com.telrevio.healthy.moldel.version_3.uploadModel.UploadSprotSteps;
import com.telrevio.healthy.moldel.version_3.userconfig.V3_userConfig;
import com.telrevio.healthy.network.Caller;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.SQLiteTable.react_native_tb.rn_Walking_data;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.PrefUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * WeChat's answer screen: WeChat opens it after an authorisation asked by the login screen (state
 * "com.telrevio.healthy.melsavia") or by the device screen's WeChat-sport binding (state ending in "_1"). It turns the
 * code into an openid and token; a login hands them with the WeChat profile to the login screen (FinishEvent enType
 * 2), a binding keeps them for the main screen's WeChat registration and tells the V2 WeChat-sport page (WxQqEvent). It also reports today's steps to WeChat sport.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";
    /**
     * Preference key holding the last step count that WeChat sport accepted.
     */
    private static final String WX_STEP = "wx_step";
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, APP_ID, false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the latest answer when this activity instance is
        // reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests from WeChat are not handled; the screen simply closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            final SendAuth.Resp auth = (SendAuth.Resp) resp;
            // Caller.sendGetRequest returns its body directly on the calling thread, so the
            // requests run on a new thread, which keeps going after this activity finishes below.
            new Thread() {
                @Override
                public void run() {
                    // A null state counts as a login, not a binding.
                    getTokenAndUser(auth.code, auth.state != null && auth.state.endsWith("_1"));
                }
            }.start();
        } else {
            LogUtil.d("WXEntryActivity", "wechat answer " + resp.errCode);
        }
        // Finishing on every answer, success or not, means this screen never stays visible.
        finish();
    }

    private void getTokenAndUser(String code, boolean bind) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("appid", APP_ID);
            params.put("secret", APP_SECRET);
            params.put("code", code);
            params.put("grant_type", "authorization_code");
            JSONObject token = new JSONObject(Caller.sendGetRequest("https://api.weixin.qq.com/sns/oauth2/access_token", params, "utf-8"));
            // getString throws when the reply lacks openid or access_token; the catch below then
            // logs the error and no event is posted.
            String openid = token.getString("openid");
            String accessToken = token.getString("access_token");
            if (bind) {
                V3_userConfig.getInstance().setWechatOpenId(openid);
                V3_userConfig.getInstance().setWechatToken(accessToken);
                // Marking WeChat as unregistered means the registration runs again later with the
                // new id.
                V3_userConfig.getInstance().setIsRegisterWechat(false);
                V3_userConfig.getInstance().save(MelsaviaApplication.getInstance());
                // This post uses the EventBus 3 bus, unlike the FinishEvent below, so each
                // subscriber must listen on the matching bus.
                org.greenrobot.eventbus.EventBus.getDefault().post(new WxQqEvent(2, openid));
                return;
            }
            params.clear();
            params.put("access_token", accessToken);
            params.put("openid", openid);
            // The profile request uses the fresh token; optString and optInt give "" and 0 for
            // fields the reply lacks.
            JSONObject user = new JSONObject(Caller.sendGetRequest("https://api.weixin.qq.com/sns/userinfo", params, "utf-8"));
            HashMap<String, Object> maps = new HashMap<>();
            maps.put("enType", 2);
            maps.put("openid", openid);
            maps.put("token", accessToken);
            maps.put("nick", user.optString("nickname"));
            maps.put("headurl", user.optString("headimgurl"));
            maps.put("gender", user.optInt("sex"));
            FinishEvent event = new FinishEvent();
            event.setmMaps(maps);
            EventBus.getDefault().post(event);
        } catch (Exception e) {
            LogUtil.file("wechat auth error : " + e);
        }
    }

    public static void uploadStepsToService(Context context) {
        uploadStepsToService(context, false);
    }

    /**
     * Reports today's steps to WeChat sport when WeChat is linked; an unchanged count goes again only when force.
     */
    public static void uploadStepsToService(final Context context, boolean force) {
        final String openid = V3_userConfig.getInstance().getWechatOpenId();
        if (TextUtils.isEmpty(openid)) {
            return;
        }
        DateUtil today = new DateUtil();
        final rn_Walking_data step = BaseUtils.getStepByDate_User(UserConfig.getInstance().getNewUID(), context, today).tb_step;
        // Without force, a count equal to the last accepted one is skipped; when there is no
        // record for today, nothing is sent even with force.
        if (step == null || (!force && PrefUtil.getInt(context, WX_STEP) == step.getStep())) {
            return;
        }
        UploadSprotSteps body = new UploadSprotSteps();
        body.setOpenId(openid);
        // The day is today's yyyyMMdd digits read as a single integer.
        body.setDay(Integer.parseInt(today.getSyyyyMMddDate()));
        body.setSteps(step.getStep());
        HashMap<String, Object> params = new HashMap<>();
        params.put("body", body);
        Call<RetcodeMessage> call = APIFactory.getInstance().postWx(APIFactory.WEIXIN_STEP, params);
        call.enqueue(new Callback<RetcodeMessage>() {
            @Override
            public void onResponse(Call<RetcodeMessage> call, Response<RetcodeMessage> response) {
                // The count is stored only on a success with retCode 0, so a failed upload is
                // tried again on the next call even without force.
                if (response.isSuccessful() && response.body() != null && response.body().getRetCode() == 0) {
                    // step is captured as a final reference, so the count stored is read from the
                    // same record that was sent.
                    PrefUtil.save(context, WX_STEP, step.getStep());
                }
            }

            @Override
            public void onFailure(Call<RetcodeMessage> call, Throwable t) {
                LogUtil.file("wechat steps error : " + t);
            }
        });
    }
}
