/*
 * Hands a club manager's work on join applications to network tasks: it fetches a page of pending
 * applications, agrees to one, or refuses one. Each method builds a new task from its arguments
 * and the caller's listener, then calls run() on it straight away. The class keeps no state
 * between calls, so results reach the caller only through that listener.
 */
package com.telrevio.healthy.club.implement.Manager;

import com.telrevio.healthy.club.Interface.Manager.AddApplyForManager;
import com.telrevio.healthy.club.NetworkTask.OkHttpGetApplyforList;
import com.telrevio.healthy.club.NetworkTask.OkHttpPostAddApplyForAgree;
import com.telrevio.healthy.club.NetworkTask.OkHttpPostAddApplyForRefuse;

public class AddApplyForManagerImpl implements AddApplyForManager {
    @Override
    public void updateAddApplyForList(long mClubId, long currentIndex, OkHttpGetApplyforList.ApplyforListListner applyforListListner) {
        OkHttpGetApplyforList okHttpGetApplyforList = new OkHttpGetApplyforList(mClubId,currentIndex,applyforListListner);
        okHttpGetApplyforList.run();
    }

    @Override
    public void agreeAddApplyFor(long mClubId, int mDepartmentId, long mAddedUid, OkHttpPostAddApplyForAgree.AddApplyForAgreeListner addApplyForAgreeListner) {
        // Agreeing sends a department id along with the club and the applicant's uid, while
        // refusing needs only the club and uid.
        OkHttpPostAddApplyForAgree okHttpPostAddApplyForAgree = new  OkHttpPostAddApplyForAgree(mClubId,mDepartmentId,mAddedUid,addApplyForAgreeListner);
                okHttpPostAddApplyForAgree.run();
    }

    @Override
    public void refuseAddApplyFor(long mClubId, long mAddedUid, OkHttpPostAddApplyForRefuse.AddApplyForRefuseListner addApplyForRefuseListner) {
        OkHttpPostAddApplyForRefuse okHttpPostAddApplyForRefuse = new OkHttpPostAddApplyForRefuse(mClubId,mAddedUid,addApplyForRefuseListner);
                okHttpPostAddApplyForRefuse.run();
    }
}
