/*
 * Personal settings operations: refresh the user's club list and quit a club. quitClub takes an
 * Android Context and the list index idx as well as the user and club ids.
 */
package com.telrevio.healthy.club.Interface.Manager;

import android.content.Context;

import com.telrevio.healthy.club.NetworkTask.OkHttpGetDloadMyClub;
import com.telrevio.healthy.club.NetworkTask.OkHttpPostClubQuit;

public interface PersonalSetManager {
    void updateMyClubList(long uid, OkHttpGetDloadMyClub.HttpGetDloadMyClubListener httpListener);
    void quitClub(long uid,int idx,long cid,OkHttpPostClubQuit.ClubQuitListner listListner,Context context);
}
