/*
 * Gives a ViewPager a fixed list of fragments by position, and the page count is the list's size.
 * The list must not be null, and the pager asks only for positions 0 to getCount() - 1.
 */
package com.telrevio.healthy.voice.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 语音页上下翻页的 Fragment 适配器：按列表顺序给出各页
 */
public class FragAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public FragAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
