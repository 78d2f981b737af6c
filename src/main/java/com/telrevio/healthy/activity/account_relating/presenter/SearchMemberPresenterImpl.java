/*
 * Searches for family members and sends relation requests through SearchMemberManager, which
 * reports back to this presenter as its Callback. Each request shows the progress bar first, and
 * each callback dismisses it. Results, the apply response, or error codes then go to the view.
 */
package com.telrevio.healthy.activity.account_relating.presenter;

import com.telrevio.healthy.activity.account_relating.contract.SearchMemberContract;
import com.telrevio.healthy.activity.account_relating.manager.SearchMemberManager;
import com.telrevio.healthy.activity.account_relating.pojo.FamilyApplyResponseWrapper;
import com.telrevio.healthy.activity.account_relating.pojo.MemberProfile;

import java.util.List;

/**
 *  搜索家庭成员
 */

public class SearchMemberPresenterImpl implements SearchMemberContract.SearchPresenter, SearchMemberContract.Callback {
    /**
     * Message code that applyCallback passes to showMsg together with the apply response; fail
     * passes the manager's own code with a null payload instead.
     */
    public static final int ApplySuccess=9528;
    public static final int SearchError=9527;

    private SearchMemberContract.SearchView view;
    private SearchMemberManager manager=new SearchMemberManager(this);

    public SearchMemberPresenterImpl(SearchMemberContract.SearchView view) {
        this.view = view;
    }

    @Override
    public void loadListData(String key) {
        // The progress bar is shown before the manager is called, so a callback that arrives
        // quickly still finds it visible and can dismiss it.
        view.showProgressBar();
        manager.loadListData(key);
    }

    @Override
    public void applyRelation(long uid, int type, String number, String name) {
        view.showProgressBar();
        manager.applyRelation(uid,type,number,name);
    }


    @Override
    public void loadDataCallback(List<MemberProfile> list) {
        view.dismissProgressBar();
        view.loadData(list);
    }

    @Override
    public void applyCallback(FamilyApplyResponseWrapper o) {
        view.dismissProgressBar();
        // After the success message, callbackData tells the view to act on the finished request.
        view.showMsg(ApplySuccess,o);
        view.callbackData();
    }

    @Override
    public void fail(int code) {
        view.showMsg(code,null);
        view.dismissProgressBar();
    }
}
