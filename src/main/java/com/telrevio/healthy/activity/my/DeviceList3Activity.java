/*
 * Shows one swipeable page per cached device category, each page a Device3Fragment built from that
 * category's name and classid, with a tab above the pager titled by the category name. The
 * categories come from the same preference JSON that DeviceList2Activity reads. When it is missing
 * or holds no data, the pager simply has no pages.
 */
package com.telrevio.healthy.activity.my;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.activity.my.model.DeviceType;
import com.telrevio.healthy.http_mode.ModeTypes;
import com.telrevio.healthy.util.PrefUtil;

import java.util.ArrayList;
import java.util.List;

public class DeviceList3Activity extends BaseActivity {

    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private List<DeviceType> list = new ArrayList<DeviceType>();
    private List<Device3Fragment> fragments = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_list3);
        ButterKnife.bind(this);
        setLeftBackTo();
        setTitleText(getString(R.string.my_list_title));
        initView();
    }

    private void initView() {
        // Clearing first means that calling this method again would not add a second set of pages,
        // since names is rebuilt fresh on each call.
        fragments.clear();
        Gson gson = new Gson();
        String types = PrefUtil.getString(this, "app_sdk_update_types");
        ModeTypes modeTypes = gson.fromJson(types, ModeTypes.class);
        List<String> names = new ArrayList<>();
        // The cached types may be missing or hold no data; then no pages are shown.
        if (modeTypes != null && modeTypes.getData() != null) {
            for (ModeTypes.DataBean dataBean : modeTypes.getData()) {
                names.add(dataBean.getClassname());
                // Names and fragments are appended in the same loop, so the title at index i
                // always belongs to the fragment at index i.
                fragments.add(Device3Fragment.newInstance(dataBean.getClassname(), dataBean.getClassid()));
            }
        }
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, names);
        viewPager.setAdapter(fragmentAdapter);
        // Creates a tab for each page, titled by getPageTitle, and keeps the tabs and the pager
        // selection in step.
        tabs.setupWithViewPager(viewPager);
    }

    class  FragmentAdapter extends FragmentStatePagerAdapter{
        private final List<Device3Fragment> fragmens;
        private final List<String> names;

        public FragmentAdapter(FragmentManager fm, List<Device3Fragment> fragments,List<String> names) {
            super(fm);
            this.fragmens = fragments;
            this.names = names ;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragment built in initView rather than creating a new one, so a page the
            // pager asks for again gets the same instance.
            return fragmens.get(position);
        }

        @Override
        public int getCount() {
            return fragmens.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return names.get(position);
        }
    }


}
