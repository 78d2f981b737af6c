/*
 * Moves a user from one department of a club to another on the server. The constructor stores the
 * club id, the source and target department ids, the user's uid and the listener. run() packs them
 * into MoveMemberDepartmentParams in that order and sends them through OkHttpPost. A response code
 * of 0 becomes onResponse; a nonzero code or a transport failure becomes onFailure with that code.
 * No local state is updated.
 */
package com.telrevio.healthy.club.NetworkTask;

import com.telrevio.healthy.club.bean.MoveMemberDepartmentParams;

public class OkHttpPostDepartmentMoveMember {
    private final String TAG = "OkHttpPostDepartmentMoveMember";
    private long clubId;
    /**
     * The source and target department ids, filled from the constructor's departmentFrom and
     * departmentTo. Their order in the params constructor sets the direction, so swapping them
     * moves the user the other way.
     */
    private int departmentIdFrom;
    private int departmentIdTo;
    private long uid;
    private DepartmentMoveMemberListner mDepartmentMoveMemberListner;

    public OkHttpPostDepartmentMoveMember(long clubId, int departmentFrom, int departmentTo, long uid, DepartmentMoveMemberListner departmentMoveMemberListner) {
        this.clubId = clubId;
        this.departmentIdFrom = departmentFrom;
        this.departmentIdTo = departmentTo;
        this.uid = uid;
        mDepartmentMoveMemberListner = departmentMoveMemberListner;
    }
    public interface DepartmentMoveMemberListner{
        void onFailure(int errID);
        void onResponse();
    }

    public void run(){
        MoveMemberDepartmentParams moveMemberDepartmentParams = new MoveMemberDepartmentParams(clubId,departmentIdFrom,departmentIdTo,uid);
        OkHttpPost okHttpPost = new OkHttpPost("com.pelmenex.club.departmentMoveMember",moveMemberDepartmentParams, new OkHttpPost.OkHttpPostListener() {
            @Override
            public void onFailure(int errID) {
                // If no listener was given, a transport failure is dropped without any callback.
                if(mDepartmentMoveMemberListner != null){
                    mDepartmentMoveMemberListner.onFailure(errID);
                }
            }

            @Override
            public void onResponse(int errID) {
                // Only code 0 means the move was accepted; any other code goes to onFailure
                // unchanged.
                if(errID == 0){
                    mDepartmentMoveMemberListner.onResponse();
                }else {
                    mDepartmentMoveMemberListner.onFailure(errID);
                }
            }
        });
        okHttpPost.sendPost();
    }
}
