/*
 * Presenter that downloads a club's member list through the manager and keeps the result. On
 * success it stores the response list itself, not a table read, and builds two rankings, each
 * holding the top three members by calories. It then notifies the view. On failure only the view's
 * error callback runs and the stored lists are left as they were. All three lists are single
 * instances refilled in place and returned directly by the getters.
 */
package com.telrevio.healthy.club.implement.Present;

import android.content.Context;

import com.telrevio.healthy.SQLiteTable.club.TB_ClubMemberList;
import com.telrevio.healthy.club.Interface.Manager.NoAddedClubManager;
import com.telrevio.healthy.club.Interface.View.MyClubView;
import com.telrevio.healthy.club.NetworkTask.OkHttpGetDloadClubMemberList;
import com.telrevio.healthy.club.implement.Manager.NoAddedClubManagerImpl;
import com.telrevio.healthy.util.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 暂未加入社团 P
 */
public class NoAddedClubPresentImpl {

    private final String TAG = "NoAddedClubPresentImpl";

    private Context mContext;

    private MyClubView mMyClubView;

    private NoAddedClubManager mNoAddedClubManagerImpl;

    /**
     * Stored at construction, but startDloadMemberList uses its own clubID argument instead.
     */
    private long clubID;

    /**
     * Members from the latest successful download, in response order.
     */
    private List<TB_ClubMemberList> mTB_ClubMemberList;
    /**
     * At most three members with the highest calories.
     */
    private List<TB_ClubMemberList> mTB_ClubMemberListSortAll;
    private List<TB_ClubMemberList> mTB_ClubMemberListSortDepartment;

    public NoAddedClubPresentImpl(Context context, long clubID, MyClubView myClubView) {
        mContext = context;
        this.clubID = clubID;
        mMyClubView = myClubView;
        mNoAddedClubManagerImpl = new NoAddedClubManagerImpl();

        mTB_ClubMemberList = new ArrayList<>();
        mTB_ClubMemberListSortAll = new ArrayList<>();
        mTB_ClubMemberListSortDepartment = new ArrayList<>();
    }

    public List<TB_ClubMemberList> getmTB_ClubMemberList() {
        return mTB_ClubMemberList;
    }

    public List<TB_ClubMemberList> getmTB_ClubMemberListSortAll() {
        return mTB_ClubMemberListSortAll;
    }

    public List<TB_ClubMemberList> getmTB_ClubMemberListSortDepartment() {
        return mTB_ClubMemberListSortDepartment;
    }

    /**
     * Downloads for the club passed in, which may differ from the one given to the constructor.
     */
    public void startDloadMemberList(long clubID) {
        mNoAddedClubManagerImpl.downLoadClubMemberList(clubID, mDloadClubMemberListListner);
    }

    /**
     * Replaces the stored members and rebuilds both rankings from them; resultData must be
     * non-null because ArrayList.addAll throws on null.
     */
    private void updateData(List<TB_ClubMemberList> resultData) {
        mTB_ClubMemberList.clear();
        mTB_ClubMemberList.addAll(resultData);
        sortMemberListAll();
        sortMemberListDepartment();
    }

    /**
     * Sorts a copy by calories, highest first, and keeps the top three. For example, 100, 400,
     * 250, 50 and 300 yield 400, 300, 250. Lists with fewer than two rows are copied as they are.
     */
    public void sortMemberListAll() {
        if (mTB_ClubMemberList.size() < 2) {
            mTB_ClubMemberListSortAll.clear();
            mTB_ClubMemberListSortAll.addAll(mTB_ClubMemberList);
        } else {
            List<TB_ClubMemberList> dataBuf = new ArrayList<>();
            dataBuf.addAll(mTB_ClubMemberList);
            Collections.sort(dataBuf, new Comparator<TB_ClubMemberList>() {
                @Override
                public int compare(TB_ClubMemberList t1, TB_ClubMemberList t2) {
                    return new Integer(t2.getCalories()).compareTo(t1.getCalories());
                }
            });

            int endSize = dataBuf.size();
            if (endSize > 3) endSize = 3;
            mTB_ClubMemberListSortAll.clear();
            for (int i = 0; i < endSize; i++) {
                mTB_ClubMemberListSortAll.add(dataBuf.get(i));
            }
        }
    }

    /**
     * Uses the same ordering and top-three cap as sortMemberListAll with no department filter, so
     * both lists end up with the same rows.
     */
    public void sortMemberListDepartment() {
        if (mTB_ClubMemberList.size() < 2) {
            mTB_ClubMemberListSortDepartment.clear();
            mTB_ClubMemberListSortDepartment.addAll(mTB_ClubMemberList);
        } else {
            List<TB_ClubMemberList> dataBuf = new ArrayList<>();
            dataBuf.addAll(mTB_ClubMemberList);
            Collections.sort(dataBuf, new Comparator<TB_ClubMemberList>() {
                @Override
                public int compare(TB_ClubMemberList t1, TB_ClubMemberList t2) {
                    return new Integer(t2.getCalories()).compareTo(t1.getCalories());
                }
            });

            int endSize = dataBuf.size();
            if (endSize > 3) endSize = 3;
            mTB_ClubMemberListSortDepartment.clear();
            for (int i = 0; i < endSize; i++) {
                mTB_ClubMemberListSortDepartment.add(dataBuf.get(i));
            }
        }
    }

    private OkHttpGetDloadClubMemberList.DloadClubMemberListListner mDloadClubMemberListListner = new OkHttpGetDloadClubMemberList.DloadClubMemberListListner() {
        @Override
        public void onFailure(int errID) {
            LogUtil.d(TAG, "onFailure");
            mMyClubView.onNoAddedDloadMemberListError();
        }

        @Override
        public void onResponse(List<TB_ClubMemberList> resultData) {
            // Calls size() on the response before updateData, so a null response fails here.
            LogUtil.d(TAG, "onResponse resultData.size() = " + resultData.size());
            updateData(resultData);
            mMyClubView.onNoAddedDloadMemberListSuccess();
        }
    };
}
