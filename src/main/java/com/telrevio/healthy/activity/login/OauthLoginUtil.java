/*
 * Static helpers for the QQ and WeChat logins. Each call creates a new SDK object from the app ids
 * held in this class.
 */
package com.telrevio.healthy.activity.login;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

public class OauthLoginUtil {
    public static String mAppid = "YOUR_QQ_APP_ID";
    public static Tencent getTencent(Context context){

        // The application context is passed, not the caller's context.
        return Tencent.createInstance(mAppid, context.getApplicationContext());
    }
    public static IWXAPI getWXAPI(Context context){
        return WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
    }
    public static void registerAppWx(Context context){
        // 将该app注册到微信
        getWXAPI(context).registerApp("YOUR_WECHAT_APP_ID");
    }
}
