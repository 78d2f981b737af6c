/*
 * Searches for users to relate to and sends relation applications, reporting through the contract
 * callback. loadListData classifies the search word and replaces members with the server's user
 * list. applyRelation posts a RelationApplyPojo and hands the whole reply to applyCallback on
 * success. Errors reach fail() as the server's code when a body exists, 11000 for a connection
 * failure found in the cause chain, and 90000 otherwise.
 */
package com.telrevio.healthy.activity.account_relating.manager;

import com.telrevio.healthy.activity.account_relating.contract.SearchMemberContract;
import com.telrevio.healthy.activity.account_relating.pojo.FamilyApplyResponseWrapper;
import com.telrevio.healthy.activity.account_relating.pojo.MemberProfile;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.network.reqpojo.RelationApplyPojo;
import com.telrevio.healthy.network.respPojo.returnmessage.relation.SearchReturnMessage;
import com.telrevio.healthy.util.Util;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchMemberManager {

    /**
     * Replaced, not appended to, on each successful search.
     */
    List<MemberProfile> members = new ArrayList<>();
    private SearchMemberContract.Callback callback;

    public SearchMemberManager(SearchMemberContract.Callback callback) {
        this.callback = callback;
    }

    public void loadListData(String nameOrNick) {
        HashMap<String, Object> requestParams = new HashMap<>();
        if (Util.isEmail(nameOrNick)) {
            requestParams.put("type",2);
        }else if(Util.isPhoneNumber(nameOrNick)){
            requestParams.put("type",1);
        }else {
            requestParams.put("type",3);}

        requestParams.put("word",nameOrNick);
        Call<SearchReturnMessage> call = APIFactory.getInstance().getSearchRelationUser(requestParams);
        call.enqueue(new Callback<SearchReturnMessage>() {
            @Override
            public void onResponse(Call<SearchReturnMessage> call, Response<SearchReturnMessage> response) {
                // A null response, a null body or a non-zero code all end in fail(): 90000 when no
                // body exists, else the server's code.
                if (null == response || null == response.body() || response.body().getRetCode() != 0) {
                    if (null == callback) {
                        return;
                    }
                    callback.fail(null == response || null == response.body() ? 90000 : response.body().getRetCode());
                    return;
                }
                // The list object comes straight from the reply and is the one handed to the
                // callback.
                members = response.body().getUsers();
                if (null == callback) {
                    return;
                }
                callback.loadDataCallback(members);
            }

            @Override
            public void onFailure(Call<SearchReturnMessage> call, Throwable t) {
                // walk the cause chain, keeping the last throwable that still has a cause
                Throwable t2=t;
                // For a chain A caused by B caused by C, the loop ends with t = B and t2 = C; a
                // throwable with no cause stays as t.
                while(t2.getCause()!=null){
                    t = t2;
                    t2 = t2.getCause();
                }
                // Only that selected throwable is tested, so a ConnectException elsewhere in the
                // chain gives 90000.
                if (t instanceof ConnectException) {
                    if (null == callback) {
                        return;
                    }
                    callback.fail(11000);
                }
                else {
                    if (null != callback) {
                        callback.fail(90000);
                    }
                }
            }
        });
    }


    /**
     * Builds the apply body from the caller's uid, type, account and relation. Success means a
     * body with retCode 0, which goes to applyCallback; otherwise fail() gets the code, or 90000
     * without a body or on transport failure.
     */
    public void applyRelation(long yUid,int type, String account, String relation) {
        HashMap<String, Object> requestParams = new HashMap<>();
        RelationApplyPojo relationapply = new RelationApplyPojo();
        relationapply.setUid(yUid);
        relationapply.setType(type);
        relationapply.setAccount(account);
        relationapply.setRelation(relation);
        requestParams.put("body",relationapply);
        Call<FamilyApplyResponseWrapper> call = APIFactory.getInstance().postFamilyApply(requestParams);
        call.enqueue(new Callback<FamilyApplyResponseWrapper>() {
            @Override
            public void onResponse(Call<FamilyApplyResponseWrapper> call, Response<FamilyApplyResponseWrapper> response) {
                FamilyApplyResponseWrapper msg = response.body();
                if (null != msg && msg.getRetCode()==0){
                    if (null != callback) {
                        callback.applyCallback(msg);
                    }
                } else {
                    if (null != callback) {
                        callback.fail(null == msg ? 90000 : msg.getRetCode());
                    }
                }
            }

            @Override
            public void onFailure(Call<FamilyApplyResponseWrapper> call, Throwable t) {
                if (null != callback) {
                    callback.fail(90000);
                }
            }
        });
    }


}
