/*
 * Builds a POST request whose body is the given JSON string, sent with the DConstant.JSON media
 * type. The constructor attaches the body at once, so callers only add url, headers or tag before
 * build; the payload is also logged and appended to a log file.
 */
package com.telrevio.healthy.homepage_4.dokhttp.params;

import com.telrevio.healthy.homepage_4.dokhttp.DConstant;
import com.telrevio.healthy.homepage_4.utils.BaseUtils;
import com.telrevio.healthy.util.LogUtil;
import com.socks.library.KLog;

import okhttp3.RequestBody;

/**
 * Json协议参数
 */
public class DJsonParams extends DBaseParams<DJsonParams> {
    @Override
    public DJsonParams returnThis() {
        return this;
    }

    private String json;

    public DJsonParams(String json) {

        this.json = json;

        RequestBody requestBody = RequestBody.create(DConstant.JSON, json);

        builder.post(requestBody);
        KLog.e(json);
        LogUtil.file("\n\n\n"+json, BaseUtils.getLogFileName());

    }
}
