/*
 * Presenter for a member's club page. It keeps the club's member list read from the local table,
 * plus two top-three calorie rankings derived from it: one for the whole club and one for the
 * user's own department. It also keeps a paged list of club tweets. Network calls go through an
 * AddedClubManagerImpl, each paired with its own listener field. The member-list and club
 * listeners reload rows through getMemberListDataFrmTB, which also rebuilds both rankings, while
 * the tweet listeners merge results into mTweet. startDLoadTweets resets paging and replaces the
 * tweets, and startLoadModeTweets appends after the tid held in currentTweetID. Every success or
 * failure ends in a matching MyClubView callback.
 */
package com.telrevio.healthy.club.implement.Present;

import android.content.Context;

import com.telrevio.healthy.SQLiteTable.club.TB_ClubMemberList;
import com.telrevio.healthy.club.Interface.Manager.AddedClubManager;
import com.telrevio.healthy.club.Interface.View.MyClubView;
import com.telrevio.healthy.club.NetworkTask.OkHttpGetClubTweet;
import com.telrevio.healthy.club.NetworkTask.OkHttpGetDloadClubMemberList;
import com.telrevio.healthy.club.NetworkTask.OkHttpGetDloadMyClub;
import com.telrevio.healthy.club.implement.Manager.AddedClubManagerImpl;
import com.telrevio.healthy.club.utils.ClubUtil;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.util.LogUtil;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.bravevel.app.bean.Tweet;

public class AddedClubPresentImpl {
    private final String TAG = "AddedClubPresentImpl";
    private Context mContext;
    private MyClubView mMyClubView;
    private AddedClubManager mAddedClubManager;
    private List<TB_ClubMemberList> listData;
    private List<TB_ClubMemberList> listDataSortAll;
    private List<TB_ClubMemberList> listDataSortDepartment;
    private long clubID;
    /**
     * -1 means no department was found; sortMemberListDepartment then leaves the department
     * ranking unchanged.
     */
    private int departmentID = -1;
    private List<Tweet> mTweet;
    /**
     * Tid of the last tweet in mTweet, used as the paging point. It is 0 after startDLoadTweets
     * resets it.
     */
    private long currentTweetID;
    /**
     * Number of tweets the last successful load added: the full list size after a reload, the
     * appended count after load more, and -1 before any load.
     */
    private int lastTweetCount;

    public AddedClubPresentImpl(Context context, long clubID, MyClubView myClubView) {
        this.mContext = context;
        this.mMyClubView = myClubView;
        this.clubID = clubID;
        // The current user's department in this club, looked up in the local table by UserConfig's
        // new uid. sortMemberListDepartment reads it again on each run.
        this.departmentID = ClubUtil.getTB_ClubMemberList_DepartmentID(clubID, UserConfig.getInstance().getNewUID());
        listData = new ArrayList<TB_ClubMemberList>();
        listDataSortAll = new ArrayList<TB_ClubMemberList>();
        listDataSortDepartment = new ArrayList<TB_ClubMemberList>();
        mTweet = new ArrayList<Tweet>();
        currentTweetID = 0;
        lastTweetCount = -1;
        mAddedClubManager = new AddedClubManagerImpl();
    }

    public void setClubID(long clubID) {
        this.clubID = clubID;
    }

    ////////////////////////////////////////////////////////////////本地数据读取
    public List<TB_ClubMemberList> getMemberListDataFrmTB() {
        listData.clear();
        listData.addAll(ClubUtil.getTB_ClubMemberListData(clubID));
        sortMemberListAll();
        sortMemberListDepartment();
        return listData;
    }

    ////////////////////////////////////////////////////////////////获取所有成员的积分排名
    public List<TB_ClubMemberList> getMemberListDataSortAll() {
        return listDataSortAll;
    }

    ////////////////////////////////////////////////////////////////获取本部门成员的积分排名
    public List<TB_ClubMemberList> getMemberListDataSortDepartment() {
        return listDataSortDepartment;
    }

    public List<Tweet> getmTweet() {
        return mTweet;
    }

