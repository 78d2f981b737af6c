/*
 * One operation that edits a department's name and intro without a logo and reports through an
 * EditClubInfo listener.
 */
package com.telrevio.healthy.club.Interface.Manager;

import com.telrevio.healthy.club.NetworkTask.OkHttpPostEditClubInfo;

public interface ClubManagerManager {
    void editDepartmentInfoNoLogo(long clubID,String depName,String depIntro,OkHttpPostEditClubInfo.EditClubInfoListner listener);
}
