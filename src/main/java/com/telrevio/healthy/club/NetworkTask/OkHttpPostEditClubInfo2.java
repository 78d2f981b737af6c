/*
 * Updates a club's logo on the server, through a request separate from the name and remark update.
 * run() builds EditClubInfoParams2 from the club id and logo string and sends them through
 * OkHttpPost. A response code of 0 becomes onResponse; a nonzero code or a transport failure
 * becomes onFailure with that code.
 */
package com.telrevio.healthy.club.NetworkTask;

import com.telrevio.healthy.club.bean.EditClubInfoParams2;

public class OkHttpPostEditClubInfo2 {
    private long clubId;
    /**
     * Sent exactly as the caller supplies it; its format is up to the caller and
     * EditClubInfoParams2.
     */
    private String clubLogo;
    private EditClubInfoListner2 mEditClubInfoListner2;
    public OkHttpPostEditClubInfo2(long clubId, String clubLogo, EditClubInfoListner2 editClubInfoListner2) {
        this.clubId = clubId;
        this.clubLogo = clubLogo;
        mEditClubInfoListner2 = editClubInfoListner2;
    }

    public interface EditClubInfoListner2{
        void onFailure(int errID);
        void onResponse();
    }
    public void run(){
        EditClubInfoParams2 editClubInfoParams2 = new EditClubInfoParams2(clubId,clubLogo);
        OkHttpPost okHttpPost = new OkHttpPost("com.pelmenex.club.departmentEditInfo2",editClubInfoParams2,
                new OkHttpPost.OkHttpPostListener() {
            @Override
            public void onFailure(int errID) {
                // If no listener was given, a transport failure is dropped without any callback.
                if(mEditClubInfoListner2 != null){
                    mEditClubInfoListner2.onFailure(errID);
                }
            }

            @Override
            public void onResponse(int errID) {
                // Only code 0 means success; any other code goes to onFailure unchanged.
                if(errID == 0){
                    mEditClubInfoListner2.onResponse();
                }else {
                    mEditClubInfoListner2.onFailure(errID);
                }
            }
        });
        okHttpPost.sendPost();
    }

}