    ////////////////////////////////////////////////////////////////拉取最新俱乐部信息
    public void startUpdateMyClubListOnFragmentShow() {
        mAddedClubManager.downLaodMyClubList(clubID, mHttpGetDloadMyClubListener);
    }

    private OkHttpGetDloadMyClub.HttpGetDloadMyClubListener mHttpGetDloadMyClubListener = new OkHttpGetDloadMyClub.HttpGetDloadMyClubListener() {
        @Override
        public void onFailure(int errID) {
            mMyClubView.onUpdateMyClubListError();
        }

        @Override
        public void onResponse() {
            // Uses the id that ClubUtil.getTB_ClubMyListID(0) returns when it is non-zero,
            // otherwise keeps the current clubID. The member reload below then reads rows for that
            // id.
            long id = ClubUtil.getTB_ClubMyListID(0);
            if (id != 0) {
                clubID = id;
            }
            updateNetworkData();
            mMyClubView.onUpdateMyClubListSuccess();
        }
    };

    ////////////////////////////////////////////////////////////////启动网络下载成员列表
    public void startDloadMemberList() {
        mAddedClubManager.downLoadClubMemberList(clubID, 0, mDloadClubMemberListListnerNetwork);
    }

    //////////////////////////////////////////下拉刷新成员列表
    private OkHttpGetDloadClubMemberList.DloadClubMemberListListner mDloadClubMemberListListnerNetwork = new OkHttpGetDloadClubMemberList.DloadClubMemberListListner() {
        @Override
        public void onFailure(int errID) {
            mMyClubView.onAddedDloadMemberListError();
        }

        @Override
        public void onResponse(List<TB_ClubMemberList> resultData) {
            // resultData is not used here. Rows are reread from the local table for clubID, which
            // also refreshes both rankings.
            updateNetworkData();
            mMyClubView.onAddedDloadMemberListSuccess();
        }
    };

    ////////////////////////////////////////////////////////////////启动网络下载动态
    public void startDLoadTweets() {
        // Resets paging so the request starts from the beginning, and its listener replaces
        // mTweet.
        currentTweetID = 0;
        lastTweetCount = -1;
        mAddedClubManager.downLoadClubTweets(clubID, currentTweetID, 0, mClubTweetListListnerDLoad);
    }

    ////////////////////////////////////////////////////////////////动态列表（reload）
    private OkHttpGetClubTweet.ClubTweetListListner mClubTweetListListnerDLoad = new OkHttpGetClubTweet.ClubTweetListListner() {
        @Override
        public void onFailure(int errID) {
            mMyClubView.onDLoadTweetsError(errID);
        }

        @Override
        public void onResponse(List<Tweet> resultData) {
            updateTweetData(resultData, true);
            mMyClubView.onDLoadTweetsSuccess();
        }
    };

    ////////////////////////////////////////////////////////////////加载更多动态
    public void startLoadModeTweets(long tweetID) {
        // Passes currentTweetID as both paging arguments, so the page continues after the last
        // held tweet.
        mAddedClubManager.downLoadClubTweets(clubID, currentTweetID, currentTweetID, mClubTweetListListnerLoadMore);
    }

    private OkHttpGetClubTweet.ClubTweetListListner mClubTweetListListnerLoadMore = new OkHttpGetClubTweet.ClubTweetListListner() {
        @Override
        public void onFailure(int errID) {
            mMyClubView.onLoadMoreTweetsError(errID);
        }

        @Override
        public void onResponse(List<Tweet> resultData) {
            // A null or empty page is reported as no more data and leaves mTweet, currentTweetID
            // and lastTweetCount untouched.
            if (resultData == null || resultData.size() == 0) {
                mMyClubView.onTweetsNoMoreData();
            } else {
                updateTweetData(resultData, false);
                mMyClubView.onLoadMoreTweetsSuccess();
            }
        }
    };

