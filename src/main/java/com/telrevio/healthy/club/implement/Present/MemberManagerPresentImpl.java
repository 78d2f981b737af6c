/*
 * Presenter that keeps one club's member list in step with the server and reports each outcome to
 * the view. Each load goes through the manager with one of three listeners: auto-load, pull-down
 * or pull-up. On success the listener rereads the local member table through ClubUtil and ignores
 * the list it was handed. It then updates the paging cursor and growth count and calls the
 * matching view method. Auto-load and pull-down restart from the first page. Pull-up asks for more
 * only when the previous refresh added at least 20 rows.
 */
package com.telrevio.healthy.club.implement.Present;

import android.content.Context;

import com.telrevio.healthy.SQLiteTable.club.TB_ClubMemberList;
import com.telrevio.healthy.club.Interface.Manager.MemberManagerManager;
import com.telrevio.healthy.club.Interface.View.MemberManagerView;
import com.telrevio.healthy.club.NetworkTask.OkHttpGetDloadClubMemberList;
import com.telrevio.healthy.club.NetworkTask.OkHttpPostDeleteMember;
import com.telrevio.healthy.club.NetworkTask.OkHttpPostDepartmentMoveMember;
import com.telrevio.healthy.club.implement.Manager.MemberManagerManagerImpl;
import com.telrevio.healthy.club.utils.ClubUtil;
import com.telrevio.healthy.util.LogUtil;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class MemberManagerPresentImpl {

    private final String TAG = "MemberManagerPresentImpl";

    private Context mContext;

    private MemberManagerView mMemberManagerView;

    private MemberManagerManager mMemberManagerManager;

    /**
     * Club whose members are loaded; passed to every manager call and every table read.
     */
    private long clubID;
    /**
     * One list instance returned by both getters and refilled in place, so a caller holding it
     * sees each refresh.
     */
    private List<TB_ClubMemberList> mTB_ClubMemberList;
    /**
     * Paging cursor: the member ID of the last table row after a refresh, or 0 to request the
     * first page.
     */
    private long currentClubID;
    /**
     * Rows gained by the latest refresh; -1 until one succeeds, which makes pull-up report no more
     * data.
     */
    private long lastCount;

    public MemberManagerPresentImpl(Context context, long clubID, MemberManagerView memberManagerView) {
        mContext = context;
        this.clubID = clubID;
        mMemberManagerView = memberManagerView;
        mMemberManagerManager = new MemberManagerManagerImpl();

        mTB_ClubMemberList = new ArrayList<>();
        currentClubID = 0L;
        lastCount = -1L;
    }

    /**
     * Resets the cursor and growth count so the load starts from the first page; the result
     * arrives through the auto-load listener.
     */
    public void startUpdateMemberListFrmNetwork() {
        currentClubID = 0L;
        lastCount = -1L;
        mMemberManagerManager.updateMemberListFrmNetwork(clubID, currentClubID, mDloadClubMemberListListnerAuto);
    }

    public List<TB_ClubMemberList> getMemberList() {
        return mTB_ClubMemberList;
    }

    /**
     * Reads the table synchronously; if it returns null the previous contents are kept and still
     * returned.
     */
    public List<TB_ClubMemberList> getMemberListFrmTB() {
        List<TB_ClubMemberList> data = ClubUtil.getTB_ClubMemberListData(clubID);
        if (data != null) {
            mTB_ClubMemberList.clear();
            mTB_ClubMemberList.addAll(data);
        }
        return mTB_ClubMemberList;
    }

    /**
     * Same reset as the auto-load start, but the outcome is reported through the pull-down view
     * callbacks.
     */
    public void startDownPullUpdateData() {
        currentClubID = 0L;
        lastCount = -1L;
        mMemberManagerManager.updateMemberListFrmNetwork(clubID, currentClubID, mDloadClubMemberListListnerDnPull);
    }

    public void startUpPullDLoadData() {
        // Fewer than 20 new rows means the last page was reached: e.g. a list that grew from 20 to
        // 35 gives 15, so no request is sent. The initial -1 also lands here.
        if (lastCount < 20L) {
            mMemberManagerView.upPullDLoadData_NoMoreData();
        } else {
            mMemberManagerManager.updateMemberListFrmNetwork(clubID, currentClubID, mDloadClubMemberListListnerUpPull);
        }
    }

    /**
     * Only the outcome reaches the view; the cached list is not refreshed here.
     */
    public void startDeleteMember(long memberUid, int departmentId) {
        mMemberManagerManager.deleteMember(clubID, memberUid, departmentId, mDeleteMemberListner);
    }

    /**
     * Recomputes paging from the table, not from the network response. For example, 20 cached rows
     * and a table now holding 40 give a growth count of 20, so the next pull-up is allowed. A null
     * or empty table leaves the list, cursor and count unchanged.
     */
    private void updateNetworkData() {
        List<TB_ClubMemberList> data = ClubUtil.getTB_ClubMemberListData(clubID);
        if (data != null && data.size() > 0) {
            // The cursor comes from the table's last row, which is the row the next page continues
            // after.
            currentClubID = data.get(data.size() - 1).getMemberID();
            lastCount = mTB_ClubMemberList.size();
            mTB_ClubMemberList.clear();
            mTB_ClubMemberList.addAll(data);
            lastCount = mTB_ClubMemberList.size() - lastCount;
        }

    }

    /**
     * Relies on the table having been written before onResponse runs, since updateNetworkData
     * reads the table.
     */
    private OkHttpGetDloadClubMemberList.DloadClubMemberListListner mDloadClubMemberListListnerAuto = new OkHttpGetDloadClubMemberList.DloadClubMemberListListner() {
        @Override
        public void onFailure(int errID) {
            LogUtil.d(TAG, "Auto onFailure");
            mMemberManagerView.updateMemberListFrmNetwork_Error();
        }

        @Override
        public void onResponse(List<TB_ClubMemberList> resultData) {
            LogUtil.d(TAG, "Auto onResponse");
            updateNetworkData();
            mMemberManagerView.updateMemberListFrmNetwork_Success();
        }
    };

    private OkHttpGetDloadClubMemberList.DloadClubMemberListListner mDloadClubMemberListListnerDnPull = new OkHttpGetDloadClubMemberList.DloadClubMemberListListner() {
        @Override
        public void onFailure(int errID) {
            LogUtil.d(TAG, "DnPull onFailure");
            mMemberManagerView.downPullUpdateData_Error();
        }

        @Override
        public void onResponse(List<TB_ClubMemberList> resultData) {
            LogUtil.d(TAG, "DnPull onResponse");
            updateNetworkData();
            mMemberManagerView.downPullUpdateData_Success();
        }
    };

    private OkHttpGetDloadClubMemberList.DloadClubMemberListListner mDloadClubMemberListListnerUpPull = new OkHttpGetDloadClubMemberList.DloadClubMemberListListner() {
        @Override
        public void onFailure(int errID) {
            LogUtil.d(TAG, "UpPull onFailure");
            mMemberManagerView.upPullDLoadData_Error();
        }

        @Override
        public void onResponse(List<TB_ClubMemberList> resultData) {
            LogUtil.d(TAG, "UpPull onResponse");
            updateNetworkData();
            mMemberManagerView.upPullDLoadData_Success();
        }
    };

    /**
     * Maps a department-move outcome to the view's editMemberDepartment callbacks.
     */
    private OkHttpPostDepartmentMoveMember.DepartmentMoveMemberListner mDepartmentMoveMemberListner = new OkHttpPostDepartmentMoveMember.DepartmentMoveMemberListner() {
        @Override
        public void onFailure(int errID) {
            mMemberManagerView.editMemberDepartment_Error();
        }

        @Override
        public void onResponse() {
            mMemberManagerView.editMemberDepartment_Success();
        }
    };

    /**
     * Reports the delete outcome to the view and logs it; the error ID is not passed on.
     */
    private OkHttpPostDeleteMember.DeleteMemberListner mDeleteMemberListner = new OkHttpPostDeleteMember.DeleteMemberListner() {
        @Override
        public void onFailure(int errID) {
            mMemberManagerView.deleteMember_Error();
            KLog.e("删除失败");
        }

        @Override
        public void onResponse() {
            mMemberManagerView.deleteMember_Success();
            KLog.e("删除成功");
        }
    };


}
