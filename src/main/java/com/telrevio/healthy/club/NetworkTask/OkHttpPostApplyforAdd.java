/*
 * Submits a user's request to join a company by posting the club id, uid and description through
 * OkHttpPost. The type given to the constructor picks the action when run is called. Only retCode
 * 0 is reported as success; other codes and transport failures reach onFailure.
 */
package com.telrevio.healthy.club.NetworkTask;

import com.telrevio.healthy.club.bean.ApplyforAddParams;

public class OkHttpPostApplyforAdd {
    private final String TAG = "OkHttpPostApplyforAdd";
    private long clubID;
    private long uID;
    private String description;
    private int type;
    private String action;

    private ApplyforAddListner mApplyforAddListner;

    /**
     * Values accepted for the constructor's type argument.
     */
    public static int type_apply = 1;
    public static int type_apply_new = 2;

    public OkHttpPostApplyforAdd(long clubID, long uID,String description,ApplyforAddListner applyforAddListner,int type) {
        this.clubID=clubID;
        this.uID=uID;
        this.description=description;
        this.mApplyforAddListner=applyforAddListner;
        this.type=type;
    }

    public void run(){
        ApplyforAddParams applyforAddParams=new ApplyforAddParams(clubID,uID,description);
        // type_apply selects the apply action and type_apply_new the newapply one; any other type
        // leaves action unchanged, which is null if no earlier run set it.
        if(type==type_apply) {
            action = "social/company/apply";
        }else if(type==type_apply_new){
            action = "social/company/newapply";
        }
        OkHttpPost okHttpPost=new OkHttpPost(action, applyforAddParams, new OkHttpPost.OkHttpPostListener() {
            @Override
            public void onFailure(int errID) {
                if (mApplyforAddListner!=null)
                    mApplyforAddListner.onFailure(errID);
            }

            @Override
            public void onResponse(int errID) {
                if (errID==0)
                        mApplyforAddListner.onResponse();
                else
                        mApplyforAddListner.onFailure(errID);
            }
        });
        okHttpPost.sendPost();
    }

    public interface ApplyforAddListner{
        void onFailure(int errID);
        void onResponse();
    }
}
