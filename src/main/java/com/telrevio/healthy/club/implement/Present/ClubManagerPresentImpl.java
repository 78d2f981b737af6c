/*
 * Saves a club's name and remark through a ClubManagerManagerImpl. It shows the view's wait dialog
 * first, then the listener reports success or error to the ClubManagerView.
 */
package com.telrevio.healthy.club.implement.Present;

import android.content.Context;

import com.telrevio.healthy.club.Interface.View.ClubManagerView;
import com.telrevio.healthy.club.NetworkTask.OkHttpPostEditClubInfo;
import com.telrevio.healthy.club.implement.Manager.ClubManagerManagerImpl;

/**
 * 俱乐部信息管理的presenter
 */
public class ClubManagerPresentImpl {
    private Context mContext;
    private ClubManagerView mClubManagerView;
    private ClubManagerManagerImpl mClubManagerManagerImpl;

    public ClubManagerPresentImpl(Context context, ClubManagerView clubManagerView) {
        this.mContext = context;
        this.mClubManagerView = clubManagerView;
        mClubManagerManagerImpl = new ClubManagerManagerImpl();
    }

    ////////////////////////////////////////////////////////////////俱乐部信息保存
    public void saveClubInfo(long clubId, String clubName, String clubRemark) {
        mClubManagerView.onSaveInfoShowWaitDialog();
        // The club id, name and remark go through the manager's editDepartmentInfoNoLogo call, so
        // no logo is sent with this save.
        mClubManagerManagerImpl.editDepartmentInfoNoLogo(clubId, clubName, clubRemark, mEditClubInfoListner);
    }

    private OkHttpPostEditClubInfo.EditClubInfoListner mEditClubInfoListner = new OkHttpPostEditClubInfo.EditClubInfoListner() {
        @Override
        public void onFailure(int errID) {
            // The errID is not passed on, so the view only learns that the save failed.
            mClubManagerView.onSaveInfoError();
        }

        @Override
        public void onResponse() {
            mClubManagerView.onSaveInfoSuccess();
        }
    };

}
