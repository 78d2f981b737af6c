/*
 * Declares the contract for searching members and applying for a relation: a presenter loads a
 * profile list for a key and submits an application, a view shows the list, progress and a result
 * code, and a callback returns the list, the apply response or a failure code.
 */
package com.telrevio.healthy.activity.account_relating.contract;

import com.telrevio.healthy.activity.account_relating.pojo.FamilyApplyResponseWrapper;
import com.telrevio.healthy.activity.account_relating.pojo.MemberProfile;

import java.util.List;

public interface SearchMemberContract {
    interface SearchView{
        void loadData(List<MemberProfile> list);
        void dismissProgressBar();
        void showProgressBar();
        void callbackData();
        void showMsg(int retCode, FamilyApplyResponseWrapper relationResponseBean);
    }

    interface SearchPresenter{
        void applyRelation(long uid, int type, String remark, String familyName);
        void loadListData(String key);

    }
    interface Callback{
        void loadDataCallback(List<MemberProfile> list);
        void applyCallback(FamilyApplyResponseWrapper wapper);

        //获取数据失败时调用;
        void fail(int retCode);

    }

}
