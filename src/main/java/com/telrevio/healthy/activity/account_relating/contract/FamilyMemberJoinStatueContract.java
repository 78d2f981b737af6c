/*
 * Declares the contract for answering a family join request: a presenter takes agree, refuse,
 * apply and remark actions for a family uid and a user uid, a view toggles progress and shows a
 * return code, and a callback reports each outcome or a failure code.
 */
package com.telrevio.healthy.activity.account_relating.contract;

import com.telrevio.healthy.network.reqpojo.RelationRemark;

public interface FamilyMemberJoinStatueContract {

    interface JoinStatuePresenter{
        void agree(long familyUid,long uid);

        void refuse(long familyUid, long uid);

        void apply(long familyUid, long uid);

        void remark(RelationRemark remarkRequest, String remark);
    }

    interface JoinStatueView{
        void dismissProgressBar();
        void showProgressBar();
        void showMsg(int retCode);
    }

    interface SyncCallback{
        void applyCallback();

        void addSuccess();

        void refuseSuccess();

        void remarkSeccess();
        void fail(int retCode);
    }
}
