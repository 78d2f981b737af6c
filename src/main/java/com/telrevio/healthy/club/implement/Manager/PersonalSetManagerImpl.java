/*
 * Handles personal club settings: leaving a club and refreshing the user's club list. Each method
 * builds one network task, runs it, and reports through the listener it was given.
 */
package com.telrevio.healthy.club.implement.Manager;

import android.content.Context;

import com.telrevio.healthy.club.Interface.Manager.PersonalSetManager;
import com.telrevio.healthy.club.NetworkTask.OkHttpGetDloadMyClub;
import com.telrevio.healthy.club.NetworkTask.OkHttpPostClubQuit;
import com.telrevio.healthy.moldel.UserConfig;

public class PersonalSetManagerImpl implements PersonalSetManager {

     @Override
    public void quitClub(long clubID, int departmentID, long uid, OkHttpPostClubQuit.ClubQuitListner clubQuitListner,Context mContext) {
        // The user id sent is read from UserConfig.getInstance().getNewUID() at call time, and the
        // given Context is passed on to the task.
        OkHttpPostClubQuit postReq = new OkHttpPostClubQuit(clubID,departmentID, UserConfig.getInstance().getNewUID(),clubQuitListner,mContext);
                postReq.run();
    }

    @Override
    public void updateMyClubList(long uid, OkHttpGetDloadMyClub.HttpGetDloadMyClubListener httpGetDloadMyClubListener) {
        OkHttpGetDloadMyClub okHttpGetDloadMyClub = new OkHttpGetDloadMyClub(uid,httpGetDloadMyClubListener);
                okHttpGetDloadMyClub.run();
    }
}
