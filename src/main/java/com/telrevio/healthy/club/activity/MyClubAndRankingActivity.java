/*
 * Shows a two-tab screen whose tabs share one content frame, with one tab for the user's clubs
 * (HotFragment) and one for the club ranking (ClubRankingFragment). onCreate inflates the layout,
 * binds views with ButterKnife, then initView picks up any fragments the fragment manager already
 * holds and opens the first tab. Every tab switch runs through setTabSelection, which hides both
 * cached fragments and then shows the chosen one, or creates and adds it, all in one transaction.
 * The leftView and rightView markers are toggled so that only the active tab's marker is visible.
 */
package com.telrevio.healthy.club.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.StatusbarUtils;
import com.telrevio.healthy.club.fragment.ClubRankingFragment;

import net.bravevel.app.fragment.HotFragment;

/**
 * 我的俱乐部和排行榜界面
 */
public class MyClubAndRankingActivity extends FragmentActivity {


    /**
     * Filled by ButterKnife.bind in onCreate and null before that call.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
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
    //选择俱乐部
    private final int Tab_Type_Myclub = 0;
    //排行榜
    private final int Tab_Type_Randing = 1;

    /**
     * Assigned in initView, which must run before any setTabSelection call.
     */
    private FragmentManager fragmentManager;
    /**
     * Stays null until the tab is first opened or a restored instance is found in initView.
     */
    private HotFragment mHotFragment;//我的俱乐部
    private ClubRankingFragment mClubRankingFragment;//排行榜

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myclub_ranking);
        //隐藏状态栏
        StatusbarUtils.hideStatusBar(this);
        // Binding must follow setContentView, because it looks views up in the inflated layout,
        // and it must precede initView, which uses buttomBarGroup.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        fragmentManager = getSupportFragmentManager();
        // After the activity is recreated, the manager may already hold these fragments, and
        // reusing them stops a second copy being added to content_fl.
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof HotFragment) {
                mHotFragment = (HotFragment) fragment;
            } else if (fragment instanceof ClubRankingFragment) {
                mClubRankingFragment = (ClubRankingFragment) fragment;
            }
        }
        // Pushes the tab bar down by the status bar height so it sits below the area the status
        // bar covered.
        buttomBarGroup.setPadding(0, StatusbarUtils.getStatusBarHeight(), 0, 0);
        setTabSelection(0);
    }

    /**
     * iv_group and rl_show_function are also routed here, but the switch has no case for them, so
     * their clicks do nothing.
     */
    @OnClick({R.id.iv_group, R.id.left_rl, R.id.right_rl, R.id.rl_show_function})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_rl:
                setTabSelection(Tab_Type_Myclub);
                break;
            case R.id.right_rl:
                setTabSelection(Tab_Type_Randing);
                break;

        }
    }


    /**
     * For example, a first call with index 1 hides nothing, then creates ClubRankingFragment and
     * adds it. A later call with 0 hides the ranking fragment and adds HotFragment. Any index
     * other than 0 or 1 leaves both fragments hidden.
     */
    private void setTabSelection(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (index) {
            case Tab_Type_Myclub:
                rightView.setVisibility(View.GONE);
                leftView.setVisibility(View.VISIBLE);
                // A fragment that is cached but not added is replaced by a fresh instance instead
                // of being shown.
                if (mHotFragment != null && mHotFragment.isAdded()) {
                    transaction.show(mHotFragment);
                } else {
                    mHotFragment = new HotFragment();
                    transaction.add(R.id.content_fl, mHotFragment);
                }
                break;
            case Tab_Type_Randing:
                rightView.setVisibility(View.VISIBLE);
                leftView.setVisibility(View.GONE);
                if (mClubRankingFragment != null && mClubRankingFragment.isAdded()) {
                    transaction.show(mClubRankingFragment);
                } else {
                    mClubRankingFragment = new ClubRankingFragment();
                    transaction.add(R.id.content_fl, mClubRankingFragment);
                }
                break;
        }
        transaction.commit();
    }


    /**
     * Hides each fragment that exists, and the caller then shows the chosen one later in the same
     * transaction, so it ends up visible.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (mClubRankingFragment != null) {
            transaction.hide(mClubRankingFragment);
        }
        if (mHotFragment != null) {
            transaction.hide(mHotFragment);
        }
    }


}
