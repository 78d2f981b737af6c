/*
 * Presenter that ranks club members by calories. With type 0 it ranks the whole club; with any
 * other value it ranks only the current user's department. Rows always come from the local table
 * through ClubUtil. Network loads through the manager only trigger a reread, after which the
 * ranking for the active type is rebuilt and the view is told. Initial and pull-down loads restart
 * paging from zero. Pull-up fetches the next page only when the previous refresh added at least 20
 * rows. Each ranking list is a separate instance refilled in place, and only the one matching type
 * is rebuilt.
 */
package com.telrevio.healthy.club.implement.Present;

import android.content.Context;

import com.telrevio.healthy.SQLiteTable.club.TB_ClubMemberList;
import com.telrevio.healthy.club.Interface.Manager.MemberRankingManager;
import com.telrevio.healthy.club.Interface.View.MemberRankingView;
import com.telrevio.healthy.club.NetworkTask.OkHttpGetDloadClubMemberList;
import com.telrevio.healthy.club.implement.Manager.MemberRankingManagerImpl;
import com.telrevio.healthy.club.utils.ClubUtil;
import com.telrevio.healthy.moldel.UserConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MemberRankingPresentImpl {

    private Context mContext;
    private MemberRankingView mMemberRankingView;
    private long clubID;
    /**
     * Current user's department in this club, or -1 when the user's row was not found;
     * sortMemberListDepartment retries the lookup.
     */
    private int departmentID;
    /**
     * 0 selects the whole-club ranking and any other value the department ranking; fixed for the
     * presenter's life.
     */
    private long type;
    private MemberRankingManager mMemberRankingManager;

    /**
     * Unsorted table rows; the source for both rankings and for the paging cursor.
     */
    private List<TB_ClubMemberList> listMemberListData;
    private List<TB_ClubMemberList> listMemberRankingData;
    private List<TB_ClubMemberList> listDepartmentRankingData;

    /**
     * Paging cursor sent with pull-up requests; 0 requests the first page.
     */
    private long currentMemberID;
    /**
     * Rows gained by the latest refresh; -1 until one succeeds, so pull-up first reports no more
     * data.
     */
    private int lastCount;

    public MemberRankingPresentImpl(Context context, long clubID, long type, MemberRankingView memberRankingView) {
        mContext = context;
        this.clubID = clubID;
        this.type = type;
        mMemberRankingView = memberRankingView;
        // Looks up the current user's own row in this club to learn their department; the row may
        // not exist yet.
        TB_ClubMemberList data = ClubUtil.getTB_ClubMemberListData(clubID, UserConfig.getInstance().getNewUID());
        if(data != null){
            this.departmentID = data.getDepartmentID();
        }else{
            this.departmentID = -1;
        }

        mMemberRankingManager = new MemberRankingManagerImpl();

        listMemberListData = new ArrayList<>();
        listMemberRankingData = new ArrayList<>();
        listDepartmentRankingData = new ArrayList<>();

        currentMemberID = 0L;
        lastCount = -1;
    }

    /**
     * 从数据库加载成员数据，type 为 0 时按全部成员排名，否则按本部门排名
     */
    public void initData() {
        listMemberListData.clear();
        listMemberListData.addAll(ClubUtil.getTB_ClubMemberListData(clubID));
        if (type == 0L) {
            sortMemberListAll();
        } else {
            sortMemberListDepartment();
        }
    }

    public List<TB_ClubMemberList> getListMemberRankingData() {
        return listMemberRankingData;
    }

    public List<TB_ClubMemberList> getListDepartmentRankingData() {
        return listDepartmentRankingData;
    }

    public void startDownLoadNetWork() {
        currentMemberID = 0L;
        lastCount = -1;
        mMemberRankingManager.updateMemberListFrmNetwork(clubID, currentMemberID, mDloadClubMemberListListnerNetwork);
    }

    public void startUpdateListViewDownPull() {
        currentMemberID = 0L;
        lastCount = -1;
        mMemberRankingManager.updateMemberListFrmNetwork(clubID, currentMemberID, mDloadClubMemberListListnerDownPull);
    }

    /**
     * Uses the same 20-row page threshold as the other list presenters: growth below 20, including
     * the initial -1, ends paging without a request.
     */
    public void startUpdateListViewUpPull() {
        if (lastCount < 20) {
            mMemberRankingView.noMoreListViewData();
        } else {
            mMemberRankingManager.updateMemberListFrmNetwork(clubID, currentMemberID, mDloadClubMemberListListnerUpPull);
        }
    }

    /**
     * Ranks a copy by calories, highest first, and keeps every row. For example, 300, 500 and 100
     * become 500, 300, 100. Lists with fewer than two rows are copied as they are.
     */
    private void sortMemberListAll() {
        if (listMemberListData.size() < 2) {
            listMemberRankingData.clear();
            listMemberRankingData.addAll(listMemberListData);
        } else {
            List<TB_ClubMemberList> dataBuf = new ArrayList<>();
            dataBuf.addAll(listMemberListData);
            Collections.sort(dataBuf, new Comparator<TB_ClubMemberList>() {
                @Override
                public int compare(TB_ClubMemberList t1, TB_ClubMemberList t2) {
                    // Comparing t2 with t1 gives descending order; Collections.sort is stable, so
                    // equal calories keep table order.
                    return new Integer(t2.getCalories()).compareTo(t1.getCalories());
                }
            });

            int endSize = dataBuf.size();
            listMemberRankingData.clear();
            for (int i = 0; i < endSize; i++) {
                listMemberRankingData.add(dataBuf.get(i));
            }
        }
    }

    private void sortMemberListDepartment() {
        if (listMemberListData.size() < 2) {
            listDepartmentRankingData.clear();
            listDepartmentRankingData.addAll(listMemberListData);
        } else {
            TB_ClubMemberList data;
            // Retries the user lookup that failed at construction. If the row is still missing, it
            // returns and the previous department ranking stays.
            if (departmentID == -1) {
                data = ClubUtil.getTB_ClubMemberListData(clubID, UserConfig.getInstance().getNewUID());
                if(data == null){
                    return;
                }
                departmentID = data.getDepartmentID();
            }
            List<TB_ClubMemberList> dataBuf = new ArrayList<>();
            for (int i = 0; i < listMemberListData.size(); i++) {
                data = listMemberListData.get(i);
                // Keeps only non-null rows whose department matches the current user's.
                if (data != null && data.getDepartmentID() == departmentID) {
                    dataBuf.add(data);
                }
            }
            Collections.sort(dataBuf, new Comparator<TB_ClubMemberList>() {
                @Override
                public int compare(TB_ClubMemberList t1, TB_ClubMemberList t2) {
                    return new Integer(t2.getCalories()).compareTo(t1.getCalories());
                }
            });

            int endSize = dataBuf.size();
            listDepartmentRankingData.clear();
            for (int i = 0; i < endSize; i++) {
                listDepartmentRankingData.add(dataBuf.get(i));
            }
        }
    }

    /**
     * Takes the cursor from the last cached row before the reread, then replaces the rows and
     * rebuilds the active ranking. For example, 20 cached rows and a table of 40 set the cursor to
     * the 20th cached row's ID and the growth count to 20. With an empty cache the cursor is left
     * unchanged.
     */
    private void updateNetworkData() {
        if (!listMemberListData.isEmpty()) {
            currentMemberID = listMemberListData.get(listMemberListData.size() - 1).getMemberID();
        }
        lastCount = listMemberListData.size();
        listMemberListData.clear();
        listMemberListData.addAll(ClubUtil.getTB_ClubMemberListData(clubID));
        lastCount = listMemberListData.size() - lastCount;
        if (type == 0L) {
            sortMemberListAll();
        } else {
            sortMemberListDepartment();
        }
    }

    /**
     * The response list is ignored; updateNetworkData rereads the table, which must already hold
     * the downloaded rows.
     */
    private OkHttpGetDloadClubMemberList.DloadClubMemberListListner mDloadClubMemberListListnerNetwork = new OkHttpGetDloadClubMemberList.DloadClubMemberListListner() {
        @Override
        public void onFailure(int errID) {
            mMemberRankingView.updateListViewNetworkError();
        }

        @Override
        public void onResponse(List<TB_ClubMemberList> resultData) {
            updateNetworkData();
            mMemberRankingView.updateListViewNetworkSuccess();
        }
    };

    private OkHttpGetDloadClubMemberList.DloadClubMemberListListner mDloadClubMemberListListnerDownPull = new OkHttpGetDloadClubMemberList.DloadClubMemberListListner() {
        @Override
        public void onFailure(int errID) {
            mMemberRankingView.updateListViewDownPullError();
        }

        @Override
        public void onResponse(List<TB_ClubMemberList> resultData) {
            updateNetworkData();
            mMemberRankingView.updateListViewDownPullSuccess();
        }
    };

    private OkHttpGetDloadClubMemberList.DloadClubMemberListListner mDloadClubMemberListListnerUpPull = new OkHttpGetDloadClubMemberList.DloadClubMemberListListner() {
        @Override
        public void onFailure(int errID) {
            mMemberRankingView.loadmoreListViewUpPullError();
        }

        @Override
        public void onResponse(List<TB_ClubMemberList> resultData) {
            updateNetworkData();
            mMemberRankingView.loadmoreListViewUpPullSuccess();
        }
    };
}
