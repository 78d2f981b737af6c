/*
 * Builds a tab strip over a page adapter. onViewCreated finds the views and links the TabLayout to
 * the ViewPager. It then lets the subclass fill the adapter in onSetupTabAdapter, and only after
 * that do initView and initData run.
 */
package net.bravevel.app.base;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telrevio.healthy.R;
import com.telrevio.healthy.fragment.BaseFragment;

import net.bravevel.app.adapter.ViewPageFragmentAdapter;
import net.bravevel.app.ui.empty.EmptyLayout;

/**
 * Tabs over pages of fragments: the subclass adds its tabs in onSetupTabAdapter; mErrorLayout shows while they
 * are being loaded.
 */
public abstract class BaseViewPagerFragment extends BaseFragment implements View.OnClickListener {

    protected TabLayout mTabStrip;
    protected ViewPager mViewPager;
    protected ViewPageFragmentAdapter mTabsAdapter;
    protected EmptyLayout mErrorLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.base_viewpage_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTabStrip = (TabLayout) view.findViewById(R.id.pager_tabstrip);
        mViewPager = (ViewPager) view.findViewById(R.id.pager);
        mErrorLayout = (EmptyLayout) view.findViewById(R.id.error_layout);
        // The child fragment manager makes the page fragments belong to this fragment, not to the
        // activity.
        mTabsAdapter = new ViewPageFragmentAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mTabsAdapter);
        // Linked before onSetupTabAdapter, so the tabs come from the adapter the subclass fills.
        mTabStrip.setupWithViewPager(mViewPager);
        onSetupTabAdapter(mTabsAdapter);
        // initView and initData run after the tabs are set up, so they can use mTabsAdapter and
        // mViewPager.
        initView(view);
        initData();
    }

    protected abstract void onSetupTabAdapter(ViewPageFragmentAdapter adapter);

    public abstract void initView(View view);

    public abstract void initData();

    /** Hides the loading layout: the tabs need nothing from the server. */
    protected void hide() {
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    /** TabLayout.MODE_SCROLLABLE (0) or MODE_FIXED (1). */
    protected void setTabMode(int mode) {
        mTabStrip.setTabMode(mode);
    }

    protected Application getApplication() {
        // Needs the fragment to be attached, since getActivity is null otherwise.
        return getActivity().getApplication();
    }
}
