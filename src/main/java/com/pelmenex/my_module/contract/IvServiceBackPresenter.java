// Stands in for the missing com.pelmenex.my_module.contract.IvServiceBackPresenter, written from its caller
// MainPersonalImpl: the page's hook that hears, with the user's uid, when the user data has been read (it is set
// by the page that shows them; none in the tree sets one).
package com.pelmenex.my_module.contract;

public interface IvServiceBackPresenter {

    void getServiceCallBack(long uid);
}
