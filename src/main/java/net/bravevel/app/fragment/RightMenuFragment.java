/*
 * Shows the topics of one content category in a RecyclerView with an EmptyLayout on top, and
 * reports row taps to a listener. refreshData first looks in an in-memory LruCache keyed by
 * category id, then in the JSON list NewTweetsFragment stores in shared preferences, and only
 * after both miss asks the server. The views are built in onCreate, so a refreshData call made
 * earlier only stores the content, and onCreate replays it. mTopic is the highlighted topic: it
 * comes from the "topic" argument, from the first row of the first load, or from the last tapped
 * row.
 */
package net.bravevel.app.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.collection.LruCache;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telrevio.healthy.fragment.BaseFragment;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.bravevel.app.AppConfig;
import net.bravevel.app.adapter.RightMenuAdapter;
import net.bravevel.app.bean.Content;
import net.bravevel.app.bean.Topic;
import net.bravevel.app.bean.TopicsList;
import net.bravevel.app.ui.empty.EmptyLayout;
import net.bravevel.app.util.ComViewHolder;
import net.bravevel.app.view.RecycleViewDivider;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RightMenuFragment extends BaseFragment {

    private View mRootView;
    private Context mContext;
    private RecyclerView mRecyclerView;
    private RightMenuAdapter mRightAdapter;
    private List<Topic> mRightData = new ArrayList<>();
    private Topic mTopic;

    /**
     * Free heap in whole megabytes at construction. Because sizeOf is not overridden, each cached
     * list counts as one entry: 6 MB free gives a capacity of 10 lists, and 25 MB gives 25.
     */
    private int maxSize = (int) (Runtime.getRuntime().freeMemory() / 1024 / 1024);
    private LruCache<Integer, List<Topic>> mLruCache = new LruCache<>(maxSize >= 10 ? maxSize : 10);
    private EmptyLayout mEmptyLayout;
    private Content mContent;
    /**
     * Only the first load may choose a default topic.
     */
    private boolean isFirst = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        Bundle arguments = getArguments();
        if (arguments != null) {
            mTopic = arguments.getParcelable("topic");
        }
        // initView runs here because refreshData needs mEmptyLayout, which initView creates;
        // onCreateView only returns this view.
        mRootView = initView();
        if (mContent != null) {
            refreshData(mContent);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return mRootView;
    }


    private View initView() {
        FrameLayout frameLayout = new FrameLayout(mContext);
        mRecyclerView = new RecyclerView(mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        RecycleViewDivider dividerItemDecoration = new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL);
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        mEmptyLayout = new EmptyLayout(mContext);
        frameLayout.addView(mRecyclerView);
        frameLayout.addView(mEmptyLayout);

        // initData must come first, because initListener attaches to the mRightAdapter it creates.
        initData();
        initListener();
        return frameLayout;
    }


    public void initData() {
        // The adapter shares mRightData, so loadDataSuccess refills that list in place rather than
        // replacing it.
        mRightAdapter = new RightMenuAdapter(mContext, mRightData);
        mRecyclerView.setAdapter(mRightAdapter);
    }

    private void initListener() {
        mEmptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry reuses mContent, the content last passed to refreshData.
                mEmptyLayout.setErrorType(2);
                getRightDataFromNet(mContent);
            }
        });
        mRightAdapter.setOnItemClickListener(new ComViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The tapped topic becomes the highlight before the external listener is told.
                Topic topic = mRightData.get(position);
                mTopic = topic;
                mRightAdapter.setCurrTopic(topic);
                mRightAdapter.notifyDataSetChanged();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, topic);
                }
            }
        });
    }


    public void refreshData(final Content content) {
        // mEmptyLayout is null before onCreate; in that case the content is only stored, and
        // onCreate replays it.
        if (mEmptyLayout != null) {
            mEmptyLayout.setErrorType(2);
            mContent = content;
            List<Topic> topics = mLruCache.get(content.getCategoryid());
            if (topics != null) {
                loadDataSuccess(topics);
            } else {
                List<Topic> list = getRightDataFromLocal(content);
                if (list != null) {
                    loadDataSuccess(list);
                    // A list read from preferences is promoted into the memory cache so the next
                    // call for that category skips the parse.
                    mLruCache.put(content.getCategoryid(), list);
                } else {
                    mContent = content;
                    getRightDataFromNet(content);
                }
            }
        } else {
            mContent = content;
        }
    }

    private List<Topic> getRightDataFromLocal(Content content) {
        // Missing data (the empty default) or unparsable JSON returns null, which sends
        // refreshData to the network.
        String listStr = AppConfig.getSharedPreferences(mContext).getString("key_topic_list_" + content.getCategoryid(), "");
        if (!TextUtils.isEmpty(listStr)) {
            try {
                Gson gson = new Gson();
                return gson.fromJson(listStr, new TypeToken<List<Topic>>() {
                }.getType());
            } catch (Exception e) {
                KLog.e(e.toString());
            }
        }
        return null;
    }

    private void getRightDataFromNet(final Content content) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("categoryid", content.getCategoryid());
        Call<TopicsList> topicList = APIFactory.getInstance().getTopicList(hashMap);
        topicList.enqueue(new Callback<TopicsList>() {
            @Override
            public void onResponse(Call<TopicsList> call, Response<TopicsList> response) {
                if (response != null && response.isSuccessful()) {
                    TopicsList body = response.body();
                    KLog.d("body = " + body);
                    if (body != null && body.getRetCode() == 0) {
                        KLog.d("Topics = " + body.getTopics());
                        // The reply is cached even when the user has moved on, so a return to that
                        // category skips the network.
                        mLruCache.put(content.getCategoryid(), body.getTopics());
                        // A reference comparison drops stale replies: if the user switches from
                        // category A to B before A answers, A's topics are cached but B's screen
                        // is left alone.
                        if (content == mContent) {
                            loadDataSuccess(body.getTopics());
                        }
                    } else if (content == mContent) {
                        mEmptyLayout.setErrorType(1);
                    }
                } else if (content == mContent) {
                    mEmptyLayout.setErrorType(3);
                }
            }

            @Override
            public void onFailure(Call<TopicsList> call, Throwable t) {
                KLog.e(t.toString());
                if (content == mContent) {
                    mEmptyLayout.setErrorType(1);
                }
                call.cancel();
            }
        });
    }

    private void loadDataSuccess(List<Topic> list) {
        mRightData.clear();
        mRightData.addAll(list);
        mEmptyLayout.setErrorType(4);
        // Picks the first row as the highlight only on the first load, only when nothing was
        // chosen yet, and only if the list is not empty.
        if (isFirst && mTopic == null && !list.isEmpty()) {
            mTopic = list.get(0);
        }
        isFirst = false;
        mRightAdapter.setCurrTopic(mTopic);
        mRightAdapter.notifyDataSetChanged();
    }

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, Topic data);
    }

    public void setOnItemClickListener(RightMenuFragment.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public Topic getTopic() {
        return mTopic;
    }

}
