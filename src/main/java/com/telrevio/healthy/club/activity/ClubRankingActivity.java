/*
 * Shows a pull-to-refresh list of club rankings that the user can reload, page further, search and
 * tap to open a club. User actions call ClubRankingPresentImpl, and the presenter reports back
 * through the ClubRankingView callbacks at the end of the class. Each callback only posts message
 * codes to updateViewHandler, which does the list, dialog and toast work in the order the codes
 * were posted. listData is the shared list the adapter shows and item clicks index into; it is
 * swapped between network, cache and search results, and each swap is passed to the adapter with
 * setListData.
 */
package com.telrevio.healthy.club.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.club.TB_ClubRanking;
import com.telrevio.healthy.activity.common.StatusbarUtils;
import com.telrevio.healthy.activity.common.TitleBar;
import com.telrevio.healthy.club.Interface.View.ClubRankingView;
import com.telrevio.healthy.club.adapter.ClubRankingAdapter;
import com.telrevio.healthy.club.implement.Present.ClubRankingPresentImpl;
import com.telrevio.healthy.club.model.SearchViewListener;
import com.telrevio.healthy.club.utils.ClubUtil;
import com.telrevio.healthy.club.utils.HttpTimeUtil;
import com.telrevio.healthy.club.utils.PortraitUtil;
import com.telrevio.healthy.club.view.ProcessWaitDialog;
import com.telrevio.healthy.club.view.SearchView;
import com.telrevio.healthy.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ClubRankingActivity extends Activity implements ClubRankingView{
    private final String TAG = "ClubRanking";
    private Context mContext;
    private ClubRankingPresentImpl mClubRankingPresentImpl;
    private ClubRankingAdapter mClubRankingAdapter;
    /**
     * Rows currently shown; the whole reference is replaced on each source switch and read by
     * index on clicks, so it has to match the list last given to the adapter.
     */
    private List<TB_ClubRanking> listData;
    private TitleBar titleView;
    private SearchView mSearchView;
    private PullToRefreshListView mPullToRefreshListView;
    /**
     * Holds the most recent search dialog; it stays null until the first search, which is why
     * hideWaitDialog checks for null.
     */
    private ProcessWaitDialog mWaitDialog = null;
    /**
     * When true, the next pull-down runs the automatic update instead of the normal one and clears
     * the flag.
     */
    private boolean autoRefeshData = false;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_ranking);
        StatusbarUtils.hideStatusBar(this);
        mContext = this;
        // initData must run before initView, because the adapter is built from the listData that
        // initData prepares.
        initData();
        initView();
        // Keeps the soft keyboard closed on entry even though the screen has a search box.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        titleView = (TitleBar) findViewById(R.id.club_title_bar);
        titleView.setImmersive(true);
        titleView.setBackground(ContextCompat.getDrawable(this, R.drawable.title_background));
        titleView.setTitleColor(Color.WHITE);
        titleView.setSubTitleColor(Color.WHITE);
        titleView.setActionTextColor(Color.WHITE);
        titleView.setLeftTextColor(Color.WHITE);
        titleView.setTitle("俱乐部排行榜");
        titleView.setLeftImageResource(R.drawable.back_green);
        titleView.addAction(new TitleBar.ImageAction(R.drawable.club_btn_add) {
            @Override
            public void performAction(View view) {
            }
        });
        titleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //搜索框
        mSearchView = (SearchView) findViewById(R.id.viewSearch);
        mSearchView.setSearchViewListener(mSearchViewListener);
        mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.listClubRanking);
        mClubRankingAdapter = new ClubRankingAdapter(this, listData);
        mPullToRefreshListView.setAdapter(mClubRankingAdapter);
        // BOTH enables pull-down for reloading and pull-up for loading more, which the listener
        // below handles separately.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        ILoadingLayout startLabels = mPullToRefreshListView.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel(getString(R.string.club_pulltorefesh_down_load_more));
        startLabels.setRefreshingLabel(getString(R.string.club_pulltorefesh_loading));
        startLabels.setReleaseLabel(getString(R.string.club_pulltorefesh_let_go_refesh));
        // The end proxy sets the footer labels shown while pulling up; the start proxy above sets
        // the header labels.
        ILoadingLayout endLabels = mPullToRefreshListView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel(getString(R.string.club_pulltorefesh_up_load_more));
        endLabels.setRefreshingLabel(getString(R.string.club_pulltorefesh_loading));
        endLabels.setReleaseLabel(getString(R.string.club_pulltorefesh_let_go_refesh));
        //下拉刷新 和上拉加载更多
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Image loader state is cleared before each pull-down reload.
                PortraitUtil.clearImageLoader(mContext);
                if(autoRefeshData){
                    LogUtil.d(TAG,"antuUpdateClubRanking");
                    autoRefeshData = false;
                    mClubRankingPresentImpl.antuUpdateClubRanking();
                }else{
                    LogUtil.d(TAG,"startUpdateClubRanking");
                    mClubRankingPresentImpl.startUpdateClubRanking();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                mClubRankingPresentImpl.startDownLoadClubRanking();
            }
        });
        mPullToRefreshListView.setOnItemClickListener(mOnItemClickListener);
        // Called last, once the list view and listener exist, because it may show the refresh
        // header or post a cache reload.
        antuRefeshData();
    }

    private SearchViewListener mSearchViewListener = new SearchViewListener() {
        @Override
        public void onSearch(String text) {
            showWaitDialog();
            // All spaces are removed before searching, so "run club" is sent as "runclub".
            String noSpaceText = text.replace(" ", "");
            mClubRankingPresentImpl.startSearchClubRanking(noSpaceText);
            // The results are read at once and again when onFinisfSearch posts the success
            // message, so the list is updated after the presenter finishes.
            listData = mClubRankingPresentImpl.getSearchData();
            mClubRankingAdapter.setListData(listData);
        }

        @Override
        public void onEmptyText() {
            // Passes 0 to the presenter before switching the list back to its network data, then
            // redraws through the handler.
            mClubRankingPresentImpl.setCurrentStatue(0);
            listData = mClubRankingPresentImpl.getNetworkData();
            mClubRankingAdapter.setListData(listData);
            updateViewHandler.sendEmptyMessage(Msg_UpadateView_PullList_NotifyChanged);
        }
    };

    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // PullToRefreshListView places its loading header at list position 0, so one is
            // subtracted to get the index in listData; tapping the first club gives position 1 and
            // index 0.
            position = position - 1;
            startMyClubActivity(position);
        }
    };

    private void initData() {
        mClubRankingPresentImpl = new ClubRankingPresentImpl(mContext, this);
        listData = new ArrayList<TB_ClubRanking>();
        // listData stays an empty list when the presenter has no network data, so the adapter is
        // never built with null here.
        if (mClubRankingPresentImpl.getNetworkData() != null) {
            listData = mClubRankingPresentImpl.getNetworkData();
        }

    }


    private void showWaitDialog() {
        // A new dialog is created on every search and replaces the reference, so hideWaitDialog
        // only closes the latest one.
        mWaitDialog = new ProcessWaitDialog(mContext, getString(R.string.club_waitdlg_text_searching));
        mWaitDialog.show();
    }

    private void hideWaitDialog() {
        if (mWaitDialog != null)
            if (mWaitDialog.isShowing())
                mWaitDialog.dismiss();
    }

    private void antuRefeshData(){
        LogUtil.d(TAG,"antuRefeshData");
        // When an update is due the header is shown and the automatic update started; otherwise
        // cached data is loaded through the handler.
        if(HttpTimeUtil.isNeedUpdateData_ClubRanking()){
            LogUtil.d(TAG,"isNeedUpdateData_ClubRanking");
            // setRefreshing only shows the header: the pull-to-refresh library calls
            // onPullDownToRefresh on a user's pull alone, so the automatic update is started here.
            mPullToRefreshListView.setRefreshing(true);
            mClubRankingPresentImpl.antuUpdateClubRanking();
        }else{
            LogUtil.d(TAG,"No isNeedUpdateData_ClubRanking");
            autoRefeshData = false;
            updateViewHandler.sendEmptyMessage(Msg_UpadateView_GetCashData);
        }
    }

    private void startMyClubActivity(int position) {
        Intent it = new Intent(this, MyClubActivity.class);
        TB_ClubRanking data = listData.get(position);
        long clubID = data.getClubID();
        int memberCount = data.getMemberCount();
        // Clubs already in the local my-club table are opened by their id; others are handed over
        // through the presenter's static cache.
        if (ClubUtil.isHasMyClubListTB(clubID)){
            it.putExtra("clubid", clubID);
            it.putExtra("membercount", memberCount);
        }else{
            ClubRankingPresentImpl.putTB_ClubRankingCache(data);
            // 0L goes in place of the id here; the row itself is passed through the cache entry
            // set just above.
            it.putExtra("clubid",0l);
            it.putExtra("membercount", memberCount);
        }
        ClubRankingActivity.this.startActivity(it);
    }


    ////////////////////////////更新界面///////////////////////////////
    private final int Msg_UpadateView_PullList_RefreshComplete = 0x01;
    private final int Msg_UpadateView_PullList_NotifyChanged = 0x02;
    /**
     * Finishes the refresh and redraws the list in a single message.
     */
    private final int Msg_UpadateView_PullList_RefreshCompleteAndNotify = 0x03;
    private final int Msg_UpadateView_Toast_NetworkErr = 0x04;
    private final int Msg_UpadateView_Toast_NoMoreData = 0x05;
    private final int Msg_UpadateView_Toast_SearchNull = 0x06;
    private final int Msg_UpadateView_WaitDlg_Hide = 0x07;
    /**
     * Reloads the list from the presenter's cache, used when no update is due or an automatic
     * update fails.
     */
    private final int Msg_UpadateView_GetCashData = 0x08;
    private final int Msg_UpadateView_PullList_SearchSucess = 0x09;
    private final int Msg_UpadateView_PullList_SearchNull = 0x0a;

    @Override
    public void onFinishRefesh() {
        LogUtil.d(TAG, "onFinishRefesh");
        updateViewHandler.sendEmptyMessage(Msg_UpadateView_PullList_RefreshComplete);
        updateViewHandler.sendEmptyMessage(Msg_UpadateView_PullList_NotifyChanged);
    }

    @Override
    public void onFinisfSearch() {
        LogUtil.d(TAG,"onFinisfSearch");
        // The dialog is hidden first, then the success message loads the search data into the
        // list.
        updateViewHandler.sendEmptyMessage(Msg_UpadateView_WaitDlg_Hide);
        updateViewHandler.sendEmptyMessage(Msg_UpadateView_PullList_SearchSucess);
    }

    @Override
    public void onSearchNull() {
        LogUtil.d(TAG,"onSearchNull");
        updateViewHandler.sendEmptyMessage(Msg_UpadateView_WaitDlg_Hide);
        // The search-null message loads whatever search data the presenter holds, then shows the
        // not-found toast.
        updateViewHandler.sendEmptyMessage(Msg_UpadateView_PullList_SearchNull);
    }

    @Override
    public void onError(int errorId) {
        LogUtil.d(TAG,"onError");
        // The dialog is hidden in case the error came from a search, and the refresh header is
        // closed in case it came from a pull.
        updateViewHandler.sendEmptyMessage(Msg_UpadateView_WaitDlg_Hide);
        updateViewHandler.sendEmptyMessage(Msg_UpadateView_Toast_NetworkErr);
        updateViewHandler.sendEmptyMessage(Msg_UpadateView_PullList_RefreshComplete);
    }

    @Override
    public void onNoMoreData() {
        LogUtil.d(TAG,"onNoMoreData");
        updateViewHandler.sendEmptyMessage(Msg_UpadateView_WaitDlg_Hide);
        updateViewHandler.sendEmptyMessage(Msg_UpadateView_PullList_RefreshComplete);
        // The toast is posted last, after the dialog is hidden and the refresh header closed.
        updateViewHandler.sendEmptyMessage(Msg_UpadateView_Toast_NoMoreData);
    }

    @Override
    public void onAutoSuccess() {
        LogUtil.d(TAG,"onAutoSuccess");
        // Only the header is closed here; the list is not redrawn by this callback.
        updateViewHandler.sendEmptyMessage(Msg_UpadateView_PullList_RefreshComplete);
    }

    @Override
    public void onAutoError(int errorId) {
        LogUtil.d(TAG,"onAutoError");
        updateViewHandler.sendEmptyMessage(Msg_UpadateView_PullList_RefreshComplete);
        // After the header is closed, the list falls back to cached data.
        updateViewHandler.sendEmptyMessage(Msg_UpadateView_GetCashData);
    }

    /**
     * The handler is created with the activity on its thread, so every view change posted to it
     * runs on that thread, whichever thread the callback came from, and in the order it was sent.
     */
    private Handler updateViewHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case Msg_UpadateView_Toast_NetworkErr:
                    Toast.makeText(mContext, R.string.club_msg_toast_err_network, Toast.LENGTH_SHORT).show();
                    break;
                case Msg_UpadateView_PullList_RefreshComplete:
                    mPullToRefreshListView.onRefreshComplete();
                    break;
                case Msg_UpadateView_PullList_NotifyChanged:
                    mClubRankingAdapter.notifyDataSetChanged();
                    break;
                case Msg_UpadateView_PullList_RefreshCompleteAndNotify:
                    mPullToRefreshListView.onRefreshComplete();
                    mClubRankingAdapter.notifyDataSetChanged();
                    break;
                case Msg_UpadateView_Toast_NoMoreData:
                    Toast.makeText(mContext, R.string.club_msg_toast_no_more_data, Toast.LENGTH_SHORT).show();
                    break;
                case Msg_UpadateView_Toast_SearchNull:
                    Toast.makeText(mContext, R.string.club_msg_toast_no_find_club, Toast.LENGTH_SHORT).show();
                    break;
                case Msg_UpadateView_WaitDlg_Hide:
                    hideWaitDialog();
                    break;
                case Msg_UpadateView_GetCashData:
                    // The cache result becomes the new listData, so later clicks index into the
                    // cached rows.
                    listData = mClubRankingPresentImpl.getNetworkDataFrmCache();
                    mClubRankingAdapter.setListData(listData);
                    mClubRankingAdapter.notifyDataSetChanged();
                    break;
                case Msg_UpadateView_PullList_SearchSucess:
                    listData = mClubRankingPresentImpl.getSearchData();
                    mClubRankingAdapter.setListData(listData);
                    // These are re-queued instead of handled inline, so they run after this
                    // message and after any messages already waiting.
                    updateViewHandler.sendEmptyMessage(Msg_UpadateView_PullList_RefreshComplete);
                    updateViewHandler.sendEmptyMessage(Msg_UpadateView_PullList_NotifyChanged);
                    break;
                case Msg_UpadateView_PullList_SearchNull:
                    listData = mClubRankingPresentImpl.getSearchData();
                    mClubRankingAdapter.setListData(listData);
                    // The redraw is queued before the toast, so the emptied or narrowed list shows
                    // as the message appears.
                    updateViewHandler.sendEmptyMessage(Msg_UpadateView_PullList_NotifyChanged);
                    updateViewHandler.sendEmptyMessage(Msg_UpadateView_Toast_SearchNull);
                    break;
            }

        }
    };

}
