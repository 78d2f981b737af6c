/*
 * Presenter for a club's pending join requests: it holds request rows read from the local table
 * through ClubUtil, refreshes them from the server, and sends agree or refuse decisions through an
 * AddApplyForManagerImpl. Each network call is paired with its own listener field. On success the
 * listener rereads the table into listData and then notifies the AddApplyForView; on failure only
 * the view is told. Agree and refuse share memberIDBuf, which carries the member uid from the
 * start call to the callback that deletes that member's row.
 */
package com.telrevio.healthy.club.implement.Present;

import android.content.Context;

import com.telrevio.healthy.SQLiteTable.club.TB_ClubAddApplyForList;
import com.telrevio.healthy.club.Interface.Manager.AddApplyForManager;
import com.telrevio.healthy.club.Interface.View.AddApplyForView;
import com.telrevio.healthy.club.NetworkTask.OkHttpGetApplyforList;
import com.telrevio.healthy.club.NetworkTask.OkHttpPostAddApplyForAgree;
import com.telrevio.healthy.club.NetworkTask.OkHttpPostAddApplyForRefuse;
import com.telrevio.healthy.club.implement.Manager.AddApplyForManagerImpl;
import com.telrevio.healthy.club.utils.ClubUtil;

import java.util.ArrayList;
import java.util.List;

public class AddApplyForPresentImpl {
    private Context mContext;
    private AddApplyForView mAddApplyForView;
    private AddApplyForManager mAddApplyForManagerImpl;
    /**
     * Rows shown by the view. updateData clears and refills this list in place, so a reference
     * from getAddApplyForListData stays current until initDataFrmTB swaps in a new list.
     */
    private List<TB_ClubAddApplyForList> listData;
    private long clubID;
    private long creatorId;
    /**
     * Uid of the most recent agree or refuse request. Only one value is kept, so a callback
     * deletes the row of whichever request was started last.
     */
    private long memberIDBuf;

    public AddApplyForPresentImpl(Context context, long clubID, long creatorId, AddApplyForView addApplyForView) {
        this.mContext = context;
        this.mAddApplyForView = addApplyForView;
        this.clubID = clubID;
        this.creatorId = creatorId;
        listData = new ArrayList<TB_ClubAddApplyForList>();
        mAddApplyForManagerImpl = new AddApplyForManagerImpl();
    }

    /**
     * Replaces listData with the list ClubUtil returns rather than refilling it; later updateData
     * calls refill this new list.
     */
    public void initDataFrmTB() {
        listData = ClubUtil.getTB_ClubAddApplyForList(clubID);
    }

    public List<TB_ClubAddApplyForList> getAddApplyForListData() {
        return listData;
    }

    /**
     * Clears and refills rather than reassigning, so the list object the view holds stays the
     * same.
     */
    private void updateData() {
        listData.clear();
        listData.addAll(ClubUtil.getTB_ClubAddApplyForList(clubID));
    }

    ////////////////////////////////////////////////////////////////下拉更新数据
    public void startDownLoadDataDownPull() {
        // On success the listener rereads the table for clubID rather than using any response
        // data.
        mAddApplyForManagerImpl.updateAddApplyForList(clubID, creatorId, mApplyforListListnerDownPull);
    }

    private OkHttpGetApplyforList.ApplyforListListner mApplyforListListnerDownPull = new OkHttpGetApplyforList.ApplyforListListner() {
        @Override
        public void onFailure(int errID) {
            mAddApplyForView.onUpdateDataDownPullError(errID);
        }

        @Override
        public void onResponse() {
            updateData();
            mAddApplyForView.onUpdateDataDownPullSuccess();
        }
    };

    ////////////////////////////////////////////////////////////////同意某个申请
    public void startAgreeAddApplyFor(int departmentId, long memberUid) {
        memberIDBuf = memberUid;
        mAddApplyForManagerImpl.agreeAddApplyFor(clubID, departmentId, memberUid, mAddApplyForAgreeListner);
    }

    private OkHttpPostAddApplyForAgree.AddApplyForAgreeListner mAddApplyForAgreeListner = new OkHttpPostAddApplyForAgree.AddApplyForAgreeListner() {
        @Override
        public void onFailure(int errID) {
            mAddApplyForView.onAddApplyForAgreeError();
        }

        @Override
        public void onResponse() {
            // Deletes the handled row before updateData, so the refreshed list no longer shows the
            // request. Reading first would keep it in the list.
            ClubUtil.deleteTB_ClubAddApplyForListByApplyID(clubID, memberIDBuf);
            updateData();
            mAddApplyForView.onAddApplyForAgreeSuccess();
        }
    };

    ////////////////////////////////////////////////////////////////拒绝某个申请
    public void startRefuseAddApplyFor(long memberUid) {
        memberIDBuf = memberUid;
        mAddApplyForManagerImpl.refuseAddApplyFor(clubID, memberUid, mAddApplyForRefuseListner);
    }

    private OkHttpPostAddApplyForRefuse.AddApplyForRefuseListner mAddApplyForRefuseListner = new OkHttpPostAddApplyForRefuse.AddApplyForRefuseListner() {
        @Override
        public void onFailure(int errID) {
            mAddApplyForView.onAddApplyForRefuseError();
        }

        @Override
        public void onResponse() {
            ClubUtil.deleteTB_ClubAddApplyForListByApplyID(clubID, memberIDBuf);
            updateData();
            mAddApplyForView.onAddApplyForRefuseSuccess();
        }
    };

}
