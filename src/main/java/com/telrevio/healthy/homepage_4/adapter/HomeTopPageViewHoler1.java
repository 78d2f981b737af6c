/*
 * Shows the card for an active plan and opens the plan screen on a click. onClick does not call
 * the base handler, so every click routed to this holder opens that screen.
 */
package com.telrevio.healthy.homepage_4.adapter;

import android.content.Intent;
import androidx.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;

import com.lantano.DBaseRecyclerViewAdapter;
import com.lantano.DBaseRecyclerViewHolder;
import com.telrevio.healthy.homepage_4.entity.HomePageDataTop1;
import com.telrevio.healthy.homepage_4.task_healthy_data.plan.MyPlanActivity42;

class HomeTopPageViewHoler1 extends DBaseRecyclerViewHolder<HomePageDataTop1> {

    public HomeTopPageViewHoler1(View itemView, DBaseRecyclerViewAdapter<HomePageDataTop1> dBaseRecyclerViewAdapter) {
        super(itemView, dBaseRecyclerViewAdapter);
    }

    public HomeTopPageViewHoler1(ViewGroup parent, @LayoutRes int res, DBaseRecyclerViewAdapter<HomePageDataTop1> dBaseRecyclerViewAdapter) {
        super(parent, res, dBaseRecyclerViewAdapter);
    }

    /**
     * The card's content comes from its layout alone; the item data passed in is ignored.
     */
    @Override
    public void setData(HomePageDataTop1 data, int position) {
    }

    @Override
    public void onClick(View v) {
        v.getContext().startActivity(new Intent(v.getContext(), MyPlanActivity42.class));
    }

}
