/*
 * Presenter for personal club settings that passes quit and my-club-list refresh requests to
 * PersonalSetManagerImpl. Two listeners send each outcome back to the view, with the error ID on
 * failure.
 */
package com.telrevio.healthy.club.implement.Present;

import android.content.Context;

import com.telrevio.healthy.club.Interface.View.PersonalSetView;
import com.telrevio.healthy.club.NetworkTask.OkHttpGetDloadMyClub;
import com.telrevio.healthy.club.NetworkTask.OkHttpPostClubQuit;
import com.telrevio.healthy.club.implement.Manager.PersonalSetManagerImpl;
import com.telrevio.healthy.moldel.UserConfig;

/**
 * 个人设置P
 */
public class PersonalSetPresentImpl {

    private Context mContext;

    private PersonalSetView mPersonalSetView;

    private PersonalSetManagerImpl mPersonalSetManagerImpl;

    public PersonalSetPresentImpl(Context context, PersonalSetView personalSetView) {
        mContext = context;
        mPersonalSetView = personalSetView;
        mPersonalSetManagerImpl = new PersonalSetManagerImpl();
    }

    /**
     * Adds the current user's UID from UserConfig and hands the context to the manager along with
     * the listener.
     */
    public void quitClub(long clubId, int departmentId) {
        mPersonalSetManagerImpl.quitClub(clubId, departmentId, UserConfig.getInstance().getNewUID(), mClubQuitListner, mContext);
    }

    /**
     * The listener receives no data, so the view learns only of success or an error ID.
     */
    public void startUpdateMyClubList(long clubId) {
        mPersonalSetManagerImpl.updateMyClubList(clubId, mHttpGetDloadMyClubListener);
    }


    /**
     * Passes the error ID through to the view so it can react to the specific failure.
     */
    private OkHttpPostClubQuit.ClubQuitListner mClubQuitListner = new OkHttpPostClubQuit.ClubQuitListner() {
        @Override
        public void onFailure(int errID) {
            mPersonalSetView.onQuitFail(errID);
        }

        @Override
        public void onResponse() {
            mPersonalSetView.onQuitSuccess();
        }
    };

    private OkHttpGetDloadMyClub.HttpGetDloadMyClubListener mHttpGetDloadMyClubListener = new OkHttpGetDloadMyClub.HttpGetDloadMyClubListener() {
        @Override
        public void onFailure(int errID) {
            mPersonalSetView.onUpdateMyClubListError(errID);
        }

        @Override
        public void onResponse() {
            mPersonalSetView.onUpdateMyClubListSuccess();
        }
    };
}
