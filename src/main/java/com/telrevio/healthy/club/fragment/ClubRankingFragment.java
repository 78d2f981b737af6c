/*
 * Shows a list of ranked clubs that can be pulled to refresh, searched and tapped to open a club.
 * ClubRankingPresentImpl does the loading and searching, then calls back through the
 * ClubRankingView methods at the end of this class. Each callback posts message codes to
 * updateViewHandler, and hanlderAction applies them to the list, the dialog and toasts in the
 * order they were queued. The shared listData reference is swapped between network, search and
 * cached lists and handed to the adapter each time. initDate must run before initView, since the
 * adapter is built from the presenter's list.
 */
package com.telrevio.healthy.club.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.club.TB_ClubMyList;
import com.telrevio.healthy.SQLiteTable.club.TB_ClubRanking;
import com.telrevio.healthy.activity.common.TitleBar;
import com.telrevio.healthy.club.Interface.View.ClubRankingView;
import com.telrevio.healthy.club.activity.MyClubActivity;
import com.telrevio.healthy.club.adapter.ClubRankingAdapter;
import com.telrevio.healthy.club.implement.Present.ClubRankingPresentImpl;
import com.telrevio.healthy.club.model.SearchViewListener;
import com.telrevio.healthy.club.utils.ClubUtil;
import com.telrevio.healthy.club.utils.WeakHandler;
import com.telrevio.healthy.club.view.ProcessWaitDialog;
import com.telrevio.healthy.club.view.SearchView;
import com.telrevio.healthy.gps_4.eventbus.ClubUpdata;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.PrefUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class ClubRankingFragment extends Fragment implements ClubRankingView {

    private final String TAG = "ClubRankingFragment";
    /**
     * Passed to ClubUtil.initClubMember2 on every automatic refresh.
     */
    private int CLUBRANKING=1;
    private View rootView;
    /**
     * Host activity captured in onCreate; used as the context for the adapter, the dialog and
     * toasts, and finished by the title bar's back button.
     */
    private Activity mContext;
    private TitleBar titleView;
    private PullToRefreshListView mPullToRefreshListView;
    private ClubRankingAdapter mClubRankingAdapter;
    private SearchView mSearchView;
    private List<TB_ClubRanking> listData;
    /**
     * One-shot skip flag: opening a club sets it false, so the next time the fragment is shown
     * again it does not refresh; that reshow sets it back to true.
     */
    private boolean isRefeshDate = true;
    /**
     * When true, the next pull-down runs the automatic update once and clears the flag; otherwise
     * a pull-down starts a manual update.
     */
    private boolean autoRefeshData = false;
    private ProcessWaitDialog mWaitDialog = null;
    private ClubRankingPresentImpl mClubRankingPresentImpl;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    //创建fragment的虚拟UI
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration happens here and is undone in onDestroy, so events are received while this
        // instance exists.
        rootView = inflater.inflate(R.layout.layout_club_fragment_clubranking, null);
        EventBus.getDefault().register(this);
        initDate();
        initView();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume regardless of isRefeshDate; only onHiddenChanged honours that flag.
        antuRefeshData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding only reinitialises club membership; a reshow refreshes unless a club was just
        // opened. For example, tapping a club sets isRefeshDate false, so the next reshow skips
        // the refresh and resets the flag.
        if (hidden){
            ClubUtil.initClubMember(getActivity());
        }else {
            LogUtil.d(TAG, "onHiddenChanged 重新显示到最前端中");
            if(isRefeshDate){
                antuRefeshData();
            }else {
                isRefeshDate = true;
            }

        }
    }
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initDate(){
        mClubRankingPresentImpl = new ClubRankingPresentImpl(mContext,this);

        // Starts from an empty list so the adapter never receives null when the presenter has no
        // network data yet.
        listData = new ArrayList<TB_ClubRanking>();
        if(mClubRankingPresentImpl.getNetworkData()!=null){
            listData = mClubRankingPresentImpl.getNetworkData();
        }
    }
    private void initView(){

        titleView = (TitleBar) rootView.findViewById(R.id.club_title_bar);
        titleView.setImmersive(true);
        titleView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.title_background));
        titleView.setTitleColor(Color.WHITE);
        titleView.setSubTitleColor(Color.WHITE);
        titleView.setActionTextColor(Color.WHITE);
        titleView.setLeftTextColor(Color.WHITE);

        titleView.setTitle(R.string.club);
        titleView.setLeftText("返回");
        titleView.setLeftImageResource(R.drawable.back_green);
        titleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.finish();
            }
        });

        mSearchView = (SearchView) rootView.findViewById(R.id.viewSearch);
        mSearchView.setSearchViewListener(mSearchViewListener);

        mPullToRefreshListView = (PullToRefreshListView)rootView.findViewById(R.id.listClubRanking);
        // The adapter gets the same list reference the presenter returned; later views change it
        // through setListData.
        mClubRankingAdapter = new ClubRankingAdapter(mContext,listData);
        mPullToRefreshListView.setAdapter(mClubRankingAdapter);
        // BOTH enables the pull-down and the pull-up gestures, each with its own labels below.
        mPullToRefreshListView
                .setMode(PullToRefreshBase.Mode.BOTH);
        // 设置上拉和下拉时的文本描述
        ILoadingLayout startLabels = mPullToRefreshListView.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel(getString(R.string.club_pulltorefesh_down_load_more));
        startLabels.setRefreshingLabel(getString(R.string.club_pulltorefesh_loading));
        startLabels.setReleaseLabel(getString(R.string.club_pulltorefesh_let_go_refesh));
        ILoadingLayout endLabels = mPullToRefreshListView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel(getString(R.string.club_pulltorefesh_up_load_more));
        endLabels.setRefreshingLabel(getString(R.string.club_pulltorefesh_loading));
        endLabels.setReleaseLabel(getString(R.string.club_pulltorefesh_let_go_refesh));

        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                if(autoRefeshData){
                    autoRefeshData = false;
                    mClubRankingPresentImpl.antuUpdateClubRanking();
                }else {
                    mClubRankingPresentImpl.startUpdateClubRanking();
                }
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // No paging exists: a pull-up always shows the no-more-data toast, then ends the
                // refresh indicator. Both messages go to the same handler and are handled in the
                // order sent.
                updateViewHandler.sendEmptyMessage(Msg_UpdateView_Toast_NoMoreData);
                updateViewHandler.sendEmptyMessage(Msg_UpdateView_PullList_RefreshComplete);
            }
        });

        mPullToRefreshListView.setOnItemClickListener(mOnItemClickListener);

    }

    private void antuRefeshData(){
        // setRefreshing only shows the header: the pull-to-refresh library calls
        // onPullDownToRefresh on a user's pull alone, so the automatic update is started here.
        mPullToRefreshListView.setRefreshing(true);
        // Membership is reinitialised right after the automatic update starts.
        mClubRankingPresentImpl.antuUpdateClubRanking();
        ClubUtil.initClubMember2(getContext(),CLUBRANKING);
    }

    private void showWaitDialog(){

        // A new dialog is created on each search and replaces the previous reference;
        // hideWaitDialog dismisses only the latest one.
        mWaitDialog = new ProcessWaitDialog(mContext, getString(R.string.club_waitdlg_text_searching));
        mWaitDialog.show();
    }
    private void hideWaitDialog(){
        if(mWaitDialog != null && mWaitDialog.isShowing()){
            mWaitDialog.dismiss();
        }
    }
    private SearchViewListener mSearchViewListener = new SearchViewListener() {
        @Override
        public void onSearch(String text) {
            showWaitDialog();
            // Removes every space, not only leading and trailing ones; for example "run club"
            // becomes "runclub".
            String noSpaceText = text.replace(" ", "");
            mClubRankingPresentImpl.startSearchClubRanking(noSpaceText);
            // Shows whatever search list the presenter holds right now; onFinisfSearch or
            // onSearchNull later reload it from getSearchData when the search completes.
            listData = mClubRankingPresentImpl.getSearchData();
            mClubRankingAdapter.setListData(listData);
            mClubRankingAdapter.notifyDataSetChanged();
        }

        @Override
        public void onEmptyText() {
            // Clearing the search box sets the presenter's status to 0 and puts its network list
            // back into the adapter.
            mClubRankingPresentImpl.setCurrentStatue(0);
            listData = mClubRankingPresentImpl.getNetworkData();
            mClubRankingAdapter.setListData(listData);
            updateViewHandler.sendEmptyMessage(Msg_UpdateView_PullList_NotifyChanged);

        }
    };
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            // The list's refresh header takes position 0, so the first club row arrives as 1 and
            // maps to index 0 of listData.
            position = position -1;//减去下拉刷新的头部
            isRefeshDate = false;
            startMyClubActivity(position);
        }
    };
    //新建我的俱乐部intent
    private void startMyClubActivity(int position){
        Intent intent = new Intent(mContext, MyClubActivity.class);
        TB_ClubRanking data = listData.get(position);
        long clubID = data.getClubID();
        int membercount = data.getMemberCount();
        // A stored id of -1 means the user belongs to no club.
        long mycludId = PrefUtil.getLong(getActivity(), "isClubMember", -1);
        // Only the user's own club is opened by its real id. For example, with a stored id of 42,
        // tapping club 42 passes 42, while tapping club 7 caches the row and passes 0L.
        if(mycludId != -1 && mycludId == clubID){
            intent.putExtra("clubid",clubID );
            intent.putExtra("membercount", membercount);
        }else {
            // The row goes into ClubRankingPresentImpl's static cache, because only 0L is sent as
            // the id.
            ClubRankingPresentImpl.putTB_ClubRankingCache(data);
            intent.putExtra("clubid", 0L);
            intent.putExtra("membercount", membercount);
        }
        startActivity(intent);
    }


    //订阅
    public void onEventMainThread(ClubUpdata clubUpdata) {
        // Events of any other type are ignored.
        if(clubUpdata.type == ClubUpdata.CLUBRANKING){
            long clubID = PrefUtil.getLong(getActivity(), "isClubMember", -1);
            // A member has their club data initialised and the host activity closed; a non-member
            // has their TB_ClubMyList rows for the current UID deleted through LitePal.
            if(clubID!=-1){
                ClubUtil.initClubData(clubID);
                getActivity().finish();
            }else {
                DataSupport.deleteAll(TB_ClubMyList.class, "UID=?",""+ UserConfig.getInstance().getNewUID());
            }

        }

    }
    //逻辑回调Handler
    private WeakHandler updateViewHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            hanlderAction(msg);
            // Returns false, so the callback does not report the message as consumed.
            return false;
        }
    });
    //具体业务
    private final int Msg_UpdateView_PullList_RefreshComplete = 1;
    private final int Msg_UpdateView_PullList_NotifyChanged = 2;
    private final int Msg_UpdateView_PullList_RefreshCompleteAndNotify = 3;
    private final int Msg_UpdateView_Toast_NetworkErr = 4;
    private final int Msg_UpdateView_Toast_NoMoreData = 5;
    private final int Msg_UpdateView_Toast_SearchNull = 6;
    private final int Msg_UpdateView_WaitDlg_Hide = 7;
    private final int Msg_UpdateView_GetCashData = 8;
    private final int Msg_UpdateView_PullList_SearchSucess = 9;
    private final int Msg_UpdateView_PullList_SearchNull= 10;
    private final int Msg_UpdateView_ClearLocal_data= 11;

    /**
     * Unknown codes fall through the switch and do nothing.
     */
    private void hanlderAction(Message msg){
        switch (msg.what){
            case Msg_UpdateView_PullList_RefreshComplete:
                mPullToRefreshListView.onRefreshComplete();
                break;
            case Msg_UpdateView_PullList_NotifyChanged:
                mClubRankingAdapter.notifyDataSetChanged();
                break;
            case Msg_UpdateView_PullList_RefreshCompleteAndNotify:
                mPullToRefreshListView.onRefreshComplete();
                mClubRankingAdapter.notifyDataSetChanged();
                break;
            case Msg_UpdateView_Toast_NetworkErr:
                Toast.makeText(mContext,R.string.club_msg_toast_err_network,Toast.LENGTH_SHORT).show();
                break;
            case Msg_UpdateView_Toast_NoMoreData:
                Toast.makeText(mContext,R.string.club_msg_toast_no_more_data,Toast.LENGTH_SHORT).show();
                break;
            case Msg_UpdateView_Toast_SearchNull:
                Toast.makeText(mContext,R.string.club_msg_toast_no_find_club,Toast.LENGTH_SHORT).show();
                break;
            case Msg_UpdateView_WaitDlg_Hide:
                hideWaitDialog();
                break;
            case Msg_UpdateView_GetCashData:
                // Used after a failed automatic update: the list falls back to the presenter's
                // cached network data.
                listData = mClubRankingPresentImpl.getNetworkDataFrmCache();
                mClubRankingAdapter.setListData(listData);
                mClubRankingAdapter.notifyDataSetChanged();
                break;
            case Msg_UpdateView_PullList_SearchSucess:
                listData = mClubRankingPresentImpl.getSearchData();
                mClubRankingAdapter.setListData(listData);
                // These are posted instead of run inline, so they are handled after the messages
                // already queued by the callback that sent this one.
                updateViewHandler.sendEmptyMessage(Msg_UpdateView_PullList_RefreshComplete);
                updateViewHandler.sendEmptyMessage(Msg_UpdateView_PullList_NotifyChanged);
                break;
            case Msg_UpdateView_PullList_SearchNull:
                listData = mClubRankingPresentImpl.getSearchData();
                mClubRankingAdapter.setListData(listData);
                updateViewHandler.sendEmptyMessage(Msg_UpdateView_PullList_NotifyChanged);
                // The empty search result is shown before the toast, because the two messages are
                // handled in the order they are sent.
                updateViewHandler.sendEmptyMessage(Msg_UpdateView_Toast_SearchNull);
                break;
            case Msg_UpdateView_ClearLocal_data:
                // clearLocalData returns the list to show, which replaces listData here.
                listData = mClubRankingPresentImpl.clearLocalData();
                mClubRankingAdapter.setListData(listData);
                mClubRankingAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onFinishRefesh() {

        LogUtil.d(TAG, "onFinishRefesh");
        // Only ends the indicator and notifies the adapter; listData is not reassigned.
        updateViewHandler.sendEmptyMessage(Msg_UpdateView_PullList_RefreshComplete);
        updateViewHandler.sendEmptyMessage(Msg_UpdateView_PullList_NotifyChanged);

    }

    @Override
    public void onFinisfSearch() {

        LogUtil.d(TAG, "onFinisfSearch");
        // The dialog is hidden first, then SearchSucess loads the results and queues a second
        // refresh-complete and a notify.
        updateViewHandler.sendEmptyMessage(Msg_UpdateView_WaitDlg_Hide);
        updateViewHandler.sendEmptyMessage(Msg_UpdateView_PullList_SearchSucess);
        updateViewHandler.sendEmptyMessage(Msg_UpdateView_PullList_RefreshComplete);

    }

    @Override
    public void onSearchNull() {

        LogUtil.d(TAG, "onSearchNull");
        updateViewHandler.sendEmptyMessage(Msg_UpdateView_WaitDlg_Hide);
        updateViewHandler.sendEmptyMessage(Msg_UpdateView_PullList_SearchNull);
        updateViewHandler.sendEmptyMessage(Msg_UpdateView_PullList_RefreshComplete);
    }

    @Override
    public void onError(int errID) {

        LogUtil.d(TAG, "onError");
        updateViewHandler.sendEmptyMessage(Msg_UpdateView_WaitDlg_Hide);
        // The same network-error toast is shown whatever errID is; the value is only passed in and
        // not read.
        updateViewHandler.sendEmptyMessage(Msg_UpdateView_Toast_NetworkErr);
        updateViewHandler.sendEmptyMessage(Msg_UpdateView_PullList_RefreshComplete);

    }

    @Override
    public void onNoMoreData() {
        LogUtil.d(TAG, "onNoMoreData");
        updateViewHandler.sendEmptyMessage(Msg_UpdateView_WaitDlg_Hide);
        updateViewHandler.sendEmptyMessage(Msg_UpdateView_Toast_NoMoreData);
        updateViewHandler.sendEmptyMessage(Msg_UpdateView_PullList_RefreshComplete);
    }

    @Override
    public void onAutoSuccess() {
        LogUtil.d(TAG, "onAutoSuccess");
        // Same handling as onFinishRefesh, without touching the wait dialog.
        updateViewHandler.sendEmptyMessage(Msg_UpdateView_PullList_RefreshComplete);
        updateViewHandler.sendEmptyMessage(Msg_UpdateView_PullList_NotifyChanged);

    }

    @Override
    public void onAutoError(int errorId) {
        LogUtil.d(TAG, "onAutoError");
        updateViewHandler.sendEmptyMessage(Msg_UpdateView_PullList_RefreshComplete);
        // Any error id other than 10404 reloads the cached list; 10404 instead clears the local
        // data and shows what clearLocalData returns.
        if(errorId != 10404){
            updateViewHandler.sendEmptyMessage(Msg_UpdateView_GetCashData);
        }else {
            updateViewHandler.sendEmptyMessage(Msg_UpdateView_ClearLocal_data);
        }
    }
}
