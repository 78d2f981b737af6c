/*
 * Removes a member from a club department on the server and, once it succeeds, drops the matching
 * local club-list entry. run() builds DeleteMemberParams from the club id, member uid and
 * department id and sends them through OkHttpPost. A response code of 0 triggers the local cleanup
 * and then onResponse. A nonzero code or a transport failure goes to onFailure.
 */
package com.telrevio.healthy.club.NetworkTask;

import com.telrevio.healthy.club.bean.DeleteMemberParams;
import com.telrevio.healthy.club.utils.ClubUtil;

public class OkHttpPostDeleteMember {
    private long clubId;
    /**
     * The uid of the member being removed, who need not be the current user. It is sent to the
     * server and also keys the local cleanup.
     */
    private long memberUid;
    private int departmentId;
    private DeleteMemberListner mDeleteMemberListner;
    public OkHttpPostDeleteMember(long clubId, long memberUid,int departmentId, DeleteMemberListner deleteMemberListner) {
        this.clubId = clubId;
        this.memberUid = memberUid;
        this.departmentId = departmentId;
        this.mDeleteMemberListner = deleteMemberListner;
    }

    public interface DeleteMemberListner{
        void onFailure(int errID);
        void onResponse();
    }

    public void run(){
        DeleteMemberParams deleteMemberParams = new DeleteMemberParams(clubId,memberUid,departmentId);

        OkHttpPost okHttpPost = new OkHttpPost("social/employee/delete",deleteMemberParams, new OkHttpPost.OkHttpPostListener() {
            @Override
            public void onFailure(int errID) {
                if(mDeleteMemberListner != null) {
                    mDeleteMemberListner.onFailure(errID);
                }
            }

            @Override
            public void onResponse(int errID) {
                if(errID == 0){
                    // The cleanup runs before onResponse, so the listener already sees the updated
                    // table. It is keyed by member uid and club id only, so the department id does
                    // not narrow which rows go.
                    ClubUtil.deleteMyClubListTB(memberUid,clubId);

                    mDeleteMemberListner.onResponse();
                }else {
                    mDeleteMemberListner.onFailure(errID);
                }
            }
        });
        okHttpPost.sendPost();
    }
}