    ////////////////////////////////////////////////////////////////成员按积分排序（所有）
    public void sortMemberListAll() {
        // With zero or one member there is nothing to sort, so the ranking is a plain copy.
        if (listData.size() < 2) {
            listDataSortAll.clear();
            listDataSortAll.addAll(listData);
            return;
        }
        List<TB_ClubMemberList> dataBuf = new ArrayList<TB_ClubMemberList>();
        dataBuf.addAll(listData);
        // Sorts a copy by calories, highest first, so listData keeps its table order. For example,
        // calories 50, 80, 20 and 90 sort to 90, 80, 50, 20, and the ranking keeps 90, 80, 50.
        Collections.sort(dataBuf, new Comparator<TB_ClubMemberList>() {
            @Override
            public int compare(TB_ClubMemberList t1, TB_ClubMemberList t2) {
                return new Integer(t2.getCalories()).compareTo(new Integer(t1.getCalories()));
            }
        });
        int endSize = dataBuf.size();
        if (endSize > 3) {//如果排序的列表大于3则只显示前3名，如果小于3则全部显示
            endSize = 3;
        }
        listDataSortAll.clear();
        for (int i = 0; i < endSize; i++) {
            listDataSortAll.add(dataBuf.get(i));
        }
    }

    ////////////////////////////////////////////////////////////////成员按积分排序（部门）
    public void sortMemberListDepartment() {
        // Uses the same small-list shortcut as the whole-club ranking, so a single member is shown
        // even if no department matches.
        if (listData.size() < 2) {
            listDataSortDepartment.clear();
            listDataSortDepartment.addAll(listData);
            return;
        }
        departmentID = ClubUtil.getTB_ClubMemberList_DepartmentID(clubID, UserConfig.getInstance().getNewUID());
        // Returns before clearing, so the department ranking keeps its previous contents.
        if (departmentID == -1) {
            return;
        }
        List<TB_ClubMemberList> dataBuf = new ArrayList<TB_ClubMemberList>();
        for (int i = 0; i < listData.size(); i++) {
            TB_ClubMemberList data = listData.get(i);
            // Skips null rows and ranks only members whose departmentID equals the user's.
            if (data != null) {
                if (data.getDepartmentID() == departmentID) {
                    dataBuf.add(data);
                }
            }
        }
        Collections.sort(dataBuf, new Comparator<TB_ClubMemberList>() {
            @Override
            public int compare(TB_ClubMemberList t1, TB_ClubMemberList t2) {
                return new Integer(t2.getCalories()).compareTo(new Integer(t1.getCalories()));
            }
        });
        int endSize = dataBuf.size();
        if (endSize > 3) {//如果排序的列表大于3则只显示前3名，如果小于3则全部显示
            endSize = 3;
        }
        listDataSortDepartment.clear();
        for (int i = 0; i < endSize; i++) {
            listDataSortDepartment.add(dataBuf.get(i));
        }
        LogUtil.d(TAG, "listDataSortDepartment.size = " + listDataSortDepartment.size());
    }

    private void updateNetworkData() {
        getMemberListDataFrmTB();
    }

    private void updateTweetData(List<Tweet> resultData, boolean isClear) {
        // An empty result changes nothing: the list, the paging point and the count all stay as
        // they were.
        if (resultData.size() >= 1) {
            // A reload replaces the list, so lastTweetCount becomes the whole size.
            if (isClear) {
                mTweet.clear();
                mTweet.addAll(resultData);
                // The last tweet's tid becomes the paging point for the next load-more request.
                currentTweetID = mTweet.get(mTweet.size() - 1).getTid();
                LogUtil.d("cxp", "currentTweetID = " + currentTweetID);
                lastTweetCount = mTweet.size();
            } else {
                // lastTweetCount first holds the old size, then the number appended. For example,
                // 10 held and 5 received gives 15 - 10 = 5.
                lastTweetCount = mTweet.size();
                mTweet.addAll(resultData);
                currentTweetID = mTweet.get(mTweet.size() - 1).getTid();
                lastTweetCount = mTweet.size() - lastTweetCount;
                KLog.e("动态数据=" + mTweet.toString());
            }
        }
    }

}
