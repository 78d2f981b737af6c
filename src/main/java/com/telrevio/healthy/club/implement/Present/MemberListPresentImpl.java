/*
 * Loads a club's member list page by page: listData mirrors the members cached through ClubUtil,
 * and each network answer triggers a re-read of that cache. A pull-down refresh starts from cursor
 * 0. Load-more sends the cursor taken from the last cached row, and only when the previous batch
 * count reached 20.
 */
package com.telrevio.healthy.club.implement.Present;

import android.content.Context;

import com.telrevio.healthy.SQLiteTable.club.TB_ClubMemberList;
import com.telrevio.healthy.club.Interface.Manager.MemberListManager;
import com.telrevio.healthy.club.Interface.View.MemberListView;
import com.telrevio.healthy.club.NetworkTask.OkHttpGetDloadClubMemberList;
import com.telrevio.healthy.club.implement.Manager.MemberListManagerImpl;
import com.telrevio.healthy.club.utils.ClubUtil;

import java.util.ArrayList;
import java.util.List;

public class MemberListPresentImpl {
    private Context mContext;
    private MemberListView mMemberListView;
    private MemberListManager mMemberListManager;
    private long clubID;
    /**
     * Package-visible and returned by getCacheData itself, so callers hold the live list that each
     * update clears and refills.
     */
    List<TB_ClubMemberList> listData;
    private long currentClubID;
    /**
     * Batch count that decides load-more; it is -1 until the first refresh answer, so load-more
     * before then reports no more data.
     */
    private long lastCount;

    public MemberListPresentImpl(Context context, long clubID, MemberListView memberListView) {
        mContext = context;
        mMemberListView = memberListView;
        this.clubID = clubID;
        mMemberListManager = new MemberListManagerImpl();
        listData = new ArrayList<TB_ClubMemberList>();
        currentClubID = 0;
        lastCount = -1;
    }

    public List<TB_ClubMemberList> getCacheData() {
        // Cleared and refilled in place rather than replaced, so a reference obtained earlier
        // keeps showing the current cache.
        listData.clear();

        listData.addAll(ClubUtil.getTB_ClubMemberListData(clubID));
        return listData;
    }

    private void updateNetworkData() {
        // The cursor comes from the list as it stood before the re-read; on an empty list it keeps
        // its previous value.
        if (listData.size() > 0) {
            currentClubID = listData.get(listData.size() - 1).getClubID();
        }
        lastCount = listData.size();
        getCacheData();
        // Growth after the re-read: 20 shown and 35 cached gives 15, below 20, so the next
        // load-more stops.
        lastCount = listData.size() - lastCount;
    }

    public void startUpdateMemberListDownPull() {
        currentClubID = 0;
        lastCount = -1;
        mMemberListManager.updateMemberListFrmNetwork(clubID, currentClubID, mDloadClubMemberListListnerDownPull);
    }

    private OkHttpGetDloadClubMemberList.DloadClubMemberListListner mDloadClubMemberListListnerDownPull = new OkHttpGetDloadClubMemberList.DloadClubMemberListListner() {
        @Override
        public void onFailure(int errID) {
            mMemberListView.updateListViewDownPullError();
        }

        @Override
        public void onResponse(List<TB_ClubMemberList> resultData) {
            updateNetworkData();
            // The growth just computed is overwritten with the size of the server's batch, or 0 if
            // null; with growth alone, a refresh that re-reads the rows already shown would give
            // 0.
            lastCount = resultData != null ? resultData.size() : 0;
            mMemberListView.updateListViewDownPullSuccess();
        }

    };

    public void startLoadMoreMemberListUpPull() {
        // For example, a refresh that returned 20 rows allows load-more, while one that returned
        // 12 does not.
        if (lastCount < 20) {
            mMemberListView.noMoreListViewData();
        } else {
            mMemberListManager.updateMemberListFrmNetwork(clubID, currentClubID, mDloadClubMemberListListnerUpPull);
        }
    }

    private OkHttpGetDloadClubMemberList.DloadClubMemberListListner mDloadClubMemberListListnerUpPull = new OkHttpGetDloadClubMemberList.DloadClubMemberListListner() {
        @Override
        public void onFailure(int errID) {
            mMemberListView.loadmoreListViewUpPullError();
        }

        @Override
        public void onResponse(List<TB_ClubMemberList> resultData) {
            // Unlike the pull-down listener, this keeps the growth figure from updateNetworkData
            // as the batch count.
            updateNetworkData();
            mMemberListView.loadmoreListViewUpPullSuccess();
        }

    };

}
