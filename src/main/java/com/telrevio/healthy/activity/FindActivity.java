/*
 * Shows one of two club fragments in fl_group_content, picked by whether a stored isClubMember
 * value exists. onCreate inflates the layout and, only on a fresh start, runs initView to add the
 * fragment; on re-creation the fragment manager restores what was added before. It also logs the
 * user id at error level.
 */
package com.telrevio.healthy.activity;

import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telrevio.healthy.R;
import com.telrevio.healthy.club.fragment.ClubRankingFragment;
import com.telrevio.healthy.club.fragment.MyClubFragment;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.util.PrefUtil;
import com.socks.library.KLog;

public class FindActivity extends FragmentActivity {

    private MyClubFragment mMyClubFragment;
    private ClubRankingFragment mClubRankingFragment;
    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find);
        fragmentManager = getSupportFragmentManager();
        // Skipping this while state is being restored avoids adding a second fragment on top of
        // the one the fragment manager puts back.
        if (savedInstanceState == null) {
            initView();
        }
        KLog.e("uid="+ UserConfig.getInstance().getNewUID());
    }
    // 初始化各种View
    private void initView() {

        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        // -1 is both the default for a missing key and the value read as not a member; any other
        // stored number selects MyClubFragment.
        long isClubMember = PrefUtil.getLong(this, "isClubMember", -1L);
        if (isClubMember!=-1L){
            // initView runs at most once per instance from onCreate, while both fields are still null, so
            // the add branch is the one taken here.
            if (mMyClubFragment==null){
                mMyClubFragment = new MyClubFragment();
                beginTransaction.add(R.id.fl_group_content,mMyClubFragment);
            }else{
                beginTransaction.show(mMyClubFragment);
            }
        }else{
            if (mClubRankingFragment==null){
                mClubRankingFragment = new ClubRankingFragment();
                beginTransaction.add(R.id.fl_group_content,mClubRankingFragment);
            }else{
                beginTransaction.show(mClubRankingFragment);
            }
        }
        // commit schedules the transaction on the main thread, so the fragment is attached after
        // onCreate returns.
        beginTransaction.commit();
    }



}
