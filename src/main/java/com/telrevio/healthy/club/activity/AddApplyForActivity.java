/*
 * Lists the pending join applications for one club and lets the club manager agree to or refuse
 * each one. The activity builds a presenter from the intent's club id and the creator id read from
 * that club's stored row, then gets the list from the presenter and hands it to the adapter.
 * Pull-down and the automatic first refresh both ask the presenter to download. Agree first opens
 * a department picker, while refuse is sent at once behind a wait dialog. The presenter answers
 * through the view callbacks at the bottom, which only post messages so that all widget work runs
 * in updateViewHandler.
 */
package com.telrevio.healthy.club.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.club.TB_ClubAddApplyForList;
import com.telrevio.healthy.SQLiteTable.club.TB_ClubDepartmentList;
import com.telrevio.healthy.SQLiteTable.club.TB_ClubMyList;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.club.Interface.View.AddApplyForView;
import com.telrevio.healthy.club.adapter.AddApplyForAdapter;
import com.telrevio.healthy.club.implement.Present.AddApplyForPresentImpl;
import com.telrevio.healthy.club.utils.ClubUtil;
import com.telrevio.healthy.club.view.DepartmentDialog;
import com.telrevio.healthy.club.view.ProcessWaitDialog;
import com.telrevio.healthy.gps_4.eventbus.ClubUpdata;
import com.telrevio.healthy.util.LogUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

public class AddApplyForActivity extends BaseActivity implements AddApplyForView {
	
