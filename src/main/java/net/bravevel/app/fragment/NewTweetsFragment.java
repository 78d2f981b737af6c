/*
 * Shows the topic list for the category in mCatalog, building on BaseListFragment's cycle of
 * request, parse, display and cache. sendRequestData asks the server for the category's topics.
 * parseList turns the JSON reply into a TopicsList and also stores it as JSON in shared
 * preferences, where RightMenuFragment reads it back. onScrollStateChanged requests more rows when
 * the footer comes into view, and tapping a row opens TopicActivity for a result whose tweet count
 * is written back into that row. When mCatalog is positive the fragment listens for user-change
 * and logout broadcasts, and on destroy it caches the first twenty rows.
 */
package net.bravevel.app.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.telrevio.healthy.R;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.util.LogUtil;
import com.socks.library.KLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.bravevel.app.AppConfig;
import net.bravevel.app.adapter.NewTweetAdapter;
import net.bravevel.app.api.remote.OSChinaApi;
import net.bravevel.app.base.BaseListFragment;
import net.bravevel.app.bean.Topic;
import net.bravevel.app.bean.TopicItem;
import net.bravevel.app.bean.TopicsList;
import net.bravevel.app.bean.TweetCount;
import net.bravevel.app.interf.OnTabReselectListener;
import net.bravevel.app.ui.TopicActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class NewTweetsFragment extends BaseListFragment<Topic> implements
        AdapterView.OnItemLongClickListener, OnTabReselectListener {
    protected static final String TAG = NewTweetsFragment.class
            .getSimpleName();
    /**
     * Default cache prefix, followed by the category number: catalog 3 gives "topicslist_3".
     */
    private final static String CACHE_KEY_PREFIX = "topicslist_";
    /**
     * Smallest topicid in the last non-empty reply parsed; it stays 0 until such a reply arrives.
     */
    protected long min = 0;

    /**
     * The live adapter row opened last, so onActivityResult updates that same object and the list
     * shows the new count after notifyDataSetChanged.
     */
    private Topic mCurrTopic;
    /**
     * Request code that onActivityResult matches to tell TopicActivity's result apart from others.
     */
    private static final int REQUEST_TOPIC = 0x6e;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册广播
        if (mCatalog > 0) {
            IntentFilter filter = new IntentFilter("net.bravevel.action.USER_CHANGE");
            filter.addAction("net.bravevel.action.LOGOUT");
            getActivity().registerReceiver(mReceiver, filter);
        }
    }

    // receiver
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both actions run setupContent, which reloads when logged in and otherwise shows the
            // login tip.
            setupContent();
        }
    };

    @Override
    public void onDestroy() {
        // Upper bound on how many rows are written to the cache.
        int MAXNUM = 20;
        if (mCatalog > 0) {
            getActivity().unregisterReceiver(mReceiver);
        }
        List<Topic> tweetsList = mAdapter.getData();
        if (tweetsList.size() > 0) {
            TopicsList list = new TopicsList();
            ArrayList<Topic> tweets = new ArrayList<>(tweetsList.size());
            // With 35 rows, subList(0, 20) keeps 20; with 7 rows all 7 are kept.
            tweets.addAll(tweetsList.subList(0, tweetsList.size() < MAXNUM ? tweetsList.size() : MAXNUM));
            list.setTweetslist(tweets);
            mCurrentPage = 0;
            KLog.d("onDestroy = " + tweets.size());
            // The snapshot is saved in the background under the key from getCacheKey.
            new SaveCacheTask(getApplication(), list, getCacheKey())
                    .execute();
        }
        super.onDestroy();
    }

    @Override
    protected NewTweetAdapter getListAdapter() {
        return new NewTweetAdapter();
    }

    @Override
    protected String getCacheKeyPrefix() {
        // A "topic" argument replaces the category-based prefix, so a topic-specific list is
        // cached apart from the plain category list.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String cachePrefix = bundle.getString("topic");
            if (cachePrefix != null) {
                return cachePrefix;
            }
        }

        return CACHE_KEY_PREFIX + mCatalog;
    }

    /**
     * Same argument lookup as getCacheKeyPrefix, but it returns an empty string instead of the
     * category key when there is no "topic" argument.
     */
    public String getTopic() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            String cachePrefix = bundle.getString("topic");
            if (cachePrefix != null) {
                return cachePrefix;
            }
        }

        return "";
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 数据为空--不用继续下面代码了
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return;
        }

        // 判断是否滚动到底部
        boolean scrollEnd = false;
        // Any exception from the footer lookup is treated as not having reached the end.
        try {
            if (view.getPositionForView(mAdapter.getFooterView()) == view
                    .getLastVisiblePosition()) {
                scrollEnd = true;
            }
        } catch (Exception e) {
            scrollEnd = false;
        }
        // state 0: idle; adapter state 1: load more, 5: network error
        if (mState == 0 && scrollEnd) {
            if (mAdapter.getState() == 1
                    || mAdapter.getState() == 5) {
                LogUtil.d("count = " + mAdapter.getCount() + "--size = " + mAdapter.getData().size());
                // The next request is keyed on the topicid of the last loaded row: if that row has
                // topicid 48, mCurrentPage becomes 48.
                mCurrentPage = mAdapter.getData().get(mAdapter.getDataSize() - 1).getTopicid();
                LogUtil.d("mCurrentPage = " + mCurrentPage + "-min = " + min);
                // mState is set to 2 before the request, so later scroll events fail the mState ==
                // 0 test until loading finishes.
                mState = 2;
                requestData(false);
                mAdapter.setFooterViewLoading();
            }
        }
    }

    @Override
    protected TopicsList parseList(String json)
            throws Exception {
        KLog.d(json);
        TopicsList list = new TopicsList();
        try {
            JSONObject dataJson = new JSONObject(json);
            // A non-zero retCode only logs and returns an empty list, and a JSONException is
            // swallowed the same way, so callers never see a parse exception from here.
            int errorid = dataJson.getInt("retCode");
            if (errorid == 0) {
                JSONArray array = dataJson.getJSONArray("topics");
                List<Topic> tweetslist = new ArrayList<>();
                // optString, optInt and optLong fill in defaults for missing fields instead of
                // throwing.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = (JSONObject) array.get(i);
                    Topic data = new Topic();
                    data.setTopic_name(object.optString("topic_name"));
                    data.setTopicid(object.optInt("topicid"));
                    data.setCategoryid(object.optInt("categoryid"));
                    data.setRead_count(object.optLong("read_count"));
                    data.setTweet_count(object.optLong("tweet_count"));
                    data.setImage_url(object.optString("image_url"));
                    tweetslist.add(data);
                }
                // Two passes find the smallest id: topicids 12, 5, 9 start min at 12 and then
                // lower it to 5.
                if (tweetslist.size() != 0) {
                    min = tweetslist.get(0).getTopicid();
                }
                for (int k = 0; k < tweetslist.size(); k++) {
                    if (tweetslist.get(k).getTopicid() < min) {
                        min = tweetslist.get(k).getTopicid();
                    }
                }


                Gson gson = new Gson();
                String listStr = gson.toJson(tweetslist);
                // Every successful reply overwrites the stored list for this category under
                // "key_topic_list_" plus mCatalog.
                AppConfig.getSharedPreferences(getApplication()).edit().putString("key_topic_list_" + mCatalog, listStr).apply();

                list.setTweetslist(tweetslist);
            } else {
                LogUtil.e("errorId = ", "errorId = " + errorid);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.d("list=" + list.getList().size());
        return list;
    }

    @Override
    protected TopicsList readList(Serializable seri) {
        return ((TopicsList) seri);
    }

    @Override
    protected void sendRequestData(boolean isRefresh) {
        LogUtil.d("mCatalog = " + mCatalog);
        // Only the category goes to the server; the reply is handed to mHandler.
        OSChinaApi.getTopicList(mCatalog, mHandler);
    }

    @Override
    protected void executeOnLoadDataSuccess(List<Topic> data) {
        // 数据处理
        super.executeOnLoadDataSuccess(data);
    }


    /**
     * Fetches the current tweet count for one topic by category and topic id, stores it in that
     * Topic and redraws the list.
     */
    private void getTweetCount(final Topic topic) {
        Map<String, Object> map = new HashMap<>();
        map.put("category", topic.getCategoryid());
        map.put("topic", topic.getTopicid());
        Call<TweetCount> call = APIFactory.getInstance().getTweetCount(map);
        call.enqueue(new retrofit2.Callback<TweetCount>() {
            @Override
            public void onResponse(Call<TweetCount> call, Response<TweetCount> response) {
                try {
                    if (response != null) {
                        // A detached fragment (getActivity() null) or a non-zero retCode leaves
                        // the topic unchanged.
                        if (getActivity() != null && response.body().getRetCode() == 0) {
                            KLog.d("tweetCount = " + response.body().getCount());
                            if (topic != null)
                                topic.setTweet_count(response.body().getCount());
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    // Exceptions while reading the body, such as a null body, go to onFailure,
                    // which logs and cancels the call.
                    onFailure(call, e);
                }
            }

            @Override
            public void onFailure(Call<TweetCount> call, Throwable t) {
                KLog.e(t.toString());
                call.cancel();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long id) {
        ArrayList<Topic> topics = mAdapter.getData();
        // Positions at or past the data size, such as a footer row, are ignored.
        if (topics.size() > pos) {
            Topic topic = topics.get(pos);
            // The row's fields are copied into a TopicItem so they can travel as the "topic_item"
            // extra.
            TopicItem topicItem = new TopicItem(topic.getTopicid(), topic.getTopic_name(), topic.getCategoryid(), topic.getRead_count(), topic.getImage_url(), topic.getTweet_count());
            Intent intent = new Intent(getActivity(), TopicActivity.class);
            intent.addFlags(mCatalog);
            intent.putExtra("topic_item", topicItem);
            startActivityForResult(intent, REQUEST_TOPIC);
            // Recorded so the result can be written back into this row.
            mCurrTopic = topic;
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_TOPIC) {
            if (resultCode == Activity.RESULT_OK) {
                // Only an OK result from this request code updates the count; the TopicItem
                // returned carries the new tweet count.
                TopicItem topicItem = data.getParcelableExtra("topic_item");
                if (mCurrTopic != null)
                    mCurrTopic.setTweet_count(topicItem.getTweet_count());
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    private void setupContent() {
        // Logged in: the error layout gets type 2 and the list reloads. Logged out: catalog
        // becomes 2 and the login tip is shown.
        if (MelsaviaApplication.getInstance().isLogin()) {
            mErrorLayout.setErrorType(2);
            requestData(true);
        } else {
            mCatalog = 2;
            mErrorLayout.setErrorType(1);
            mErrorLayout.setErrorMessage(getString(R.string.unlogin_tip));
        }
    }

    @Override
    protected void requestData(boolean refresh) {
        super.requestData(refresh);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mListView.setOnItemLongClickListener(this);
        // Tapping the error layout retries with a full refresh.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mErrorLayout.setErrorType(2);
                requestData(true);
            }
        });
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // The long press is consumed only when a topic exists at that position.
        Topic topic = mAdapter.getItem(position);
        if (topic != null) {
            handleLongClick(topic);
            return true;
        }
        return false;
    }

    private void handleLongClick(Topic topic) {
    }


    @Override
    public void onTabReselect() {
        LogUtil.d("onTabReselect");
        // Reselecting the tab triggers the same refresh as pull-to-refresh.
        onRefresh();
    }

    @Override
    protected long getAutoRefreshTime() {
        // Catalog 0 returns 180 (3 * 60); every other catalog keeps the base value.
        return mCatalog == 0 ? 3 * 60 : super.getAutoRefreshTime();
    }

    /**
     * Returns a TopicItem copy of the first row, or null when the list is empty.
     */
    public TopicItem getFirstTopic() {
        TopicItem firstTopic;
        ArrayList<Topic> topics = mAdapter.getData();
        if (topics.size() > 0) {
            Topic topic = topics.get(0);
            firstTopic = new TopicItem(topic.getTopicid(), topic.getTopic_name(), topic.getCategoryid(), topic.getRead_count(), topic.getImage_url(), topic.getTweet_count());
        } else {
            firstTopic = null;
        }
        return firstTopic;
    }
}
