/*
 * Fetches the current user's relation lists from the server and ends relations, reporting results
 * through the contract callback given at construction. loadData asks for the "host" side and
 * loadGuestList for the "guest" side; both call getGuestList with the user's id from UserConfig.
 * Each turns the returned relatives into Member objects appended to the one members list and hands
 * that same list to loadDataCallback. Nothing here clears the list, so calling both loaders, or
 * one twice, on the same instance piles entries up. deleteRelation posts a FamilyDeleteRequest,
 * and all calls run asynchronously through enqueue.
 */
package com.telrevio.healthy.activity.account_relating.manager;

import com.telrevio.healthy.activity.account_relating.contract.addFamilyMemberContract;
import com.telrevio.healthy.activity.account_relating.pojo.Member;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.network.apiServer.Callback;
import com.telrevio.healthy.network.respPojo.pojo.family.FamilyDeleteRequest;
import com.telrevio.healthy.network.respPojo.pojo.relation.RelationListPojo;
import com.telrevio.healthy.network.respPojo.returnmessage.user.FamilyReturnMessage;
import com.telrevio.healthy.network.respPojo.returnmessage.relation.RelationListReturnMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class AddFamilyMemberManager {

    /**
     * Shared by both loaders and passed by reference to loadDataCallback, so the receiver holds
     * the list that later loads keep appending to.
     */
    private List<Member> members = new ArrayList<>();
    /**
     * May be null; most call sites check it before use.
     */
    private addFamilyMemberContract.Callback callback;

    public AddFamilyMemberManager(addFamilyMemberContract.Callback callback) {
        this.callback = callback;
    }


    /**
     * Loads the host-side list. On retCode 0 the relatives are appended; on any other code fail()
     * gets it and the unchanged list is still delivered. A null response or body delivers nothing,
     * and a transport failure delivers the list as held.
     */
    public void loadData() {
        Map<String,Object> request = new HashMap<>();
        // The "path" value picks the side of the relation; loadGuestList sends "guest" to the same
        // endpoint.
        request.put("path","host");
        request.put("uid", UserConfig.getInstance().getNewUID());
        Call<RelationListReturnMessage> call = APIFactory.getInstance().getGuestList(request);
        call.enqueue(new Callback<RelationListReturnMessage>() {
            @Override
            public void onResponse(Call<RelationListReturnMessage> call, Response<RelationListReturnMessage> response) {
                // Any exception while building members or calling back is printed and swallowed,
                // and the caller then gets the list as it stood, if it was not yet passed on.
                boolean delivered = false;
                try {
                    if (null != response && null != response.body()) {
                        if (response.body().getRetCode() == 0) {
                            RelationListReturnMessage msg = response.body();
                            List<RelationListPojo> list = msg.getRelatives();
                            for (RelationListPojo pojo : list) {
                                // A missing remark is replaced by a fixed default label, so every
                                // Member built here has a non-null remark.
                                members.add(new Member(pojo.getNickname(), pojo.getStatus(), pojo.getRemark() == null ? "用户" : pojo.getRemark(), pojo.getUid(), pojo.getRelative_uid()));
                            }
                        } else {
                            // After reporting the code, control falls through so the caller still
                            // receives the list.
                            callback.fail(response.body().getRetCode());
                        }
                        if (null != callback) {
                            // Set before the call so that an exception thrown inside
                            // loadDataCallback does not lead to a second delivery from the catch
                            // block.
                            delivered = true;
                            callback.loadDataCallback(members);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (!delivered && null != callback) {
                        callback.loadDataCallback(members);
                    }
                }
            }

            @Override
            public void onFailure(Call<RelationListReturnMessage> call, Throwable t) {
                // A transport failure gives no error code, only the list as it stood, which may be
                // empty.
                if (null != callback) {
                    callback.loadDataCallback(members);
                }
                
            }
        });
    }


    /**
     * Same request and mapping as loadData but for the "guest" side, without the exception guard;
     * a transport failure is dropped and the callback hears nothing.
     */
    public void loadGuestList() {
        Map<String,Object> request = new HashMap<>();
        request.put("path","guest");
        request.put("uid", UserConfig.getInstance().getNewUID());
        Call<RelationListReturnMessage> call = APIFactory.getInstance().getGuestList(request);
        call.enqueue(new Callback<RelationListReturnMessage>() {
            @Override
            public void onResponse(Call<RelationListReturnMessage> call, Response<RelationListReturnMessage> response) {
                if (null != response && null != response.body()){
                    if (response.body().getRetCode() == 0) {
                        RelationListReturnMessage msg = response.body();
                        List<RelationListPojo> list = msg.getRelatives();
                        for (RelationListPojo pojo : list) {
                            members.add(new Member(pojo.getNickname(), pojo.getStatus(), pojo.getRemark() == null ? "用户" : pojo.getRemark(), pojo.getUid(), pojo.getRelative_uid()));
                        }
                    }else {
                        if (null != callback) {
                            callback.fail(response.body().getRetCode());
                        }
                    }
                    // The list is delivered after both the success and the non-zero-code branch.
                    if (null == callback) return;
                    callback.loadDataCallback(members);
                }
            }

            @Override
            public void onFailure(Call<RelationListReturnMessage> call, Throwable t) {

            }
        });
    }
    /**
     * Ends the relation between yUid and hUid (path "reject" for a request, "remove" for a link; both end it), as
     * the host (1) or the guest (2) of it; the server's code goes to fail(), 0 when it went through.
     */
    public void deleteRelation(long yUid,long hUid,int hostOrGuest,String path) {
        FamilyDeleteRequest request = new FamilyDeleteRequest();
        request.setUid(yUid);
        request.setFamilyUid(hUid);
        request.setDirection(hostOrGuest);
        Map<String,Object> params = new HashMap<>();
        // The request object travels under the "body" key of the parameter map.
        params.put("body", request);
        APIFactory.getInstance().familyPost(APIFactory.deleteFamily, params).enqueue(new Callback<FamilyReturnMessage>() {
            @Override
            public void onResponse(Call<FamilyReturnMessage> call, Response<FamilyReturnMessage> response) {
                // A reply without a body produces no callback.
                if (null != callback && null != response && null != response.body()) {
                    callback.fail(response.body().getRetCode());
                }
            }

            // Transport failures are not reported to the callback.
            @Override
            public void onFailure(Call<FamilyReturnMessage> call, Throwable t) {

            }
        });
    }
}
