/*
 * Shows a paged list of tweets, either for one topic passed in the arguments as "topic_item" or,
 * chosen by the TYPE_SHOW argument, the user's own or liked tweets. sendRequestData picks the API
 * call, parseList turns the JSON reply into Tweet objects, and scrolling to the footer loads the
 * next page using the last shown tweet's tid as cursor. With a topic present, a header with its
 * name and counts is added and its count is refreshed from the server. EventBus events update like
 * state, insert newly published tweets and fill in their real tid, and onDestroy caches up to 20
 * tweets.
 */
package net.bravevel.app.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrevio.healthy.R;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.TimeUtil;

import cz.msebera.android.httpclient.Header;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.bravevel.app.adapter.TweetAdapter;
import net.bravevel.app.api.OperationResponseHandler;
import net.bravevel.app.api.remote.OSChinaApi;
import net.bravevel.app.base.BaseListFragment;
import net.bravevel.app.bean.TopicItem;
import net.bravevel.app.bean.Tweet;
import net.bravevel.app.bean.TweetCount;
import net.bravevel.app.bean.TweetsList;
import net.bravevel.app.interf.OnTabReselectListener;
import net.bravevel.app.util.DialogHelp;
import net.bravevel.app.util.EmojiDecodeUtils;
import net.bravevel.app.util.HTMLUtil;
import net.bravevel.app.util.ImageDisplayUtil;
import net.bravevel.app.util.TDevice;
import net.bravevel.app.util.TweetEvent;
import net.bravevel.app.util.UIHelper;
import net.bravevel.app.util.URLUtils;
import net.bravevel.app.util.ViewUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class TweetsFragment extends BaseListFragment<Tweet> implements AdapterView.OnItemLongClickListener, OnTabReselectListener {

    /**
     * getCacheKeyPrefix appends either the topic's category and topic ids or mCatalog to this
     * prefix.
     */
    private static final String CACHE_KEY_PREFIX = "tweetslist_";
    /**
     * Argument key whose int value selects TYPE_MY_PUB or TYPE_MY_FAV; onCreate reads it with a
     * default of -1, which matches neither case, so without a topic sendRequestData then sends
     * nothing.
     */
    public static final String TYPE_SHOW = "type_show";

    public static final int TYPE_MY_PUB = 120;
    public static final int TYPE_MY_FAV = 130;

    /**
     * Read from the "topic_item" argument in onCreate; when non-null, initView adds the header,
     * and deletes and publish events keep its tweet count and header text in step.
     */
    private TopicItem mTopicItem;

    public TopicItem getTopicItem() {
        return mTopicItem;
    }

    private int mShowType;

    /**
     * Smallest tid in the last non-empty page parsed by parseList; an empty page leaves the
     * previous value in place.
     */
    protected long min = 0;

    /**
     * The tweet last opened through onItemClick; ACTION_MODI_TWEET events copy like and comment
     * data into this object and then redraw the list.
     */
    private Tweet mCurrTweet;
    private EmojiDecodeUtils mEmojiDecodeUtils;
    private ViewHolder mViewHolder;
    /**
     * Set by initHeaderView; the header then sits at list position 0, so both click handlers
     * subtract one before indexing the adapter.
     */
    private boolean mHasHead = false;

    /**
     * On a user-change or logout broadcast, reloads the list when logged in or shows the login
     * prompt otherwise.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setupContent();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onDestroy uses the same test to unregister; setupContent only ever sets mCatalog to 2,
        // so the test stays true once the receiver is registered.
        if (mCatalog > 0) {
            IntentFilter filter = new IntentFilter("net.bravevel.action.USER_CHANGE");
            filter.addAction("net.bravevel.action.LOGOUT");
            getActivity().registerReceiver(mReceiver, filter);
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Must be set before initView runs, since initView decides from it whether to add the
            // header.
            mTopicItem = bundle.getParcelable("topic_item");
            if (mTopicItem != null) {
                addReadHistory();
            }
            mShowType = bundle.getInt(TYPE_SHOW, -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registering here and unregistering in onDestroyView limits onEventMainThread to the time
        // the view, and with it mViewHolder, exists.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(TweetsFragment.this);
    }

    private void addReadHistory() {
    }

    @Override
    public void onDestroy() {
        if (mCatalog > 0) {
            getActivity().unregisterReceiver(mReceiver);
        }
        //判断要保存的缓存的数量
        List<Tweet> tweetslist = mAdapter.getData();
        // Caches at most the first 20 tweets, e.g. 35 loaded gives 20 and 7 gives 7; an empty list
        // saves nothing.
        if (tweetslist.size() > 0) {
            TweetsList list = new TweetsList();
            ArrayList<Tweet> newTweetsList = new ArrayList<>(tweetslist.size());
            newTweetsList.addAll(tweetslist.subList(0, tweetslist.size() < 20 ? tweetslist.size() : 20));
            list.setTweetslist(newTweetsList);
            // Resets the paging cursor, which onScrollStateChanged otherwise sets to the last
            // loaded tid.
            mCurrentPage = 0;
            LogUtil.d("onDestroy = " + newTweetsList.size());
            // The copy is saved on a background task under getCacheKey(), so later edits to the
            // adapter's list do not change what is written.
            new SaveCacheTask(getActivity(), list, getCacheKey()).execute(new Void[0]);
        }
        super.onDestroy();
    }

    @Override
    protected TweetAdapter getListAdapter() {
        TweetAdapter tweetAdapter = new TweetAdapter();
        // Only the own-posts view marks the adapter as mine; sendRequestData sets the same flag
        // again for that type.
        if (mShowType == TYPE_MY_PUB) {
            tweetAdapter.setMine(true);
        }
        return tweetAdapter;
    }

    @Override
    protected String getCacheKeyPrefix() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            TopicItem topicItem = bundle.getParcelable("topic_item");
            if (topicItem != null) {
                return CACHE_KEY_PREFIX + topicItem.getCategoryid() + "_" + topicItem.getTopicid();
            }
        }
        return CACHE_KEY_PREFIX + mCatalog;
    }

    /**
     * Returns the "topic" argument, or an empty string when there are no arguments or no such
     * entry.
     */
    public String getTopic() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            String topic = bundle.getString("topic");
            if (topic != null) {
                return topic;
            }
        }
        return "";
    }

    @Override
    protected void onSave(Serializable seri) {
        super.onSave(seri);
    }

    @Override
    protected TweetsList parseList(String string) throws Exception {
        TweetsList list = new TweetsList();
        LogUtil.d(string);
        try {
            JSONObject jsonObject = new JSONObject(string);
            int errorId = jsonObject.getInt("retCode");
            if (errorId == 0) {
                JSONArray jsonArray = jsonObject.getJSONArray("tweets");
                List<Tweet> tweetslist = new ArrayList<>();
                for (int index = 0; index < jsonArray.length(); index++) {
                    JSONObject itemObj = (JSONObject) jsonArray.get(index);
                    Tweet item = new Tweet();
                    // The opt getters turn missing fields into 0 or an empty string rather than
                    // throwing.
                    item.setTid(itemObj.optLong("tweetId"));
                    item.setPortrait(itemObj.optString("portrait_url"));
                    item.setAuthorid(itemObj.optLong("uid"));
                    String content = itemObj.optString("content");
                    item.setBody(URLUtils.decode(content));
                    item.setCommentCount(itemObj.optInt("comment_count"));

                    String recordDate = itemObj.optString("recordDate");
                    // The parsed time is in milliseconds and pubDate is stored in seconds, e.g.
                    // 1700000000000 becomes 1700000000.
                    long time = TimeUtil.parseFormatedDateYMDHMS(recordDate);
                    item.setPubDate(time / 1000);


                    ArrayList<String> imgList = new ArrayList<>();
                    // Checks image_url_1 through image_url_9 in order; empty values and the
                    // literal text "null", which optString returns for a JSON null, are skipped,
                    // so gaps are closed up.
                    for (int j = 1; j <= 9; j++) {
                        String imgStr = itemObj.optString("image_url_" + j);
                        if (!TextUtils.isEmpty(imgStr) && !"null".equals(imgStr)) {
                            imgList.add(imgStr);
                        }
                    }
                    item.setImgList(imgList);

                    item.setNickname(itemObj.optString("nickname"));
                    item.setLikeCount(itemObj.optInt("like_count"));
                    int like = itemObj.optInt("like");
                    // Only a value of exactly 1 counts as liked; 0, 2 or a missing field all give
                    // 0.
                    item.setIsLike(like == 1 ? 1 : 0);
                    tweetslist.add(item);
                }
                // Seeds min with the first tid and scans for smaller ones, e.g. tids 50, 42, 47
                // give 42.
                if (tweetslist.size() != 0) {
                    min = tweetslist.get(0).getTid();
                }
                for (int i = 0; i < tweetslist.size(); i++) {
                    if (tweetslist.get(i).getTid() < min) {
                        min = tweetslist.get(i).getTid();
                    }
                }
                LogUtil.d("min = " + min + " \t tweetslist =" + tweetslist.size());
                list.setTweetslist(tweetslist);
            } else {
                LogUtil.d("errorId = " + errorId);
            }
        } catch (JSONException e) {
            LogUtil.e(e.toString());
        }
        LogUtil.d("list=" + list.getList().size());
        return list;
    }

    @Override
    protected TweetsList readList(Serializable seri) {
        return ((TweetsList) seri);
    }

    @Override
    protected void sendRequestData(boolean refresh) {
        Bundle bundle = getArguments();
        LogUtil.d("mCatalog = " + mCatalog);
        if (bundle != null) {
            TopicItem topicItem = bundle.getParcelable("topic_item");
            if (topicItem != null) {
                LogUtil.d("topicItem != null ");
                if (refresh) {
                    OSChinaApi.getLastTweetList(topicItem, mHandler);
                } else {
                    OSChinaApi.getNewTweetList(topicItem, mCurrentPage, mHandler);
                }
                return;
            }
        }

        switch (mShowType) {
            case TYPE_MY_PUB:
                ((TweetAdapter) mAdapter).setMine(true);
                if (refresh) {
                    OSChinaApi.getLastPubTweetList(mCurrentPage, mHandler);
                } else
                    OSChinaApi.getPubTweetList(mCurrentPage, mHandler);
                break;

            case TYPE_MY_FAV:
                if (refresh) {
                    OSChinaApi.getLastLikeTweetList(mCurrentPage, mHandler);
                } else {
                    OSChinaApi.getLikeTweetList(mCurrentPage, mHandler);
                }
                break;
        }
    }

    /**
     * Needs a non-null mTopicItem and is called only from initHeaderView. The reply is dropped
     * once the fragment has no activity; any exception, for example from a null body, goes to
     * onFailure, which logs and cancels the call.
     */
    private void getTweetCount() {
        Map<String, Object> params = new HashMap<>();
        params.put("category", mTopicItem.getCategoryid());
        params.put("topic", mTopicItem.getTopicid());
        Call<TweetCount> call = APIFactory.getInstance().getTweetCount(params);
        call.enqueue(new retrofit2.Callback<TweetCount>() {
            @Override
            public void onResponse(Call<TweetCount> call, Response<TweetCount> response) {
                try {
                    if (response == null || getActivity() == null) return;
                    if (response.body().getRetCode() == 0) {
                        LogUtil.d("tweetCount = " + response.body().getCount());
                        if (mTopicItem != null)
                            mTopicItem.setTweet_count(response.body().getCount());
                        // Updates both the topic object and the header text, so a later delete or
                        // publish counts from the server's value.
                        mViewHolder.topicComment.setText(getString(R.string.tweet_count, response.body().getCount()));
                    }
                } catch (Exception e) {
                    onFailure(call, e);
                }

            }

            @Override
            public void onFailure(Call<TweetCount> call, Throwable t) {
                LogUtil.e(t.toString());
                call.cancel();
            }
        });
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }

    /**
     * Drives loading more: nothing happens with an empty adapter or while mState is 1 or 2.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mAdapter == null || mAdapter.getCount() == 0)
            return;
        // 正在加载更多或刷新时不处理
        if (mState == 2 || mState == 1)
            return;
        // 判断是否滚动到底部
        boolean scrollEnd = false;
        try {
            // Reaching the end means the footer's position equals the last visible position; any
            // exception from this lookup counts as not at the end.
            if (view.getPositionForView(mAdapter.getFooterView()) == view
                    .getLastVisiblePosition())
                scrollEnd = true;
        } catch (Exception e) {
            scrollEnd = false;
        }

        // Loads more only when mState is 0, the end is reached, and the adapter's state is 1 or 5.
        if (mState == 0 && scrollEnd && (mAdapter.getState() == 1
                || mAdapter.getState() == 5)) {
            LogUtil.d("count = " + mAdapter.getCount() + "--size = " + mAdapter.getData().size());
            // The cursor is the tid of the last loaded tweet, e.g. 1234, which sendRequestData
            // then passes as mCurrentPage; setting mState to 2 blocks further triggers while this
            // request runs.
            mCurrentPage = mAdapter.getData().get(mAdapter.getDataSize() - 1).getTid();
            LogUtil.d("mCurrentPage = " + mCurrentPage + "-min = " + min);
            mState = 2;
            requestData(false);
            mAdapter.setFooterViewLoading();
        }


    }

    /**
     * Error type 2 with a refresh when logged in; otherwise type 1 with the login prompt and
     * mCatalog set to 2.
     */
    private void setupContent() {
        if (MelsaviaApplication.getInstance().isLogin()) {
            mErrorLayout.setErrorType(2);
            requestData(true);
        } else {
            mCatalog = 2;//未登陆
            mErrorLayout.setErrorType(1);
            mErrorLayout.setErrorMessage(getString(R.string.unlogin_tip));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        // Removes the header offset, so with a header, list position 3 becomes adapter item 2.
        if (mHasHead) {
            position = position - 1;
        }
        Tweet tweet = mAdapter.getItem(position);
        mCurrTweet = tweet;
        if (tweet == null || tweet.getTid() < 0)//还未发送成功
            return;
        UIHelper.showTweetDetail(view.getContext(), tweet, tweet.getTid());
    }

    @Override
    public void initView(View view) {
        if (mTopicItem != null) {//添加头部
            View header = View.inflate(getActivity(), R.layout.list_header_tweet, null);
            mViewHolder = new ViewHolder(header);
            // Passing false makes the header not selectable, and the null data object means the
            // header carries no item.
            mListView.addHeaderView(header, null, false);
            initHeaderView();
        }
        super.initView(view);
    }

    /**
     * Fills the header from the topic's stored counts first; getTweetCount then replaces the tweet
     * count with the server's value.
     */
    private void initHeaderView() {
        mHasHead = true;
        mViewHolder.topicTitle.setText(mTopicItem.getTopic_name());
        mViewHolder.topicComment.setText(getString(R.string.tweet_count, mTopicItem.getTweet_count()));
        mViewHolder.topicRead.setText(getString(R.string.read_count, mTopicItem.getRead_count()));
        ImageDisplayUtil.showCenterCrop(this, mViewHolder.topicIv, URLUtils.getTweetPicUrl(mTopicItem.getImage_url()));
        getTweetCount();
    }


    /**
     * Gets the deleted Tweet as args[0]; on retCode 0 it removes that item and lowers the topic's
     * tweet count by one.
     */
    private class DeleteTweetResponseHandler extends OperationResponseHandler {

        public DeleteTweetResponseHandler(Object... args) {
            super(args);
        }

        @Override
        public void onSuccess(int code, ByteArrayInputStream is, Object[] args) throws Exception {
            LogUtil.d("delete code = " + code);
            try {
                String string = ViewUtils.inputStream2String(is);
                JSONObject jsonObject = new JSONObject(string);
                int errorId = jsonObject.getInt("retCode");
                LogUtil.d("delete errorid = " + errorId + "--string = " + string);
                if (errorId == 0) {
                    MelsaviaApplication.showToastShort(R.string.delete_success);
                    // If the fragment has been detached, the success toast still shows but the
                    // list and header are left alone.
                    if (getActivity() != null) {
                        Tweet tweet = (Tweet) args[0];
                        mAdapter.removeItem(tweet);
                        if (mTopicItem != null) {
                            mTopicItem.setTweet_count(mTopicItem.getTweet_count() - 1);
                            mViewHolder.topicComment.setText(getString(R.string.tweet_count, mTopicItem.getTweet_count()));
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    MelsaviaApplication.showToastShort(R.string.delete_faile);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Parse or update errors go to the base class's onFailure with the status code and
                // message.
                onFailure(code, e.getMessage(), args);
            }
        }

        @Override
        public void onFailure(int code, Header[] headers, byte[] responseBody, Throwable error) {
            MelsaviaApplication.showToastShort(R.string.delete_faile);
        }
    }

    @Override
    protected void requestData(boolean refresh) {
        super.requestData(refresh);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   int position, long id) {
        if (mHasHead) {
            position = position - 1;
        }
        Tweet tweet = mAdapter.getItem(position);
        // A null item returns false so the event is not consumed; a negative tid consumes it
        // without showing the menu.
        if (tweet == null)
            return false;
        if (tweet.getTid() < 0)//还未发送成功
            return true;
        handleLongClick(tweet);

        return true;
    }

    private void handleLongClick(final Tweet tweet) {
        String[] items;
        // Delete is offered only when the current user's id equals the tweet's author id; dialog
        // index 0 is copy and index 1 is delete.
        if (UserConfig.getInstance(getActivity()).getNewUID() == tweet.getAuthorid()) {
            items = new String[]{getResources().getString(R.string.copy),
                    getResources().getString(R.string.delete)};
        } else {
            items = new String[]{getResources().getString(R.string.copy)};
        }

        DialogHelp.getSelectDialog(getActivity(), items,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog1, int which) {
                        if (which == 0) {
                            // Copies the body with its HTML tags removed.
                            TDevice.copyTextToBoard(HTMLUtil.delHTMLTag(tweet.getBody()));
                        } else if (which == 1) {
                            // delete this tweet
                            handleDeleteTweet(tweet);
                        }
                    }
                }).show();
    }

    private void handleDeleteTweet(final Tweet tweet) {
        DialogHelp.getConfirmDialog(getActivity(),
                getString(R.string.whether_to_delete_tweet),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Runs only after confirmation; the handler gets the tweet itself so it
                        // can remove that exact item.
                        OSChinaApi.deleteTweet(getActivity(), tweet.getTid(), new DeleteTweetResponseHandler(tweet));
                    }
                }).show();
    }

    @Override
    public void onTabReselect() {
        LogUtil.d("onTabReselect");
        // Reselecting the tab triggers a refresh of the list.
        onRefresh();
    }

    @Override
    protected long getAutoRefreshTime() {
        // Catalog 0 uses a fixed auto-refresh value of 180; every other catalog uses the base
        // class's value.
        return mCatalog == 0 ? 180L : super.getAutoRefreshTime();
    }

    /**
     * Holds the topic header views; ButterKnife.bind fills the annotated fields through
     * TweetsFragment$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.topic_iv)
        ImageView topicIv;
        @BindView(R.id.topic_title)
        TextView topicTitle;
        @BindView(R.id.topic_comment)
        TextView topicComment;
        @BindView(R.id.topic_read)
        TextView topicRead;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void onEventMainThread(TweetEvent event) {
        LogUtil.d("onEventMainThread  : " + event.toString());
        // ACTION_MODI_TWEET only updates the tweet opened last through onItemClick, and only when its tid
        // matches the event's tweet.
        if (event.getAction() == TweetEvent.ACTION_MODI_TWEET) {//点赞
            Tweet newTweet = event.getTweet();
            if (newTweet == null || mCurrTweet == null || mCurrTweet.getTid() != newTweet.getTid()) return;
            LogUtil.d("mCurrTweet  :" + mCurrTweet + " \n tweet" +
                    "  :" + newTweet);
            mCurrTweet.setIsLike(newTweet.getIsLike());
            mCurrTweet.setLikeCount(newTweet.getLikeCount());
            mCurrTweet.setCommentCount(newTweet.getCommentCount());
            mAdapter.notifyDataSetChanged();
        } else if (event.getAction() == TweetEvent.ACTION_PUB_TWEET) {//发布
            Tweet newTweet = event.getTweet();
            if (mTopicItem != null) {
                // The header count goes up by one and the tweet is put first in the list; it keeps
                // a negative tid until the success event arrives.
                mTopicItem.setTweet_count(mTopicItem.getTweet_count() + 1);//tweet数量加1
                mViewHolder.topicComment.setText(getString(R.string.tweet_count, mTopicItem.getTweet_count()));
            }
            if (newTweet != null)
                mAdapter.addItem(0, newTweet);//添加到第一条
        } else if (event.getAction() == TweetEvent.ACTION_PUB_TWEET_SUCCESS) {//发布成功
            Tweet newTweet = event.getTweet();
            ArrayList<Tweet> data = mAdapter.getData();
            // Scans at most the first 20 items, e.g. all 5 of a 5-item list, for the same id with
            // a negative tid, copies the server tid into the first match, and stops there.
            int step = data.size() <= 20 ? data.size() : 20;
            for (int i = 0; i < step; i++) {
                Tweet tweet = data.get(i);
                if (tweet.getId() == newTweet.getId() && tweet.getTid() < 0) {
                    tweet.setTid(newTweet.getTid());//更新tid
                    break;
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

}
