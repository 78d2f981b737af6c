/*
 * Approves a member's request to join a company by posting the club id, department id and member
 * uid through OkHttpPost to the approve action. The retCode from OkHttpPost is split here: 0 or
 * 10003 means onResponse, and any other code or a transport failure means onFailure.
 */
package com.telrevio.healthy.club.NetworkTask;

import com.telrevio.healthy.club.bean.AgreeAddapplyForParams;

public class OkHttpPostAddApplyForAgree {
    private final String TAG  = "OkHttpPostAddApplyForAgree";
    private long clubId;
    private int departmentId;
    private long memberUid;
    private OkHttpPostAddApplyForAgree.AddApplyForAgreeListner mAddApplyForAgreeListner;

    public OkHttpPostAddApplyForAgree(long clubId, int departmentId, long memberUid,OkHttpPostAddApplyForAgree.AddApplyForAgreeListner addApplyForAgreeListner){
        this.clubId = clubId;
        this.departmentId = departmentId;
        this.memberUid = memberUid;
        this.mAddApplyForAgreeListner = addApplyForAgreeListner;
    }

    public void run(){
        AgreeAddapplyForParams agreeAddapplyForParams=new AgreeAddapplyForParams(clubId,departmentId,memberUid);
        OkHttpPost okHttpPost=new OkHttpPost("/social/company/approve",agreeAddapplyForParams,new OkHttpPost.OkHttpPostListener(){

            @Override
            public void onFailure(int errID) {
                if(mAddApplyForAgreeListner!=null)
                    mAddApplyForAgreeListner.onFailure(errID);
            }

            @Override
            public void onResponse(int errID) {
                // 10003 is treated the same as 0, so a retCode of 10003 still yields onResponse;
                // the listener must not be null here, since this path does not check it.
                if(errID==0||10003==errID) {
                    mAddApplyForAgreeListner.onResponse();
                }else{
                    mAddApplyForAgreeListner.onFailure(errID);
                }
            }
        });
        okHttpPost.sendPost();
    }

    public interface AddApplyForAgreeListner{
        void onFailure(int errID);
        void onResponse();
    }
}
