/*
 * Presents club calorie rankings in two modes, all clubs or a keyword search, and pages through
 * each with a cursor and a batch count. Requests go through ClubRankingManagerImpl. For all clubs,
 * the download listener ignores the payload and re-reads every cached row for the logged-in UID,
 * ordered by calories descending; search results arrive in the callback itself. Both lists are
 * changed on the main thread through mMainHandler. A refresh resets the mode's cursor to 0, and
 * load-more sends a request only when the previous batch count reached 20.
 */
package com.telrevio.healthy.club.implement.Present;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.telrevio.healthy.SQLiteTable.club.TB_ClubRanking;
import com.telrevio.healthy.club.Interface.Manager.ClubRankingManager;
import com.telrevio.healthy.club.Interface.View.ClubRankingView;
import com.telrevio.healthy.club.NetworkTask.OkHttpGetDloadClubRanking;
import com.telrevio.healthy.club.NetworkTask.OkHttpGetSearchClub;
import com.telrevio.healthy.club.implement.Manager.ClubRankingManagerImpl;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class ClubRankingPresentImpl {
    private final String TAG="ClubRankingPresentImpl";
    private Context mContext;
    private ClubRankingView mClubRankingView;
    private ClubRankingManager mClubRankingManager;
    /**
     * Set only in the constructor, so every cache read in this presenter filters by the UID that
     * was current when it was created.
     */
    private String strUID;//预存取登录者的UID
    private List<TB_ClubRanking> networkData;//网络数据表, 全部俱乐部的排行数据
    private List<TB_ClubRanking> searchData;//搜索数据表, 如果有搜索数据, 每当有新搜索内容出现时, 会清空再更新

    /**
     * Club ID of the last row, the lowest calories, in the current list; it is passed back to
     * downLoadClubRanking on the next load-more and reset to 0 for a refresh.
     */
    private long currentClubID;//获取当前index, 网络数据表使用
    /**
     * Rows gained by the last update; startDownLoadClubRanking treats anything below 20 as the
     * end. It defaults to 0, so load-more before any successful update reports no more data.
     */
    private long lastCount;//最后刷新获得的个数
    private long currentSearchID;//获取当前index, 搜索数据表使用
    private long lastSearchCount;//最后刷新获得的个数
    public  static final int ClubRanking_Statue_All=0;//显示所有俱乐部
    public  static final int ClubRanking_Statue_Search=1;//显示所搜搜俱乐部
    /**
     * Chooses which list refresh and load-more act on; only startSearchClubRanking and
     * setCurrentStatue change it, so search mode stays until the caller sets
     * ClubRanking_Statue_All again.
     */
    private int currentStatue;//显示状态
    private String searchKeyword;//关键字
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public ClubRankingPresentImpl(Context context, ClubRankingView clubRankingView){
        mContext=context;
        mClubRankingView=clubRankingView;
        mClubRankingManager=new ClubRankingManagerImpl();
        networkData =new ArrayList<TB_ClubRanking>();
        searchData=new ArrayList<TB_ClubRanking>();
        currentClubID=0;
        currentSearchID=0;
        currentStatue=ClubRanking_Statue_All;
        strUID = UserConfig.getInstance().getNewUID()+"";
    }

    public void setCurrentStatue(int statue){
        currentStatue=statue;
    }

    public List<TB_ClubRanking> getNetworkData(){
        return networkData;
    }

    public List<TB_ClubRanking> getSearchData(){
        return searchData;
    }

    /**
     * 从缓存中获取到执行的数据
     */
    public List<TB_ClubRanking> getNetworkDataFrmCache(){
        // Reads the cache synchronously on the caller's thread and replaces networkData without
        // touching currentClubID or lastCount; the returned list is the same instance the
        // presenter keeps updating.
        List<TB_ClubRanking> data= DataSupport.where("UID=?", strUID).order("calories desc").find(TB_ClubRanking.class);
        if(data==null){
            LogUtil.d(TAG,"data == null");
            networkData.clear();
        }else{
            LogUtil.d(TAG,"data.size() = "+networkData.size());
            networkData.clear();
            networkData.addAll(data);
        }
        return networkData;
    }

    public List<TB_ClubRanking> clearLocalData(){
        // Only the in-memory list is cleared; the cached TB_ClubRanking rows stay in the database
        // and come back on the next cache read or update.
        networkData.clear();
        return networkData;
    }

    public void antuUpdateClubRanking(){
        // Same first-page request as a pull-down refresh, but with its own listener so the view
        // gets onAutoSuccess or onAutoError; it ignores currentStatue and always loads all clubs.
        currentClubID=0;
        lastCount=0;
        mClubRankingManager.downLoadClubRanking(currentClubID,mDloadClubRankingListenerAuto);
    }

    public void startUpdateClubRanking(){
        if(currentStatue==ClubRanking_Statue_All){
            currentClubID=0;
            lastCount=0;
            mClubRankingManager.downLoadClubRanking(currentClubID,mDloadClubRankingListenerDown);
        }else{
            currentSearchID=0;
            lastSearchCount=0;
            mClubRankingManager.searchClubRanking(searchKeyword,currentSearchID,mSearchClubRankingListenerDown);
        }
    }

    public void startDownLoadClubRanking(){
        if(currentStatue==ClubRanking_Statue_All) {
            // A previous batch below 20 rows, for example 15 new rows, is taken as the last page
            // and no request is sent.
            if (lastCount < 20) {
                mClubRankingView.onNoMoreData();
            } else {
                mClubRankingManager.downLoadClubRanking(currentClubID, mDloadClubRankingListenerUp);
            }
        }else {
            if (lastSearchCount < 20) {
                mClubRankingView.onNoMoreData();
            }else{
                mClubRankingManager.searchClubRanking(searchKeyword, currentSearchID, mSearchClubRankingListenerUp);
            }
        }

    }

    public void startSearchClubRanking(String keyword){
        currentStatue=ClubRanking_Statue_Search;
        // The keyword is kept so that later load-more requests keep searching with it.
        searchKeyword=keyword;
        startUpdateClubRanking();
    }

    private OkHttpGetDloadClubRanking.DloadClubRankingListener mDloadClubRankingListenerAuto=new OkHttpGetDloadClubRanking.DloadClubRankingListener() {
        @Override
        public void onFailure(int errID) {
            mClubRankingView.onAutoError(errID);
        }

        @Override
        public void onResponse() {
            updateNetworkData();
            mClubRankingView.onAutoSuccess();
        }
    };

    private OkHttpGetDloadClubRanking.DloadClubRankingListener mDloadClubRankingListenerDown=new OkHttpGetDloadClubRanking.DloadClubRankingListener() {
        @Override
        public void onFailure(int errID) {
            mClubRankingView.onError(errID);
        }

        @Override
        public void onResponse() {
            updateNetworkData();
            mClubRankingView.onFinishRefesh();
        }
    };

    /**
     * Load-more listener; it behaves exactly like the pull-down one, because updateNetworkData
     * rebuilds the list from the whole cache either way.
     */
    private OkHttpGetDloadClubRanking.DloadClubRankingListener mDloadClubRankingListenerUp=new OkHttpGetDloadClubRanking.DloadClubRankingListener() {
        @Override
        public void onFailure(int errID) {
            mClubRankingView.onError(errID);
        }

        @Override
        public void onResponse() {
            updateNetworkData();
            mClubRankingView.onFinishRefesh();
        }
    };

    private OkHttpGetSearchClub.SearchClubRankingListener mSearchClubRankingListenerDown=new OkHttpGetSearchClub.SearchClubRankingListener() {
        @Override
        public void onSuccess(List<TB_ClubRanking> data) {
            // true: the first page of results replaces whatever searchData held.
            boolean isSearch=updateSearchData(true,data);
            if(isSearch){
                mClubRankingView.onFinisfSearch();
            }else{
                mClubRankingView.onSearchNull();
            }
        }

        @Override
        public void onError(int errID) {
            mClubRankingView.onError(errID);
        }
    };

    private OkHttpGetSearchClub.SearchClubRankingListener mSearchClubRankingListenerUp=new OkHttpGetSearchClub.SearchClubRankingListener() {
        @Override
        public void onSuccess(List<TB_ClubRanking> data) {
            // false: this page is appended to the results already shown.
            boolean isSearch=updateSearchData(false,data);
            if(isSearch){
                mClubRankingView.onFinisfSearch();
            }else{
                mClubRankingView.onSearchNull();
            }
        }

        @Override
        public void onError(int errID) {
            mClubRankingView.onError(errID);
        }
    };


    private void updateNetworkData(){
        //从缓存中获取到保存的数据
        final List<TB_ClubRanking> data= DataSupport.where("UID=?", strUID).order("calories desc").find(TB_ClubRanking.class);
        LogUtil.d(TAG,"updateNetworkData data.size = "+data.size());
        if(data==null || data.size()<=0){}else{
            // networkData is the list the ranking screen's adapter shows, so it changes on the main
            // thread, ahead of the screen's own messages for this answer
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The cursor becomes the club ID of the lowest-calorie row in the sorted
                    // cache.
                    currentClubID =data.get(data.size()-1).getClubID();
                    lastCount= networkData.size();
                    networkData.clear();
                    networkData.addAll(data);
                    // Growth of the list: with 20 rows shown and 40 now cached, lastCount is 20
                    // and another load-more is allowed; with 35 cached it is 15, and the next
                    // attempt reports no more data.
                    lastCount= networkData.size()-lastCount;
                }
            });
        }
    }


    private boolean updateSearchData(final boolean isClear, final List<TB_ClubRanking> data){
        // searchData is the list the ranking screen's adapter shows: it changes on the main thread too
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                setSearchData(isClear, data);
            }
        });
        // Computed at once from the batch, before the posted update runs, so the view hears found
        // or empty without waiting; data must not be null here.
        return data.size() >= 1;
    }

    private void setSearchData(boolean isClear,List<TB_ClubRanking> data){
        // An empty batch clears the results even in append mode and sets lastSearchCount to 0, so
        // load-more stops.
        if(data.size()<1){
            searchData.clear();
            lastSearchCount=0;
            return;
        }
        if(isClear){
            searchData.clear();
            searchData.addAll(data);
            // On a fresh search the batch count is simply the size of this first page.
            lastSearchCount=searchData.size();
            currentSearchID=data.get(data.size()-1).getClubID();
        }else{
            lastSearchCount=searchData.size();
            searchData.addAll(data);
            currentSearchID=data.get(data.size()-1).getClubID();
            // For example, 20 shown plus 8 appended gives 8, below 20, so the next load-more
            // reports no more data.
            lastSearchCount = searchData.size()-lastSearchCount;

        }
    }

    /**
     * One static instance shared by every caller: putTB_ClubRankingCache overwrites it through
     * copyFrom, and getTB_ClubRankingCache returns that same object, so holders see later puts.
     */
    private static TB_ClubRanking mTB_ClubRankingBuf =new TB_ClubRanking();

    public static void putTB_ClubRankingCache(TB_ClubRanking data){
        mTB_ClubRankingBuf.copyFrom(data);
    }

    public static TB_ClubRanking getTB_ClubRankingCache(){
        return mTB_ClubRankingBuf;
    }


}
