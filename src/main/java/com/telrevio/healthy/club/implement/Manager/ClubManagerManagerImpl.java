/*
 * Changes a club's name and introduction without touching its logo, by building one post task from
 * the club id, the new texts and the listener and running it. The outcome comes back only through
 * the listener.
 */
package com.telrevio.healthy.club.implement.Manager;

import com.telrevio.healthy.club.Interface.Manager.ClubManagerManager;
import com.telrevio.healthy.club.NetworkTask.OkHttpPostEditClubInfo;

public class ClubManagerManagerImpl implements ClubManagerManager {

    @Override
    public void editDepartmentInfoNoLogo(long mClubId, String clubName, String clubIntroduce, OkHttpPostEditClubInfo.EditClubInfoListner editClubInfoListner) {
        OkHttpPostEditClubInfo okHttpPostEditClubInfo = new OkHttpPostEditClubInfo(mClubId,clubName,clubIntroduce,editClubInfoListner);
        okHttpPostEditClubInfo.run();
    }
}
