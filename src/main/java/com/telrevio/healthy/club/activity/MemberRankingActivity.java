/*
 * Shows a club ranking in a pull-to-refresh list, either of members or of departments, chosen by
 * the ranking type in the launching intent. A presenter built in initData supplies the row lists,
 * fetches data and reports results through the MemberRankingView callbacks below. Each callback
 * only posts messages to updateViewHandler, which stops the refresh spinner, notifies the adapter
 * or shows a toast. The call order in onCreate matters: initData must pick the lists before
 * initView hands them to the adapter, and initView must find the list view before
 * startDownLoadNetworkData uses it.
 */
package com.telrevio.healthy.club.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.club.TB_ClubMemberList;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.club.Interface.View.MemberRankingView;
import com.telrevio.healthy.club.adapter.MemberRankingAdapter;
import com.telrevio.healthy.club.implement.Present.MemberRankingPresentImpl;
import com.telrevio.healthy.club.utils.PortraitUtil;

import java.util.List;

public class MemberRankingActivity extends BaseActivity implements MemberRankingView {
	
	private PullToRefreshListView mPullToRefreshListView;
	private Context mContext;
	private MemberRankingAdapter mMemberRankingAdapter;
	
	/**
	 * Exactly one of these two lists is set by initData, depending on type; the other stays null.
	 */
	private List<TB_ClubMemberList> listMemberRankingData, listDepartmentRankingData;
	private boolean isStartDownLoadNetworkData = false;
	
	/**
	 * Intent extra keys read as longs in onCreate; a missing extra yields 0.
	 */
	public static final String Intent_Club_ID = "clubid";
	public static final String Intent_Ranking_Type = "rankingtype"; 
	private long clubID;
	/**
	 * 0 selects the member ranking; any other value selects the department ranking.
	 */
	private long type;
	
	private MemberRankingPresentImpl mMemberRankingPresentImpl;
	
