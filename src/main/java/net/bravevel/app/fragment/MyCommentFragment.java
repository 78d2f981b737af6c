/*
 * Lists the current user's comments on tweets, relying on BaseListFragment for requesting, caching
 * and showing data. sendRequestData picks one of two API calls and always passes mCurrentPage.
 * parseList turns the JSON reply into a CommentList, and readList restores a cached one.
 * onScrollStateChanged starts a load-more when the footer scrolls into view, using the last
 * comment's id as the cursor. The cache key depends on a "topic_item" argument or on mCatalog.
 */
package net.bravevel.app.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.TimeUtil;
import com.socks.library.KLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.bravevel.app.adapter.MyCommentAdapter;
import net.bravevel.app.api.remote.OSChinaApi;
import net.bravevel.app.base.BaseListFragment;
import net.bravevel.app.bean.Comment;
import net.bravevel.app.bean.CommentList;
import net.bravevel.app.bean.TopicItem;
import net.bravevel.app.interf.OnTabReselectListener;
import net.bravevel.app.util.URLUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyCommentFragment extends BaseListFragment<Comment> implements
        AdapterView.OnItemLongClickListener, OnTabReselectListener {
    protected static final String TAG = TweetsFragment.class.getSimpleName();
    private static final String CACHE_KEY_PREFIX = "tweetslist_";
    /**
     * Smallest tweet id in the last parsed page. In this class parseList writes it and the scroll
     * handler only logs it.
     */
    protected long min = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        ((MyCommentAdapter) mAdapter).setDestroy(true);
        super.onDestroy();
    }

    @Override
    protected MyCommentAdapter getListAdapter() {
        return new MyCommentAdapter();
    }

    @Override
    protected String getCacheKeyPrefix() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            TopicItem topicItem = bundle.getParcelable("topic_item");
            if (topicItem != null) {
                // With a topic_item whose category id is 3 and topic id is 7, the key is
                // "tweetslist_3_7".
                return CACHE_KEY_PREFIX + topicItem.getCategoryid() + "_"
                        + topicItem.getTopicid();
            }
        }
        // Without a topic_item the key is per catalog, for example "tweetslist_0" when mCatalog is
        // 0.
        return CACHE_KEY_PREFIX + mCatalog;
    }

    public String getTopic() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            String string = bundle.getString("topic");
            if (string != null) {
                return string;
            }
        }
        // Returns "" both when there are no arguments and when "topic" is absent.
        return "";

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mAdapter == null || mAdapter.getCount() == 0)
            return;
        // 2: loading more, 1: refreshing
        if (mState == 2 || mState == 1) {
            return;
        }
        boolean scrollEnd = false;
        // Any exception while locating the footer counts as not scrolled to the end, so no
        // load-more starts.
        try {
            if (view.getPositionForView(mAdapter.getFooterView()) == view
                    .getLastVisiblePosition())
                scrollEnd = true;
        } catch (Exception e) {
            scrollEnd = false;
        }

        if (mState == 0 && scrollEnd) {
            // Load-more starts only from state 0 and adapter state 1 or 5.
            if (mAdapter.getState() == 1
                    || mAdapter.getState() == 5) {
                LogUtil.d("count = " + mAdapter.getCount() + "--size = "
                        + mAdapter.getData().size());
                // The cursor is the comment id of the last loaded item. If the last comment's id
                // is 1050, mCurrentPage becomes 1050 and the next request is sent with 1050.
                mCurrentPage = mAdapter.getData()
                        .get(mAdapter.getDataSize() - 1).getCommentid();
                LogUtil.d("mCurrentPage = " + mCurrentPage + "-min = " + min);
                // Set before the request, so further scroll events return early at the state check
                // until the load finishes.
                mState = 2;
                requestData(false);
                mAdapter.setFooterViewLoading();
            }
        }
    }

    @Override
    protected CommentList parseList(String string) throws Exception {
        CommentList list = new CommentList();
        KLog.d(string);
        try {
            JSONObject dataJson = new JSONObject(string);
            int errorid = dataJson.getInt("retCode");
            if (errorid == 0) {
                JSONArray array = dataJson.optJSONArray("comment_tweets");
                List<Comment> tweetslist = new ArrayList<Comment>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = (JSONObject) array.get(i);
                    Comment data = new Comment();
                    data.setTid(object.optLong("tweetid"));
                    data.setContent(URLUtils.decode(object.optString("comment")));
                    String optString = object.optString("comment_record_date");
                    data.setTweetContent(URLUtils.decode(object.optString("content")));
                    data.setCommentid(object.optLong("commentid"));
                    // The parsed time is divided by 1000 before being stored, so 1500000123456
                    // becomes 1500000123.
                    long date = TimeUtil.parseFormatedDateYMDHMS(optString);

                    KLog.d(optString + "==" + date);
                    data.setPubDate(date / 1000);
                    ArrayList<String> imgList = new ArrayList<String>();
                    // Checks image_url_1 to image_url_9 and skips empty values and the literal
                    // string "null". With "a.jpg", "null" and then nothing, the list holds only
                    // "a.jpg".
                    for (int j = 1; j <= 9; j++) {
                        String imgStr = object.optString("image_url_" + j);
                        if (TextUtils.isEmpty(imgStr)
                                || ("null").equals(imgStr)) {
                            continue;
                        }
                        imgList.add(imgStr);
                    }

                    data.setImgList(imgList);

                    tweetslist.add(data);
                }
                // Finds the smallest tid in the page, for example 12 from tids 40, 12 and 33. An
                // empty page leaves the previous value.
                if (tweetslist.size() != 0)
                    min = tweetslist.get(0).getTid();
                for (int i = 0; i < tweetslist.size(); i++) {
                    if (tweetslist.get(i).getTid() < min)
                        min = tweetslist.get(i).getTid();
                }
                KLog.d("min = " + min);
                KLog.d("tweetslist =" + tweetslist.size());
                list.setCommentlist(tweetslist);

            } else {
                // A nonzero retCode only logs, and the returned CommentList never gets
                // setCommentlist.
                KLog.d("errorId = " + errorid);
            }
        } catch (JSONException e) {
            // A JSON error is logged and not rethrown; the CommentList is returned without
            // setCommentlist having been called.
            KLog.e(e.toString());

        }
        KLog.d("list=" + list.getList().size());
        return list;
    }

    @Override
    protected CommentList readList(Serializable seri) {
        // The cached Serializable must be a CommentList, or this cast throws ClassCastException.
        return ((CommentList) seri);
    }

    @Override
    protected void sendRequestData(boolean b) {
        KLog.d("mCatalog = " + mCatalog);
        // true calls getLastCommentTweetList and false calls getCommentTweetList; both pass
        // mCurrentPage and the inherited mHandler.
        if (b)
            OSChinaApi.getLastCommentTweetList(mCurrentPage,
                    mHandler);
        else
            OSChinaApi
                    .getCommentTweetList(mCurrentPage, mHandler);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
    }

    @Override
    protected void requestData(boolean b) {
        super.requestData(b);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mListView.setOnItemLongClickListener(this);
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 2: loading
                mErrorLayout.setErrorType(2);
                // A tap on the error layout shows loading and requests with true, which is the
                // getLastCommentTweetList branch when that flag reaches sendRequestData.
                requestData(true);
            }
        });

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   int position, long id) {
        // Returning false leaves the long press unconsumed, so it has no effect here.
        return false;
    }

    @Override
    public void onTabReselect() {
        LogUtil.d("onTabReselect");
        onRefresh();
    }


    @Override
    protected long getAutoRefreshTime() {
        // Catalog 0 uses 3 * 60 = 180, and every other catalog keeps the base class value.
        return mCatalog == 0 ? 3 * 60 : super.getAutoRefreshTime();
    }
}
