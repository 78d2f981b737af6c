/*
 * Rejects one proposer's pending join request in a club by posting the club id and proposer uid to
 * the reject action through OkHttpPost. Its result handling matches the approve task: retCode 0 or
 * 10003 gives onResponse, while other codes and transport failures give onFailure.
 */
package com.telrevio.healthy.club.NetworkTask;

import com.telrevio.healthy.club.bean.RefuseAddapplyForParams;

public class OkHttpPostAddApplyForRefuse {
    private long clubId;
    private long proposerUid;

    private OkHttpPostAddApplyForRefuse.AddApplyForRefuseListner mAddApplyForRefuseListner;

    public OkHttpPostAddApplyForRefuse(long clubId, long proposerUid, OkHttpPostAddApplyForRefuse.AddApplyForRefuseListner addApplyForRefuseListner){
        this.clubId = clubId;
        this.proposerUid = proposerUid;
        this.mAddApplyForRefuseListner = addApplyForRefuseListner;
    }

    public void run(){
        RefuseAddapplyForParams refuseAddapplyForParams=new RefuseAddapplyForParams(clubId,proposerUid);
        OkHttpPost okHttpPost=new OkHttpPost("/social/company/reject",refuseAddapplyForParams,new OkHttpPost.OkHttpPostListener(){
            @Override
            public void onFailure(int errID) {
                if(mAddApplyForRefuseListner!=null)
                    mAddApplyForRefuseListner.onFailure(errID);
            }

            @Override
            public void onResponse(int errID) {
                // Unlike onFailure, this path calls the listener without a null check, so a
                // listener is required once a reply arrives.
                if(errID==0||10003==errID)
                    mAddApplyForRefuseListner.onResponse();
                else
                    mAddApplyForRefuseListner.onFailure(errID);
            }
        });
        okHttpPost.sendPost();
    }

    public interface AddApplyForRefuseListner{
        void onFailure(int errID);
        void onResponse();
    }
}
