/*
 * Loads the member list of a club the user has not joined. It passes false as the flag, unlike the
 * other member-list callers, and always starts from index 0.
 */
package com.telrevio.healthy.club.implement.Manager;

import com.telrevio.healthy.club.Interface.Manager.NoAddedClubManager;
import com.telrevio.healthy.club.NetworkTask.OkHttpGetDloadClubMemberList;

public class NoAddedClubManagerImpl implements NoAddedClubManager {

    @Override
    public void downLoadClubMemberList(long clubID, OkHttpGetDloadClubMemberList.DloadClubMemberListListner dloadClubMemberListListner) {
        OkHttpGetDloadClubMemberList okHttpGetDloadClubMemberList = new OkHttpGetDloadClubMemberList(false, clubID,0,dloadClubMemberListListner);
        okHttpGetDloadClubMemberList.run();
    }

}
