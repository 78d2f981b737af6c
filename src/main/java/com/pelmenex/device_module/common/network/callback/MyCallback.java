// Stands in for the missing com.pelmenex.device_module.common.network.callback.MyCallback, written from its callers
// (LogUpUtils, LFScaleSettingFragment): the answer of one device-module request.
package com.pelmenex.device_module.common.network.callback;

public abstract class MyCallback<T> {

    public abstract void onSuccess(T dto);

    public abstract void onFail(Throwable e);
}
