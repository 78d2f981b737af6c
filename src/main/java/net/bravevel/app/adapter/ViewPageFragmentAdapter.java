/*
 * Keeps three parallel lists (title, fragment class, arguments) indexed by tab position, and a
 * SparseArray of live fragments filled in instantiateItem and emptied in destroyItem. getItem
 * creates each fragment by reflection, and only the current page is resumed. Because
 * getItemPosition always answers POSITION_NONE, each notifyDataSetChanged from addTab or removeAll
 * makes the pager drop and rebuild its pages.
 */
package net.bravevel.app.adapter;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a tabbed fragment (BaseViewPagerFragment): each tab a title and a fragment class with its
 * arguments, made when its page is first shown.
 */
public class ViewPageFragmentAdapter extends FragmentStatePagerAdapter {

    private final List<String> mTitles = new ArrayList<>();
    private final List<Class<?>> mClasses = new ArrayList<>();
    private final List<Bundle> mArgs = new ArrayList<>();
    private final SparseArray<Fragment> mFragments = new SparseArray<>();

    public ViewPageFragmentAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * The three lists grow together, so one index names one tab.
     */
    public void addTab(String title, String tag, Class<?> clss, Bundle args) {
        mTitles.add(title);
        mClasses.add(clss);
        mArgs.add(args);
        notifyDataSetChanged();
    }

    public void removeAll() {
        mTitles.clear();
        mClasses.clear();
        mArgs.clear();
        mFragments.clear();
        notifyDataSetChanged();
    }

    /** The page's fragment, or null while it has not been made. */
    public Fragment getFragment(int position) {
        return mFragments.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        try {
            // The class needs a public no-argument constructor and must be a Fragment. Any
            // failure, including a ClassCastException, is rethrown as IllegalStateException.
            Fragment fragment = (Fragment) mClasses.get(position).newInstance();
            fragment.setArguments(mArgs.get(position));
            return fragment;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super.instantiateItem may return a fragment it already holds instead of calling getItem,
        // so the fragment is recorded here to cover both cases.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        mFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The fragment is dropped first, so getFragment returns null once the page is gone.
        mFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return mTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
