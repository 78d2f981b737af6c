package com.pelmenex.sport_module.net.callback;

/**
 * The answer of one sport-module request: the body on success, else the error.
 */
public abstract class MyCallback<T> {

    public abstract void onSuccess(T dto);

    public abstract void onFail(Throwable e);
}
