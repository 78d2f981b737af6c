/*
 * Member list download by club id alone; unlike the version in AddedClubManager, it takes no
 * department id.
 */
package com.telrevio.healthy.club.Interface.Manager;

import com.telrevio.healthy.club.NetworkTask.OkHttpGetDloadClubMemberList;

public interface NoAddedClubManager {
    void downLoadClubMemberList(long cid,OkHttpGetDloadClubMemberList.DloadClubMemberListListner listListner);
}
