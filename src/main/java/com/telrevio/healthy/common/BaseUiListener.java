/*
 * Receives login results through the Tencent IUiListener callbacks, copies the returned open id
 * and access token into the shared UserConfig singleton and saves it, then hands the JSON first to
 * an optional registered CallBack and then to the overridable doComplete hook. Errors and
 * cancellations are only logged.
 */
package com.telrevio.healthy.common;

import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.util.LogUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseUiListener implements IUiListener {
    /**
     * Optional listener, null until setCallBack is called and again after removeCallBack;
     * onComplete skips it while null.
     */
    CallBack mCallBack;
    public void setCallBack(CallBack callBack){
        mCallBack = callBack;
    }
    public void removeCallBack(){
        mCallBack = null;
    }
    @Override
    public void onComplete(Object response) {
        if (null == response) {
            return;
        }
        // A response that is not a JSONObject throws ClassCastException here, which is not caught.
        JSONObject jsonResponse = (JSONObject) response;
        // Both keys are read before any setter runs, so a missing "openid" or "access_token"
        // throws JSONException and leaves UserConfig unchanged.
        try {
            String openId = jsonResponse.getString("openid");
            LogUtil.i("openId = " + openId);
            String qqToken = jsonResponse.getString("access_token");
            UserConfig.getInstance().setQqOpenId(openId);
            UserConfig.getInstance().setQqToken(qqToken);
            UserConfig.getInstance().setUserName(openId);
            UserConfig.getInstance().save(MelsaviaApplication.getContext());
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // An empty object {} fails getString above, is caught, and stops here, so no callback sees
        // it; a non-empty object missing a key still reaches both callbacks.
        if (null != jsonResponse && jsonResponse.length() == 0) {
            return;
        }
        if(mCallBack != null)
            mCallBack.doComplete((JSONObject)response);
        doComplete((JSONObject)response);
    }
    protected void doComplete(JSONObject values) {

    }

    @Override
    public void onError(UiError e) {
        LogUtil.e(e.errorMessage);
        LogUtil.e(e.errorCode + "   " + e.errorDetail);
    }

    @Override
    public void onCancel() {
        LogUtil.d("QQ 授权onCancel");
    }

    interface CallBack {
        void doComplete(JSONObject values);
    }
}
