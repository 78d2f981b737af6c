/*
 * Loads one fixed page of hot tweets and shows it in a two-column grid with pull-to-refresh.
 * initView and onRefresh call getHotList, whose reply goes to mGetHotHandler. On success,
 * parseJson builds Tweet objects and passes them to mScrollListener.onFinish, which posts them to
 * mHandler. handleMessage then replaces the adapter's list and switches the EmptyLayout between
 * no-data and hidden. EventBus is registered in onViewCreated and unregistered in onDestroyView,
 * so while the view exists onEventMainThread copies like and comment counts from an edited tweet
 * into the last one clicked.
 */
package net.bravevel.app.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.StatusbarUtils;
import com.telrevio.healthy.adapter.AddSportTypeAdapter;
import com.telrevio.healthy.fragment.BaseFragment;
import com.telrevio.healthy.util.LogUtil;
import com.loopj.android.http.TextHttpResponseHandler;
import com.socks.library.KLog;

import cz.msebera.android.httpclient.Header;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import net.bravevel.app.adapter.MyAdapter;
import net.bravevel.app.adapter.RecyclerViewAdapter;
import net.bravevel.app.api.remote.OSChinaApi;
import net.bravevel.app.bean.Tweet;
import net.bravevel.app.interf.OnRecyclerViewScrollListener;
import net.bravevel.app.ui.empty.EmptyLayout;
import net.bravevel.app.util.TweetEvent;
import net.bravevel.app.util.UIHelper;
import net.bravevel.app.util.URLUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HotFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.error_layout)
    protected EmptyLayout mErrorLayout;
    @BindView(R.id.swiperefreshlayout)
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected int mStoreEmptyState = -1;
    protected long mCurrentPage = 0;
    @BindView(R.id.rv)
    protected RecyclerView mRecyclerView;
    private RecyclerViewAdapter<Tweet> myAdapter;
    private List<Tweet> list = new ArrayList<>();
    private AddSportTypeAdapter addSportTypeAdapter;
    private Unbinder mUnbinder;
    /**
     * The Tweet last passed to the grid's click listener, normally an element of the adapter's
     * list; onEventMainThread updates it in place so the grid can redraw it.
     */
    private Tweet mCurrTweet;

    public static final int STATE_NONE = 0;
    public static final int STATE_REFRESH = 1;
    public static final int STATE_LOADMORE = 2;
    public static final int STATE_NOMORE = 3;
    public static final int STATE_PRESSNONE = 4;
    /**
     * Static, so one value is shared by every HotFragment instance. setSwipeRefreshLoadingState
     * sets it to STATE_REFRESH, and handleMessage reads it and then resets it.
     */
    public static int mState = STATE_NONE;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs each time the view is inflated, so the status bar is hidden again whenever the
        // fragment's view is recreated.
        StatusbarUtils.hideStatusBar(getActivity());
        View view = inflater.inflate(R.layout.fragment_pull_refresh_rv, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView; without it TweetEvent posts never reach
        // onEventMainThread.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1,
                R.color.swiperefresh_color2, R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);

        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        myAdapter = new MyAdapter(getActivity(), list);
        mRecyclerView.setAdapter(myAdapter);
        // The clicked tweet is stored before the detail screen opens, so a later ACTION_MODI_TWEET
        // event for the same id can be applied to this exact object.
        myAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnRecyclerViewItemClickListener<Tweet>() {
            @Override
            public void onItemClick(View view, Tweet data) {
                mCurrTweet = data;
                UIHelper.showTweetDetail(view.getContext(), data, data.getTid());
            }
        });
        mRecyclerView.addOnScrollListener(mScrollListener);
        // 2: loading
        mErrorLayout.setErrorType(2);

        // Tapping the error layout shows loading again and repeats the same request as a first
        // load.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mErrorLayout.setErrorType(2);
                getHotList();
            }
        });

        // Starts with the swipe gesture enabled and no spinner, so the user can pull to refresh
        // while the first request is running.
        setSwipeRefreshLoadedState();

        initData();

    }

    private void initData() {
        getHotList();
    }

    /**
     * 下拉刷新数据
     */
    @Override
    public void onRefresh() {
        // Swipe stays disabled until the reply is handled.
        setSwipeRefreshLoadingState();
        getHotList();
    }


    /**
     * Serves here as the hand-off from parsing to the UI thread: parseJson calls onFinish. onStart
     * and onLoadMore are empty, so scrolling never asks for more pages.
     */
    OnRecyclerViewScrollListener<Tweet> mScrollListener = new OnRecyclerViewScrollListener<Tweet>() {

        @Override
        public void onStart() {

        }

        @Override
        public void onLoadMore() {
        }

        @Override
        public void onFinish(List<Tweet> contents) {
            // Message.obtain takes a pooled Message; obj carries the parsed list, which
            // handleMessage casts back to List<Tweet>.
            Message message = Message.obtain();
            message.obj = contents;
            mHandler.sendMessage(message);
            setLoadingMore(false);
        }
    };


    /**
     * Reads one byte at a time until read returns -1 and decodes the bytes with the platform
     * default charset. The caller keeps ownership of the stream, which is not closed here.
     */
    public static String inputStream2String(InputStream is) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        for (int i = -1; (i = is.read()) != -1; ) {
            baos.write(i);
        }
        return baos.toString();
    }


    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment, so
     * handleMessage runs on that thread.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Unchecked cast; msg.obj must be the List<Tweet> put there by
            // mScrollListener.onFinish.
            List<Tweet> list2 = (List<Tweet>) msg.obj;
            List<Tweet> adapterList = myAdapter.getList();
            // Only a swipe sets STATE_REFRESH. Every reply is the same page, so it replaces the list.
            adapterList.clear();
            // Only a reply to a swipe stops the spinner here; on the other paths the layout was
            // never put into refreshing state.
            if (mState == STATE_REFRESH) {
                setSwipeRefreshLoadedState();
            }
            if (list2.size() < 20) {
                mState = STATE_NOMORE;
            } else {
                mState = STATE_NONE;
            }
            mState = STATE_NOMORE;
            adapterList.addAll(list2);
            // 3: no data, 4: hidden
            if (adapterList.size() == 0) {
                mErrorLayout.setErrorType(3);
            } else {
                mErrorLayout.setErrorType(4);
            }
            myAdapter.notifyDataSetChanged();
            myAdapter.setFooterView(0);
        }
    };


    protected void setSwipeRefreshLoadingState() {
        // The null check matters because ButterKnife's unbind in onDestroyView nulls the bound
        // views, and an HTTP reply can arrive after that.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
            // 防止多次重复刷新
            mSwipeRefreshLayout.setEnabled(false);
            mState = STATE_REFRESH;
        }
    }


    protected void setSwipeRefreshLoadedState() {
        if (mSwipeRefreshLayout != null) {
            // Stops the spinner and re-enables the gesture that setSwipeRefreshLoadingState
            // disabled.
            mSwipeRefreshLayout.setRefreshing(false);
            mSwipeRefreshLayout.setEnabled(true);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the @BindView fields are null, which is why the response handlers check
        // mErrorLayout before touching the UI.
        mUnbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    private TextHttpResponseHandler mGetHotHandler = new TextHttpResponseHandler() {
        @Override
        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
            LogUtil.d("errorid = " + i + "--string = " + s);
            // Skips all UI work once the fragment is detached or its views are unbound.
            if (getActivity() != null && mErrorLayout != null) {
                setSwipeRefreshLoadedState();
                // The network-error screen appears only when nothing is on screen yet; a failed
                // refresh keeps the items already shown.
                if (myAdapter.getList().size() == 0) {
                    // 1: network error
                    mErrorLayout.setErrorType(1);
                }
            }
        }

        @Override
        public void onSuccess(int i, Header[] headers, String s) {
            if (getActivity() != null && mErrorLayout != null) {
                try {
                    // A missing retCode or unparseable body throws, and the error is only logged.
                    // The layout keeps its current state and the spinner stops.
                    JSONObject dataJson = new JSONObject(s);
                    int errorid = dataJson.getInt("retCode");
                    LogUtil.d("errorid = " + errorid + "--string = " + s);
                    // retCode 0 means success. Any other value, for example 5, shows the no-data
                    // state (3) and stops the spinner without changing the list.
                    if (errorid == 0) {
                        parseJson(dataJson);
                    } else {
                        mErrorLayout.setErrorType(3);
                        setSwipeRefreshLoadedState();
                    }
                } catch (JSONException e1) {
                    KLog.e("errorid =", e1.toString());
                    setSwipeRefreshLoadedState();
                }

            }
        }
    };

    private void getHotList() {
        // Always sends the same arguments, so every refresh or retry fetches the same page again.
        OSChinaApi.getHotList(0L, 1, mGetHotHandler);

    }

    private void parseJson(JSONObject dataJson) throws JSONException {
        // getJSONArray throws JSONException when "tweets" is absent, which onSuccess catches. The
        // per-item opt* reads fall back to 0 or "" for missing keys.
        JSONArray array = dataJson.getJSONArray("tweets");
        List<Tweet> tweetslist = new ArrayList<Tweet>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = (JSONObject) array.get(i);
            Tweet data = new Tweet();
            data.setTid(object.optLong("tweetId"));
            data.setPortrait(object.optString("portrait_url"));
            data.setAuthorid(object.optLong("uid"));
            data.setBody(URLUtils.decode(object.optString("content")));
            data.setImgBig(object.optString("image_url_1"));
            data.setLikeCount(object.optInt("like_count"));
            data.setNickname(object.optString("nickname"));
            // Normalises the like flag: only 1 stays 1, and any other value, such as 2 or a
            // missing key, becomes 0.
            data.setIsLike(object.optInt("like") == 1 ? 1 : 0);
            tweetslist.add(data);
        }
        mScrollListener.onFinish(tweetslist);

    }

    public void onEventMainThread(TweetEvent event) {
        // Only ACTION_MODI_TWEET is handled; other actions are ignored.
        if (event.getAction() == TweetEvent.ACTION_MODI_TWEET) {
            Tweet tweet = event.getTweet();
            // Matches by tweet id only, and only against the last clicked tweet. Events for other
            // tweets, or any event before a click, change nothing.
            if (tweet != null && mCurrTweet != null && mCurrTweet.getTid() == tweet.getTid()) {

                KLog.d("mCurrTweet  :" + mCurrTweet);
                KLog.d("tweet  :" + tweet);

                mCurrTweet.setIsLike(tweet.getIsLike());
                mCurrTweet.setLikeCount(tweet.getLikeCount());
                mCurrTweet.setCommentCount(tweet.getCommentCount());

                myAdapter.notifyDataSetChanged();
            }
        }
    }
}
