// Stands in for the missing com.pelmenex.sport_module.net.callback.MyCallback, written from its callers (StressPresenter,
// MainDataViewModelImpl, WeatherConfigImpl): the answer of one sport-module request.
package com.pelmenex.sport_module.net.callback;

public abstract class MyCallback<T> {

    public abstract void onSuccess(T dto);

    public abstract void onFail(Throwable e);
}
