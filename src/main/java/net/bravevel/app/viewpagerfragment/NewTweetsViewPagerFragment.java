/*
 * Shows one tweet-list tab per category, reading the category list first from JSON cached in
 * shared preferences and otherwise from the server. A server reply that is successful and has
 * retCode 0 replaces the tabs and refreshes the cache; any other reply or a failed call falls back
 * to titles from a string resource with catalogs 1 to n. A page-change listener records the
 * visible position, and getTopicBundle uses it to hand out the first topic of that tab.
 */
package net.bravevel.app.viewpagerfragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telrevio.healthy.R;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.util.LogUtil;
import com.socks.library.KLog;

import java.util.List;

import net.bravevel.app.AppConfig;
import net.bravevel.app.adapter.ViewPageFragmentAdapter;
import net.bravevel.app.base.BaseViewPagerFragment;
import net.bravevel.app.bean.CategoryList;
import net.bravevel.app.bean.Content;
import net.bravevel.app.bean.TopicItem;
import net.bravevel.app.fragment.NewTweetsFragment;
import net.bravevel.app.interf.OnTabReselectListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewTweetsViewPagerFragment extends BaseViewPagerFragment implements OnTabReselectListener {
    private int mCurrPosition;
    private ViewPageFragmentAdapter mAdapter;

    @Override
    public void onClick(View v) {
    }


    @Override
    protected void onSetupTabAdapter(final ViewPageFragmentAdapter adapter) {
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Starts at 0 and changes only on a page change, so before any swipe
                // getTopicBundle reads the first tab.
                mCurrPosition = position;
                LogUtil.d("mCurrPosition = " + mCurrPosition);
            }
        });

        mAdapter = adapter;
        // The error layout is set to type 2 before tabs exist; each path that adds tabs later sets
        // type 4.
        mErrorLayout.setErrorType(2);
        // 优先使用缓存的分类列表
        String catagoryStr = AppConfig.getSharedPreferences(getApplication()).getString("key_category_list", "");
        if (!TextUtils.isEmpty(catagoryStr)) {
            Gson gson = new Gson();
            // Cached tabs all share the tag "new_tweets", while tabs built from a server reply get
            // "new_tweets" plus their index.
            List<Content> contentList = gson.fromJson(catagoryStr, new TypeToken<List<Content>>() {
            }.getType());
            for (int i = 0; i < contentList.size(); i++) {
                Content content = contentList.get(i);
                adapter.addTab(content.getCategory_name(), "new_tweets", NewTweetsFragment.class, getBundle(content.getCategoryid()));
            }
            mErrorLayout.setErrorType(4);
        } else {
            // Only reached when nothing is cached, so once a non-empty list is stored the server
            // is not asked again from here.
            initDataFromNet();
        }
    }

    private void initDataFromNet() {
        Call<CategoryList> call = APIFactory.getInstance().getCategoryList();
        call.enqueue(new Callback<CategoryList>() {
            @Override
            public void onResponse(Call<CategoryList> call, Response<CategoryList> response) {

                //页面没创建完成时不响应
                if (getActivity() == null) {
                    return;
                }

                // Only a successful body with retCode 0 rebuilds the tabs from the server. A
                // non-success response or any other body falls back to the default tabs.
                if (response != null && response.isSuccessful()) {
                    CategoryList list = response.body();
                    if (list != null && list.getRetCode() == 0) {
                        initTab(mAdapter, list.getCategories());
                    } else {
                        initTab(mAdapter, null);
                    }
                } else {
                    //请求失败时使用默认分类
                    initTab(mAdapter, null);
                }
            }

            @Override
            public void onFailure(Call<CategoryList> call, Throwable t) {
                KLog.e(t.toString());
                if (getActivity() == null) {
                    return;
                }
                //请求失败时使用默认分类
                initTab(mAdapter, null);
                // The failure path still builds the default tabs before cancelling the call.
                call.cancel();
            }
        });
    }

    private void initTab(ViewPageFragmentAdapter adapter, List<Content> contentList) {
        mErrorLayout.setErrorType(4);

        // Clears the existing tabs first so a rebuild never appends to them; removeAll goes
        // through mAdapter and addTab through the parameter, which are the same object for both
        // callers.
        mAdapter.removeAll();
        Gson gson = new Gson();
        if (contentList != null) {
            for (int i = 0; i < contentList.size(); i++) {
                Content content = contentList.get(i);
                adapter.addTab(content.getCategory_name(), "new_tweets" + i, NewTweetsFragment.class, getBundle(content.getCategoryid()));
            }
            // An empty server list adds no tabs and leaves the cache unwritten; for example, a
            // reply with retCode 0 and [] shows no tabs, and the next setup fetches again.
            if (contentList.size() > 0) {
                String listStr = gson.toJson(contentList);
                AppConfig.getSharedPreferences(getApplication()).edit().putString("key_category_list", listStr).apply();
            }
        } else {
            String[] title = getResources().getStringArray(R.array.tweets_viewpage_arrays);
            for (int i = 0; i < title.length; i++) {
                // Catalogs are one-based: the first default title gets catalog 1, the third gets
                // 3.
                adapter.addTab(title[i], "new_tweets", NewTweetsFragment.class, getBundle(i + 1));
            }
        }
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void initData() {
    }

    public Bundle getTopicBundle() {
        Bundle bundle = new Bundle();
        // Returns an empty bundle when the adapter has no fragment at the recorded position;
        // otherwise the fragment is cast to NewTweetsFragment and its first topic is stored under
        // "topic_item".
        Fragment mCurrFragment = mAdapter.getFragment(mCurrPosition);
        if (mCurrFragment != null) {
            NewTweetsFragment fragment = (NewTweetsFragment) mCurrFragment;
            TopicItem topic = fragment.getFirstTopic();
            bundle.putParcelable("topic_item", topic);
        }
        return bundle;
    }

    private Bundle getBundle(int catalog) {
        Bundle bundle = new Bundle();
        // Same key that the fragments in MyTweetsViewPagerFragment receive, but without a
        // TYPE_SHOW entry.
        bundle.putInt("BUNDLE_KEY_CATALOG", catalog);
        return bundle;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onTabReselect() {
        try {
            int current = mViewPager.getCurrentItem();
            // Picks the child by pager index, assuming the child fragments are in tab order; a
            // NullPointerException is swallowed, so the reselect is then ignored.
            Fragment fragment = getChildFragmentManager().getFragments().get(
                    current);
            if (null != fragment && fragment instanceof OnTabReselectListener) {
                OnTabReselectListener reselect = (OnTabReselectListener) fragment;
                reselect.onTabReselect();
            }
        } catch (NullPointerException ignored) {
        }
    }
}
