/*
 * Builds the tabbed pager for the user's own tweets: one posted-tweets tab, one comments tab and
 * one liked-tweets tab, each fed a catalog number through its arguments. When the tab adapter is
 * set up it also opens the page given by the CURRENT_PAGE argument, and a reselected tab is passed
 * on to the visible child fragment.
 */
package net.bravevel.app.viewpagerfragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;

import com.telrevio.healthy.R;

import net.bravevel.app.adapter.ViewPageFragmentAdapter;
import net.bravevel.app.base.BaseViewPagerFragment;
import net.bravevel.app.fragment.MyCommentFragment;
import net.bravevel.app.fragment.TweetsFragment;
import net.bravevel.app.interf.OnTabReselectListener;

/**
 * 我的动弹列表
 */
public class MyTweetsViewPagerFragment extends BaseViewPagerFragment implements
        OnTabReselectListener {
    /**
     * Argument key read in onSetupTabAdapter; the PAGE_ values below match the order the three
     * tabs are added: 0 posted, 1 comments, 2 liked.
     */
    public final static String CURRENT_PAGE = "current_page";
    public final static int PAGE_PUBLISH = 0;
    public final static int PAGE_COMMENT = 1;
    public final static int PAGE_LIKE = 2;
    private int mCurrentPage;

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onSetupTabAdapter(ViewPageFragmentAdapter adapter) {
        hide();
        setTabMode(1);
        String[] title = getResources().getStringArray(
                R.array.mymes_viewpage_arrays);
        adapter.addTab(title[0], "pub_tweets", TweetsFragment.class,
                getBundle(4));
        adapter.addTab(title[1], "comment_tweets", MyCommentFragment.class,
                getBundle(5));
        adapter.addTab(title[2], "like_tweets", TweetsFragment.class,
                getBundle(6));
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key falls back to 0, so the pager opens on the posted-tweets tab; without
            // any arguments mCurrentPage keeps its field default of 0.
            mCurrentPage = bundle.getInt(CURRENT_PAGE, 0);
        }
        mViewPager.setCurrentItem(mCurrentPage);
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void initData() {
    }

    private Bundle getBundle(int catalog) {
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_CATALOG", catalog);
        // the tweet tabs' list (TweetsFragment) chooses its request by TYPE_SHOW: catalog 4 the user's posts, 6 liked
        bundle.putInt(TweetsFragment.TYPE_SHOW, catalog == 4 ? TweetsFragment.TYPE_MY_PUB : TweetsFragment.TYPE_MY_FAV);
        return bundle;
    }

    @Override
    public void onTabReselect() {
        try {
            int current = mViewPager.getCurrentItem();
            // Looks up the child by the pager index, which relies on the child fragment list being
            // in tab order; a NullPointerException here is swallowed, so a reselect with no pager
            // or list does nothing.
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
