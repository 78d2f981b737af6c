/*
 * Updates a club's name and remark on the server. run() builds EditClubInfoParams from the stored
 * id, name and remark and sends them through OkHttpPost. A response code of 0 becomes onResponse;
 * a nonzero code or a transport failure becomes onFailure. Both text fields go out together on
 * every call.
 */
package com.telrevio.healthy.club.NetworkTask;

import com.telrevio.healthy.club.bean.EditClubInfoParams;

public class OkHttpPostEditClubInfo {
    private long clubId;
    /**
     * Passed to the params exactly as given; nothing here trims or checks them.
     */
    private String clubName;
    private String clubRemark;
    private EditClubInfoListner mEditClubInfoListner;
    public OkHttpPostEditClubInfo(long clubId, String clubName, String clubRemark, EditClubInfoListner editClubInfoListner) {
        this.clubId = clubId;
        this.clubName = clubName;
        this.clubRemark = clubRemark;
        mEditClubInfoListner = editClubInfoListner;
    }
    public interface EditClubInfoListner{
        void onFailure(int errID);
        void onResponse();
    }
    public void run(){
        EditClubInfoParams editClubInfoParams = new EditClubInfoParams(clubId,clubName,clubRemark);
        OkHttpPost okHttpPost = new OkHttpPost("social/company/update",editClubInfoParams, new OkHttpPost.OkHttpPostListener() {
            @Override
            public void onFailure(int errID) {
                // If no listener was given, a transport failure is dropped without any callback.
                if(mEditClubInfoListner != null){
                    mEditClubInfoListner.onFailure(errID);
                }
            }

            @Override
            public void onResponse(int errID) {
                // Only code 0 means success; any other code goes to onFailure unchanged.
                if(errID == 0){
                    mEditClubInfoListner.onResponse();
                }else {
                    mEditClubInfoListner.onFailure(errID);
                }
            }
        });
        okHttpPost.sendPost();
    }
}
