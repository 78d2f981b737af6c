/*
 * Shows one club's members in a pull-to-refresh grid, first from the presenter's cached data and
 * then from refreshes the user starts by pulling down. onCreate reads the club ID. initData builds
 * MemberListPresentImpl with this activity as its view and fills listData from the cache, and
 * initView binds that same list to the grid adapter. The presenter reports back through the
 * MemberListView callbacks, which only post message codes to handlerUpdateView. The handler then
 * ends the refresh animation, refills listData from the cache, or shows a toast, while pulling up
 * only ends the gesture with a no-more-data toast.
 */
package com.telrevio.healthy.club.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.GridView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.club.TB_ClubMemberList;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.club.Interface.View.MemberListView;
import com.telrevio.healthy.club.adapter.MemberListGridAdapter;
import com.telrevio.healthy.club.implement.Present.MemberListPresentImpl;
import com.telrevio.healthy.club.utils.PortraitUtil;

import java.util.ArrayList;
import java.util.List;

public class MemberListActivity extends BaseActivity implements MemberListView {
    private final String TAG = "MemberListActivity";

    /**
     * Message codes for handlerUpdateView. A callback that posts two of them has them handled in
     * the order sent, because both go to the same handler, so the refresh stops before the grid
     * reloads.
     */
    private final int Msg_UpdateView_ListView_RefreshComplete = 0;
    private final int Msg_UpdateView_ListView_Update = 1;
    private final int Msg_UpdateView_Toast_NoMoreData = 2;
    private final int Msg_UpdateView_Toast_ErrNetwork = 3;
    
    
    /**
     * Intent extra key for the club ID, read as a long. A launch without it leaves mClubID at 0,
     * which is passed to the presenter unchanged.
     */
    public static final String Intent_Type_Club_ID = "clubid";
    
    private Context mContext;
    
    private PullToRefreshGridView mPullToRefreshGridView;
    private MemberListGridAdapter mMemberListGridAdapter;
    
    /**
     * The one list the adapter was built on. It is only ever cleared and refilled, never replaced,
     * so notifyDataSetChanged on that adapter shows the new rows.
     */
    private List<TB_ClubMemberList> listData;
    
    private long mClubID; //俱乐部ID
    
