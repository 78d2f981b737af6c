/*
 * Shows one home-page card whose four text views each hold one meal line, and opens the plan
 * screen when tapped. Each line is built from the same string-resource template, filled with an
 * entry's type name and message.
 */
package com.telrevio.healthy.homepage_4.adapter;

import android.content.Intent;
import androidx.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantano.DBaseRecyclerViewAdapter;
import com.lantano.DBaseRecyclerViewHolder;
import com.telrevio.healthy.R;
import com.telrevio.healthy.homepage_4.entity.HomePageDataTop1;
import com.telrevio.healthy.homepage_4.task_healthy_data.plan.MyPlanActivity42;

class HomeTopPageViewHoler3 extends DBaseRecyclerViewHolder<HomePageDataTop1> {
    private TextView tv_breakfast;
    private TextView tv_lunch;
    private TextView tv_dinner;
    private TextView tv_extra;
    private String home_eat_name;
    private TextView tv_title;

    /**
     * This constructor looks up no text views and loads no template; only the (parent, res)
     * constructor below prepares the fields that setData uses.
     */
    public HomeTopPageViewHoler3(View itemView, DBaseRecyclerViewAdapter<HomePageDataTop1> dBaseRecyclerViewAdapter) {
        super(itemView, dBaseRecyclerViewAdapter);

    }

    public HomeTopPageViewHoler3(ViewGroup parent, @LayoutRes int res, DBaseRecyclerViewAdapter<HomePageDataTop1> dBaseRecyclerViewAdapter) {
        super(parent, res, dBaseRecyclerViewAdapter);
        tv_breakfast = ($(R.id.tv_breakfast));
        tv_lunch = ($(R.id.tv_lunch));
        tv_dinner = ($(R.id.tv_dinner));
        tv_extra = ($(R.id.tv_extra));
        // The template is read from resources and then shared by all four lines. Its two arguments
        // are the type name, then the message.
        if (TextUtils.isEmpty(home_eat_name)) {
            home_eat_name = parent.getContext().getResources().getString(R.string.home_eat_name);
        }

    }

    @Override
    public void setData(HomePageDataTop1 data, int position) {
        // data.home_eat must hold at least four entries. Index 0 goes to breakfast, 1 to lunch, 2
        // to dinner and 3 to the extra slot.
        tv_breakfast.setText(String.format(home_eat_name, data.home_eat.get(0).typeName, data.home_eat.get(0).msg));
        tv_lunch.setText(String.format(home_eat_name, data.home_eat.get(1).typeName, data.home_eat.get(1).msg));
        tv_dinner.setText(String.format(home_eat_name, data.home_eat.get(2).typeName, data.home_eat.get(2).msg));
        tv_extra.setText(String.format(home_eat_name, data.home_eat.get(3).typeName, data.home_eat.get(3).msg));

    }

    @Override
    public void onClick(View v) {
        // The plan screen is started from the clicked view's own context, so no activity reference
        // is kept.
        v.getContext().startActivity(new Intent(v.getContext(), MyPlanActivity42.class));
    }
}
