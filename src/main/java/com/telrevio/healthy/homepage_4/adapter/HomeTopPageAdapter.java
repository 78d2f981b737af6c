/*
 * Creates the top-card holder that matches each item's type field: 2 is the step card, 3 eat, 1
 * sport, and any other value the no-plan card. It keeps a reference to the step card so step
 * counts can be refreshed without a rebind.
 */
package com.telrevio.healthy.homepage_4.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lantano.DBaseRecyclerViewAdapter;
import com.lantano.DBaseRecyclerViewHolder;
import com.telrevio.healthy.R;
import com.telrevio.healthy.homepage_4.entity.HomePageDataTop1;

import java.util.List;

public class HomeTopPageAdapter extends DBaseRecyclerViewAdapter<HomePageDataTop1> {
    /**
     * Holds only the most recently created step holder, and stays null until a type-2 item is
     * first created.
     */
    HomeTopPageViewHoler2 homeTopPageViewHoler2;

    public HomeTopPageAdapter(List<HomePageDataTop1> mDatas, Context mContext) {
        super(mDatas, mContext);
    }

    @Override
    protected DBaseRecyclerViewHolder onCreateViewHolder1(ViewGroup parent, int viewType) {
        if (viewType == 2) {
            homeTopPageViewHoler2 = new HomeTopPageViewHoler2(parent, R.layout.fragment_fragment_top_step, this);
            return homeTopPageViewHoler2;
        } else if (viewType == 3)
            return new HomeTopPageViewHoler3(parent, R.layout.fragment_fragment_top_eat, this);

        else if (viewType == 1)
            return new HomeTopPageViewHoler1(parent, R.layout.fragment_fragment_top_sport, this);
        else
            return new HomeTopPageViewHoler0(parent, R.layout.fragment_fragment_top_no_plan, this);
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type field is returned unchanged, so onCreateViewHolder1 receives it
        // directly as viewType.
        return getmDatas().get(position).type;
    }

    /**
     * Writes new step data straight into the step card's views and leaves the adapter's list as it
     * is. Does nothing if no step card has been created yet.
     */
    public void updateType2(HomePageDataTop1 homePageDataTop1) {
        if (homeTopPageViewHoler2 != null)
            homeTopPageViewHoler2.updateData(homePageDataTop1);
    }


}
