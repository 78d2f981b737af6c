/*
 * Sends a remark for a relation to the server and tells the contract callback whether it worked.
 * remark puts the path and the RelationRemark body into one parameter map for restPostAPI. A reply
 * with retCode 0 leads to remarkSeccess. Any other reply leads to fail with the server's code, or
 * 90000 when there is no body. A transport failure also yields fail(90000). Every callback use
 * checks for null first.
 */
package com.telrevio.healthy.activity.account_relating.manager;

import com.telrevio.healthy.activity.account_relating.contract.FamilyMemberJoinStatueContract;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.network.reqpojo.RelationRemark;
import com.telrevio.healthy.network.respPojo.returnmessage.RetcodeMessage;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JoinStatueManager {
    private FamilyMemberJoinStatueContract.SyncCallback callback;

    public JoinStatueManager(FamilyMemberJoinStatueContract.SyncCallback callback) {
        this.callback = callback;
    }

    /**
     * The path is sent as given, so the caller chooses which remark variant the server handles.
     */
    public void remark(RelationRemark remark,String path){
        Map<String,Object> request = new HashMap<>();
        request.put("path",path);
        request.put("body",remark);
        Call<RetcodeMessage> call = APIFactory.getInstance().restPostAPI("com.pelmenex.RELATION_REMARK",request);
        call.enqueue(new Callback<RetcodeMessage>() {
            @Override
            public void onResponse(Call<RetcodeMessage> call, Response<RetcodeMessage> response) {
                // A null body counts as failure and goes to the else branch.
                if(response.body()!=null && response.body().getRetCode()==0){
                    //成功
                    if (null != callback) {
                        callback.remarkSeccess();
                    }
                }
                else {
                    if (null != callback) {
                        // 90000 here marks a reply without a body, the same code onFailure uses
                        // for a transport error.
                        callback.fail(response.body()!=null ? response.body().getRetCode() : 90000);
                    }
                }
            }

            @Override
            public void onFailure(Call<RetcodeMessage> call, Throwable t) {
                if (null != callback) {
                    callback.fail(90000);
                }
            }
        });

    }


}
