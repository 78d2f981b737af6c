package com.telrevio.healthy.activity.account_relating.contract;

import com.telrevio.healthy.activity.account_relating.pojo.Member;

import java.util.List;

/**
 * Contract of the family-account screens (the user's relations as host or guest, and ending one): the presenter
 * loads through the manager, which reports through Callback; the view shows through AddFamilyView.
 */
public interface addFamilyMemberContract {
    interface AddFamilyView {
        void showData(List<Member> list);

        /** A server code: 0 when the last removal went through, 10404 when there are no relations. */
        void showMsg(int type);

        void showLoading();

        void hideLoading();
    }

    interface AddFamilyMemberPresenter {
        void loadData();

        void loadGuestList();

        void deleteRelation(long uid, long relative_uid, int role, String relation);
    }

    interface Callback {
        void loadDataCallback(List<Member> list);

        void applyCallback();

        void fail(int code);
    }
}
