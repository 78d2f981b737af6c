package com.pelmenex.device_module.common.network.callback;

/**
 * The answer of one device-module request: the body on success, else the error.
 */
public abstract class MyCallback<T> {

    public abstract void onSuccess(T dto);

    public abstract void onFail(Throwable e);
}
