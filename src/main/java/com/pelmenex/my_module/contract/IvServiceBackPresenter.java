package com.pelmenex.my_module.contract;

/**
 * Hook of the "my" page that hears, with the user's uid, when the user data has been read.
 */
public interface IvServiceBackPresenter {

    void getServiceCallBack(long uid);
}