	// updateviewHandler
	private final int Msg_UpdateView_ListView_RefreshComplete = 0; 
	private final int Msg_UpdateView_ListView_Update = 1;
	private final int Msg_UpdateView_Toast_NoMoreData = 2;
	private final int Msg_UpdateView_Toast_ErrNetwork = 3;
	/**
	 * Created with the no-argument constructor while the activity is constructed, so it is bound
	 * to that thread's looper, and every view update below runs there regardless of which thread
	 * calls the callbacks.
	 */
	private Handler updateViewHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case Msg_UpdateView_ListView_RefreshComplete:
				mPullToRefreshListView.onRefreshComplete();
				break;
			case Msg_UpdateView_ListView_Update:
				updateListView();
				break;
			// Also ends the refresh, because onPullUpToRefresh sends this message directly without
			// a separate completion message.
			case Msg_UpdateView_Toast_NoMoreData:
				mPullToRefreshListView.onRefreshComplete();
				Toast.makeText(mContext, getString(R.string.club_msg_toast_no_more_data), Toast.LENGTH_SHORT).show();
				break;
			// Does not end the refresh itself, so senders queue a refresh-complete message first.
			case Msg_UpdateView_Toast_ErrNetwork:
				Toast.makeText(mContext, getString(R.string.club_msg_toast_err_network), Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
		}
	};
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_member_ranking);
		mContext = this;
		setTitleText(R.string.club_ranking);
		setLeftBackTo();
		
		Intent intent = getIntent();
		clubID = intent.getLongExtra(Intent_Club_ID, 0);
		// With no extra, type is 0 and the member ranking is shown.
		type = intent.getLongExtra(Intent_Ranking_Type, 0);
		
		initData();
		initView();
		startDownLoadNetworkData();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	private void initData() {
		mMemberRankingPresentImpl = new MemberRankingPresentImpl(mContext, clubID, type, this);
		mMemberRankingPresentImpl.initData();
		if (type == 0) {
			listMemberRankingData = mMemberRankingPresentImpl.getListMemberRankingData();
			listDepartmentRankingData = null;
		} else {
			listMemberRankingData = null;
			listDepartmentRankingData = mMemberRankingPresentImpl.getListDepartmentRankingData();
		}
	}
	
	private void initView() {
		mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.listMemberRanking);
		// The adapter receives both lists plus type, so it must read only the non-null one.
		mMemberRankingAdapter = new MemberRankingAdapter(this, type, listMemberRankingData, listDepartmentRankingData);
		mPullToRefreshListView.setAdapter(mMemberRankingAdapter);
		// BOTH enables the header pull-down and the footer pull-up, each with its own labels set
		// below.
		mPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		// The flags select the header only here and the footer only in the next proxy.
		final ILoadingLayout startLabels = mPullToRefreshListView.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel(getString(R.string.club_pulltorefesh_down_load_more));
		startLabels.setRefreshingLabel(getString(R.string.club_pulltorefesh_loading));
		startLabels.setReleaseLabel(getString(R.string.club_pulltorefesh_let_go_refesh));
		final ILoadingLayout endLabels = mPullToRefreshListView.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel(getString(R.string.club_pulltorefesh_up_load_more));
		endLabels.setRefreshingLabel(getString(R.string.club_pulltorefesh_loading));
		endLabels.setReleaseLabel(getString(R.string.club_pulltorefesh_let_go_refesh));
		mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				PortraitUtil.clearImageLoader(mContext);
				// When the flag is set, it is reset and a full network download is restarted;
				// otherwise the presenter performs its down-pull update.
				if (isStartDownLoadNetworkData == true) {
					isStartDownLoadNetworkData = false;
					mMemberRankingPresentImpl.startDownLoadNetWork();
				} else {
					startUpdateListViewDownPull();
				}
			}
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// A pull-up never requests data; it always ends the refresh and shows the
				// no-more-data toast.
				updateViewHandler.sendEmptyMessage(Msg_UpdateView_Toast_NoMoreData);
			}
		});
	}
	
	private void startDownLoadNetworkData() {
		// setRefreshing only shows the header: the pull-to-refresh library calls the refresh
		// listener on a user's pull alone, so the download is started here.
		mPullToRefreshListView.setRefreshing(true);
		mMemberRankingPresentImpl.startDownLoadNetWork();
	}
	
	private void startUpdateListViewDownPull() {
		mMemberRankingPresentImpl.startUpdateListViewDownPull();
	}
	
	private void startDownLoadMoreListViewUpPull() {
		mMemberRankingPresentImpl.startUpdateListViewUpPull();
	}
	
	private void updateListView() {
		mMemberRankingAdapter.notifyDataSetChanged();
	}
	

	
	@Override
	public void updateListViewNetworkSuccess() {
		// Messages are handled in the order sent, so the spinner stops before the adapter is
		// notified.
		updateViewHandler.sendEmptyMessage(Msg_UpdateView_ListView_RefreshComplete);
		updateViewHandler.sendEmptyMessage(Msg_UpdateView_ListView_Update);
	}

	@Override
	public void updateListViewNetworkError() {
		// Unlike the pull errors, a failed initial download only stops the spinner and shows no
		// toast.
		updateViewHandler.sendEmptyMessage(Msg_UpdateView_ListView_RefreshComplete);
	}

	@Override
	public void noMoreListViewData() {
		updateViewHandler.sendEmptyMessage(Msg_UpdateView_ListView_RefreshComplete);
		// The no-more-data message calls onRefreshComplete again, after the completion message
		// queued just before it.
		updateViewHandler.sendEmptyMessage(Msg_UpdateView_Toast_NoMoreData);
	}

	@Override
	public void updateListViewDownPullSuccess() {
		updateViewHandler.sendEmptyMessage(Msg_UpdateView_ListView_RefreshComplete);
		updateViewHandler.sendEmptyMessage(Msg_UpdateView_ListView_Update);
	}

	@Override
	public void updateListViewDownPullError() {
		updateViewHandler.sendEmptyMessage(Msg_UpdateView_ListView_RefreshComplete);
		// Each pull callback pairs a refresh-complete message with either a list update on success
		// or a network-error toast on failure.
		updateViewHandler.sendEmptyMessage(Msg_UpdateView_Toast_ErrNetwork);
	}

	@Override
	public void loadmoreListViewUpPullSuccess() {
		updateViewHandler.sendEmptyMessage(Msg_UpdateView_ListView_RefreshComplete);
		updateViewHandler.sendEmptyMessage(Msg_UpdateView_ListView_Update);
	}

	@Override
	public void loadmoreListViewUpPullError() {
		updateViewHandler.sendEmptyMessage(Msg_UpdateView_ListView_RefreshComplete);
		updateViewHandler.sendEmptyMessage(Msg_UpdateView_Toast_ErrNetwork);
	}
}
