/*
 * Serves a fixed list of fragments to a ViewPager, one page per element in list order, each titled
 * by the entry at the same index of the titles array.
 */
package com.telrevio.healthy.activity.motify_target;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments with one tab title each (MotifyTargetActivity's week tabs).
 */
public class QuickFragmentPageAdapter<T extends Fragment> extends FragmentPagerAdapter {
    private List<T> mList;
    private String[] mStrings;

    public QuickFragmentPageAdapter(FragmentManager fm, List<T> list, String[] titles) {
        super(fm);
        mList = list;
        mStrings = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The array needs at least as many titles as there are fragments. With no array,
        // PagerAdapter's default of null is returned.
        return mStrings == null ? super.getPageTitle(position) : mStrings[position];
    }
}
