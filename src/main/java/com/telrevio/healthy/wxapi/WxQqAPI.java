package com.telrevio.healthy.wxapi;

import android.content.Context;

import com.telrevio.healthy.activity.login.OauthLoginUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * The WeChat client of the V2 pages, registered with the app id (OauthLoginUtil holds it).
 */
public class WxQqAPI {

    public static IWXAPI getIwxapi(Context context) {
        OauthLoginUtil.registerAppWx(context);
        return OauthLoginUtil.getWXAPI(context);
    }
}