	private final String TAG = "AddApplyForActivity";
	//===============================================================================
	// List
	//===============================================================================
	private Context mContext;
	/**
	 * Taken from the presenter after it loads the local table, passed to the adapter, and emptied
	 * on every pull-down.
	 */
	private List<TB_ClubAddApplyForList> listData;
	private PullToRefreshListView listViewAddApplyFor;
	private AddApplyForAdapter mAddApplyForAdapter;
	private AddApplyForPresentImpl mAddApplyForPresentImpl;
	private long clubID;
	/**
	 * The creator UID from this club's stored row, used only as an argument to the presenter.
	 */
	private long creatorId;
	private ProcessWaitDialog mProcessWaitDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_apply_for);
		mContext = this;
		setTitleText(R.string.club_manager_add_applyfor);
		setLeftBackTo();
		// A missing extra gives Type_ClubID_Null (0), and that id is used unchanged for the lookup
		// below.
		clubID = this.getIntent().getLongExtra(Intent_Type_ClubID, Type_ClubID_Null);
		TB_ClubMyList mTB_ClubMyList = ClubUtil.getTB_ClubMyListByClubID(clubID);
		creatorId = mTB_ClubMyList.getCreatorUID();
		// Order matters: initView needs listData and the presenter from initData, and autoRefresh
		// needs the list view from initView.
		initData();
		initView();
		autoRefresh();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	private void initData() {
		mAddApplyForPresentImpl = new AddApplyForPresentImpl(mContext, clubID, creatorId, this);
		mAddApplyForPresentImpl.initDataFrmTB();
		listData = mAddApplyForPresentImpl.getAddApplyForListData();
	}
	
	private void initView() {
		listViewAddApplyFor = (PullToRefreshListView)this.findViewById(R.id.listViewAddApplyFor);
		mAddApplyForAdapter = new AddApplyForAdapter(mContext, listData, mAddApplyForAdapterListener);
		listViewAddApplyFor.setAdapter(mAddApplyForAdapter);
		// Only the header pull is enabled, so the library never calls onPullUpToRefresh here.
		listViewAddApplyFor.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		final ILoadingLayout startLabels = listViewAddApplyFor.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel(getString(R.string.club_pulltorefesh_down_load_more));
		startLabels.setRefreshingLabel(getString(R.string.club_pulltorefesh_loading));
		startLabels.setReleaseLabel(getString(R.string.club_pulltorefesh_let_go_refesh));
		listViewAddApplyFor.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Clearing the rows and redrawing before the download starts keeps stale rows off
				// screen; the success callback redraws again once the presenter has data.
				listData.clear();
				mAddApplyForAdapter.notifyDataSetChanged();
				mAddApplyForPresentImpl.startDownLoadDataDownPull();
			}
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

			}
		});
	}
	
	private void autoRefresh() {
		// setRefreshing only shows the header: this pull-to-refresh library calls the pull-down
		// listener on a user's pull alone, so the first download is started here.
		listViewAddApplyFor.setRefreshing(true);
		mAddApplyForPresentImpl.startDownLoadDataDownPull();
	}
	
	public static final String Intent_Type_ClubID = "clubid";
	public static final int Type_ClubID_Null = 0;
	
	private final int Msg_UpdateView_Network_Err = 0;
	private final int Msg_UpadateView_PullList_RefreshComplete = 1;
	private final int Msg_UpdateView_PullList_Update = 2;
	private final int Msg_UpdateView_DepartmentDlg_Hide = 3;
	private final int Msg_UpdateView_Toast_Agree_Success = 4;
	private final int Msg_UpdateView_Toast_Agree_Error = 5;
	private final int Msg_UpdateView_Toast_Refuse_Success = 6;
	private final int Msg_UpdateView_Toast_Refuse_Error = 7;
	private final int Msg_UpdateView_WaitDlg_Hide = 8;
	
	/**
	 * A Handler built with no Looper argument uses the looper of the thread that creates the
	 * activity, so the callbacks below can come from any thread. Messages sent from one thread are
	 * handled in the order they were sent.
	 */
	private Handler updateViewHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// Sent after every download error, not only network failures.
			case Msg_UpdateView_Network_Err:
				Toast.makeText(mContext, "没有任何申请信息!", Toast.LENGTH_SHORT).show();
				break;
			case Msg_UpadateView_PullList_RefreshComplete:
				listViewAddApplyFor.onRefreshComplete();
				break;
			case Msg_UpdateView_PullList_Update:
				mAddApplyForAdapter.notifyDataSetChanged();
				break;
			case Msg_UpdateView_DepartmentDlg_Hide:
				hideDepartmentDialog();
				break;
			case Msg_UpdateView_Toast_Agree_Success:
				Toast.makeText(mContext, R.string.club_manager_add_applyfor_agree_success, Toast.LENGTH_SHORT).show();
				// Dismisses the department dialog that is still open from the agree step.
				mDepartmentDialog.dismiss();
				break;
			case Msg_UpdateView_Toast_Agree_Error:
				Toast.makeText(mContext, R.string.club_manager_add_applyfor_agree_err, Toast.LENGTH_SHORT).show();
				mDepartmentDialog.dismiss();
				break;
			case Msg_UpdateView_Toast_Refuse_Success:
				Toast.makeText(mContext, R.string.club_manager_add_applyfor_refuse_success, Toast.LENGTH_SHORT).show();
				break;
			case Msg_UpdateView_Toast_Refuse_Error:
				Toast.makeText(mContext, R.string.club_manager_add_applyfor_refuse_err, Toast.LENGTH_SHORT).show();
				break;
			case Msg_UpdateView_WaitDlg_Hide:
				hideProcessWaitDialog();
				break;
			}
		}
	};
	
	/**
	 * Agree waits until a department is chosen before it sends anything, while refuse goes to the
	 * presenter straight away.
	 */
	private AddApplyForAdapter.AddApplyForAdapterListener mAddApplyForAdapterListener = new AddApplyForAdapter.AddApplyForAdapterListener() {
		@Override
		public void agree(long memberID) {
			LogUtil.d(TAG, "agree memberID = " + memberID);
			// Kept in a field because onSave only receives the department id; a second agree
			// before saving replaces it.
			oprateMemberID = memberID;
			showDepartmentDialog();
		}
		@Override
		public void refuse(long memberID) {
			LogUtil.d(TAG, "refuse memberID = " + memberID);
			showProcessWaitDialog(mContext.getString(R.string.club_waitdlg_text_sending));
			mAddApplyForPresentImpl.startRefuseAddApplyFor(memberID);
		}
	};
	
	//===============================================================================
	// WaitDlg
	//===============================================================================
	private void showProcessWaitDialog(String text) {
		// Each call creates a new dialog, and hideProcessWaitDialog dismisses only the latest one.
		mProcessWaitDialog = new ProcessWaitDialog(mContext, text);
		mProcessWaitDialog.show();
	}
	
	private void hideProcessWaitDialog() {
		if (mProcessWaitDialog != null && mProcessWaitDialog.isShowing()) {
			mProcessWaitDialog.dismiss();
		}
	}
	
	//===============================================================================
	// Dialog
	//===============================================================================
	private DepartmentDialog mDepartmentDialog;
	private List<TB_ClubDepartmentList> mTB_ClubDepartmentList;
	private long oprateMemberID;
	
	private void showDepartmentDialog() {
		// Departments are read again from storage for this club every time the dialog opens.
		mTB_ClubDepartmentList = ClubUtil.getTB_ClubDepartmentListData(clubID);
		// -1: no department preselected
		mDepartmentDialog = new DepartmentDialog(mContext, mTB_ClubDepartmentList, -1, mDepartmentDialogListener);
		mDepartmentDialog.show();
	}
	
	private void hideDepartmentDialog() {
		if (mDepartmentDialog != null && mDepartmentDialog.isShowing()) {
			mDepartmentDialog.dismiss();
		}
	}
	
	private DepartmentDialog.DepartmentDialogListener mDepartmentDialogListener = new DepartmentDialog.DepartmentDialogListener() {
		@Override
		public void onSave(int checkDepartmentID) {
			LogUtil.d(TAG, "DepartmentDialogListener checkDepartmentID = " + checkDepartmentID);
			// The dialog stays open while the request runs; the agree callbacks dismiss it through
			// the handler.
			mAddApplyForPresentImpl.startAgreeAddApplyFor(checkDepartmentID, oprateMemberID);
		}
	};
	
	//===============================================================================
	// Interface
	//===============================================================================
	@Override
	public void onUpdateDataDownPullSuccess() {
		// Ends the refresh spinner first, then redraws the adapter with the downloaded rows.
		updateViewHandler.sendEmptyMessage(Msg_UpadateView_PullList_RefreshComplete);
		updateViewHandler.sendEmptyMessage(Msg_UpdateView_PullList_Update);
	}
	
	@Override
	public void onUpdateDataDownPullError(int errId) {
		// For error code 10404 this club's stored application rows are deleted; any other code
		// leaves them as they are.
		if (errId == 10404) {
			ClubUtil.deleteAllTB_ClubAddApplyForList(clubID);
		}
		updateViewHandler.sendEmptyMessage(Msg_UpadateView_PullList_RefreshComplete);
		updateViewHandler.sendEmptyMessage(Msg_UpdateView_Network_Err);
	}
	
	@Override
	public void onAddApplyForAgreeSuccess() {
		updateViewHandler.sendEmptyMessage(Msg_UpdateView_DepartmentDlg_Hide);
		updateViewHandler.sendEmptyMessage(Msg_UpdateView_PullList_Update);
		updateViewHandler.sendEmptyMessage(Msg_UpdateView_Toast_Agree_Success);
		// Subscribers are told that membership changed so they can reload; refusing posts no such
		// event.
		EventBus.getDefault().post(new ClubUpdata(ClubUpdata.MEMBER_CHANGE));
	}
	
	@Override
	public void onAddApplyForAgreeError() {
		updateViewHandler.sendEmptyMessage(Msg_UpdateView_DepartmentDlg_Hide);
		updateViewHandler.sendEmptyMessage(Msg_UpdateView_Toast_Agree_Error);
	}
	
	@Override
	public void onAddApplyForRefuseSuccess() {
		updateViewHandler.sendEmptyMessage(Msg_UpdateView_WaitDlg_Hide);
		updateViewHandler.sendEmptyMessage(Msg_UpdateView_PullList_Update);
		updateViewHandler.sendEmptyMessage(Msg_UpdateView_Toast_Refuse_Success);
	}
	
	@Override
	public void onAddApplyForRefuseError() {
		updateViewHandler.sendEmptyMessage(Msg_UpdateView_WaitDlg_Hide);
		updateViewHandler.sendEmptyMessage(Msg_UpdateView_Toast_Refuse_Error);
	}
}
