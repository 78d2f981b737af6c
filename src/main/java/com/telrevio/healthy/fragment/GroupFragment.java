/*
 * Group screen with two tabs, hot posts and topics, switched by tapping the header areas. Once the
 * view is bound, initView pads the header by the status bar height and opens the topic tab.
 * setTabSelection hides both tab fragments, then shows the chosen one, or creates it and adds it
 * to the content frame on first use, all in one transaction. The publish button opens
 * TeamNewActiveActivity with extras taken from the topic fragment.
 */
package com.telrevio.healthy.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.StatusbarUtils;
import com.umeng.analytics.MobclickAgent;

import net.bravevel.app.fragment.HotFragment;
import net.bravevel.app.ui.TeamNewActiveActivity;
import net.bravevel.app.viewpagerfragment.NewTweetsViewPagerFragment;

/**
 * 群fragment
 */

public class GroupFragment extends BaseFragment {
    private static final String TAG = "WeiboScreen";
    @BindView(R.id.iv_group)
    ImageView ivGroup;
    @BindView(R.id.left_view)
    View leftView;
    @BindView(R.id.left_rl)
    RelativeLayout leftRl;
    @BindView(R.id.right_view)
    View rightView;
    @BindView(R.id.right_rl)
    RelativeLayout rightRl;
    @BindView(R.id.iv_show_function)
    ImageView ivShowFunction;
    @BindView(R.id.rl_show_function)
    RelativeLayout rlShowFunction;
    @BindView(R.id.content_fl)
    FrameLayout flContent;
    @BindView(R.id.buttom_bar_group)
    LinearLayout buttomBarGroup;
    /**
     * Tab fragments are created the first time their tab is selected, then kept hidden while the
     * other tab shows.
     */
    private NewTweetsViewPagerFragment mNewTweetsViewPagerFragment;
    private HotFragment mHotFragment;

    /**
     * Tab indices passed to setTabSelection: the left header selects hot, the right header selects
     * topics.
     */
    private final int Tab_Type_Hot = 0;//  热门
    private final int Tab_Type_Topic = 1;//  主题

    private Unbinder mUnbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The status bar is hidden before inflating; initView later pads the header by the status
        // bar height.
        StatusbarUtils.hideStatusBar(getActivity());
        View view = inflater.inflate(R.layout.fragment_group, container, false);
        // The unbinder is kept so onDestroyView can release the bound views.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initView();
    }

    private void initView() {
        buttomBarGroup.setPadding(0, StatusbarUtils.getStatusBarHeight(), 0, 0);
        // Topic is the default tab, which also makes sure mNewTweetsViewPagerFragment exists
        // before the publish button uses it.
        setTabSelection(Tab_Type_Topic);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    @OnClick({R.id.left_rl, R.id.right_rl, R.id.rl_show_function})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_rl:
                setTabSelection(Tab_Type_Hot);
                break;
            case R.id.right_rl:
                setTabSelection(Tab_Type_Topic);
                break;
            case R.id.rl_show_function:
                //发布群动态
                Intent intent = new Intent(getActivity(), TeamNewActiveActivity.class);
                // Depends on the topic fragment created in initView; its topic bundle is passed on
                // as the new activity's extras.
                Bundle bundle = mNewTweetsViewPagerFragment.getTopicBundle();
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
                break;
        }
    }

    private void setTabSelection(int index) {
        // The hides and the show or add all go into one commit, so afterwards only the selected
        // tab is visible. getFragmentManager is the manager this fragment itself belongs to.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        hideFragments(transaction);
        switch (index) {
            case Tab_Type_Hot:
                rightView.setVisibility(View.GONE);
                leftView.setVisibility(View.VISIBLE);
                // An instance that exists but is no longer added is replaced by a new one instead
                // of being shown.
                if (mHotFragment != null && mHotFragment.isAdded()) {
                    transaction.show(mHotFragment);
                } else {
                    mHotFragment = new HotFragment();
                    transaction.add(R.id.content_fl, mHotFragment);
                }
                break;
            case Tab_Type_Topic:
                rightView.setVisibility(View.VISIBLE);
                leftView.setVisibility(View.GONE);
                if (mNewTweetsViewPagerFragment != null && mNewTweetsViewPagerFragment.isAdded()) {
                    transaction.show(mNewTweetsViewPagerFragment);
                } else {
                    mNewTweetsViewPagerFragment = new NewTweetsViewPagerFragment();
                    transaction.add(R.id.content_fl, mNewTweetsViewPagerFragment);
                }
                break;
        }
        transaction.commit();
    }

    /**
     * The null checks cover tabs that have not been opened yet.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (mNewTweetsViewPagerFragment != null) {
            transaction.hide(mNewTweetsViewPagerFragment);
        }
        if (mHotFragment != null) {
            transaction.hide(mHotFragment);
        }
    }
}