    private MemberListPresentImpl mMemberListPresentImpl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_list);
        mContext = this;
        
        setTitleText(R.string.club_member_list);
        setLeftBackTo();
        
        mClubID = getIntent().getLongExtra(Intent_Type_Club_ID, 0);
        listData = new ArrayList<TB_ClubMemberList>();
        
        // initData runs before initView so that the cached rows are already in listData when the
        // adapter is created and first reads it.
        initData();
        
        initView();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    
    
    /**
     * Creates the presenter for mClubID with this activity as the callback target, then copies its
     * cached rows into the shared list.
     */
    private void initData(){
        mMemberListPresentImpl = new MemberListPresentImpl(mContext, mClubID, this);
        
        listData.clear();
        listData.addAll(mMemberListPresentImpl.getCacheData());
    }
    
    
    private void initView(){
        mPullToRefreshGridView = (PullToRefreshGridView)findViewById(R.id.pullRefreshGrid);
        mMemberListGridAdapter = new MemberListGridAdapter(mContext, listData);
        mPullToRefreshGridView.setAdapter(mMemberListGridAdapter);


        ILoadingLayout startLabels = mPullToRefreshGridView.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel(getString(R.string.club_pulltorefesh_down_load_more));// 刚下拉时，显示的提示
        startLabels.setRefreshingLabel(getString(R.string.club_pulltorefesh_loading));// 刷新时
        startLabels.setReleaseLabel(getString(R.string.club_pulltorefesh_let_go_refesh));// 下来达到一定距离时，显示的提示

        ILoadingLayout endLabels = mPullToRefreshGridView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel(getString(R.string.club_pulltorefesh_up_load_more));// 刚上拉时，显示的提示
        endLabels.setRefreshingLabel(getString(R.string.club_pulltorefesh_loading));// 刷新时
        endLabels.setReleaseLabel(getString(R.string.club_pulltorefesh_let_go_refesh));// 上拉达到一定距离时，显示的提示
        
        
        mPullToRefreshGridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>(){
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                PortraitUtil.clearImageLoader(mContext);
                startUpdateListViewkData();
            }
            
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) { //无上拉刷新，所以发送toast消息，第一次也会出现（无需处理）
                handlerUpdateView.sendEmptyMessage(Msg_UpdateView_Toast_NoMoreData);
            }
        });
    }
    
    
    /**
     * The presenter gives no return value here. Its outcome comes back later through the
     * MemberListView callbacks below.
     */
    private void startUpdateListViewkData(){
        mMemberListPresentImpl.startUpdateMemberListDownPull();
    }
    
    private void startDownLoadMoreListViewkData(){
        mMemberListPresentImpl.startLoadMoreMemberListUpPull();
    }
    
    
    /**
     * Runs on the handler. It shows whatever getCacheData returns at the moment the message is
     * handled, so a success callback only changes the grid if the cache already holds the new
     * rows.
     */
    private void updateListView(){
        listData.clear();
        listData.addAll(mMemberListPresentImpl.getCacheData());
        mMemberListGridAdapter.notifyDataSetChanged();
    }


    /**
     * Stops the refresh, then reports that nothing more was found. The rows already shown are left
     * as they are.
     */
    @Override
    public void noMoreListViewData() {
       handlerUpdateView.sendEmptyMessage(Msg_UpdateView_ListView_RefreshComplete);
       handlerUpdateView.sendEmptyMessage(Msg_UpdateView_Toast_NoMoreData);
    }


    /**
     * Stops the refresh animation, then reloads the grid from the cache. A successful pull-up load
     * sends the same pair.
     */
    @Override
    public void updateListViewDownPullSuccess() {
        handlerUpdateView.sendEmptyMessage(Msg_UpdateView_ListView_RefreshComplete);
        handlerUpdateView.sendEmptyMessage(Msg_UpdateView_ListView_Update);
    }


    /**
     * On error the grid keeps its current rows, and only the refresh stops and the network-error
     * toast shows.
     */
    @Override
    public void updateListViewDownPullError() {
        handlerUpdateView.sendEmptyMessage(Msg_UpdateView_ListView_RefreshComplete);
        handlerUpdateView.sendEmptyMessage(Msg_UpdateView_Toast_ErrNetwork);
    }


    @Override
    public void loadmoreListViewUpPullSuccess() {
        handlerUpdateView.sendEmptyMessage(Msg_UpdateView_ListView_RefreshComplete);
        handlerUpdateView.sendEmptyMessage(Msg_UpdateView_ListView_Update);
    }


    @Override
    public void loadmoreListViewUpPullError() {
        handlerUpdateView.sendEmptyMessage(Msg_UpdateView_ListView_RefreshComplete);
        handlerUpdateView.sendEmptyMessage(Msg_UpdateView_Toast_ErrNetwork);
    }
    
    
    
    
    
    /**
     * Built on the main thread when the activity is constructed, so handleMessage runs there.
     * Whichever thread calls the callbacks above, views and listData are changed only on the main
     * thread.
     */
    private Handler handlerUpdateView = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what)
            {
                case Msg_UpdateView_Toast_ErrNetwork:
                    Toast.makeText(mContext, 
                            getString(R.string.club_msg_toast_err_network), Toast.LENGTH_SHORT).show();
                    break;
                // Also stops the refresh, because a pull-up sends only this message, and without
                // it the footer would stay in its refreshing state.
                case Msg_UpdateView_Toast_NoMoreData:
                    mPullToRefreshGridView.onRefreshComplete();
                    Toast.makeText(mContext, 
                            getString(R.string.club_msg_toast_no_more_data), Toast.LENGTH_SHORT).show();
                    break;
                case Msg_UpdateView_ListView_RefreshComplete:
                    mPullToRefreshGridView.onRefreshComplete();
                    break;
                case Msg_UpdateView_ListView_Update:
                    updateListView();
                    break;
                default:
                    break;
            }
        }
    };

}
