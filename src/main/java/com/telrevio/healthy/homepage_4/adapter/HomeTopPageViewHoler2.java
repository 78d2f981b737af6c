/*
 * Shows today's step count, distance and calories on the step card and opens the steps screen when
 * the count is tapped. setData fills the card on bind. updateData applies the same formatting when
 * the adapter pushes new step data outside a rebind. The constructor loads the font and the two
 * format strings.
 */
package com.telrevio.healthy.homepage_4.adapter;

import android.content.Intent;
import android.graphics.Typeface;
import androidx.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantano.DBaseRecyclerViewAdapter;
import com.lantano.DBaseRecyclerViewHolder;
import com.telrevio.healthy.R;
import com.telrevio.healthy.homepage_4.entity.HomePageDataTop1;
import com.telrevio.healthy.homepage_4.utils.BaseUtils;
import com.telrevio.healthy.reactnative.PelmenexStepsActivity;
import com.socks.library.KLog;

class HomeTopPageViewHoler2 extends DBaseRecyclerViewHolder<HomePageDataTop1> {
    private TextView tv_step_value;
    private TextView tv_distance;
    private TextView tv_kcal;
    private Typeface ttf_rn;
    private String home_step_1;
    private String home_step_2;

    public HomeTopPageViewHoler2(View itemView, DBaseRecyclerViewAdapter<HomePageDataTop1> dBaseRecyclerViewAdapter) {
        super(itemView, dBaseRecyclerViewAdapter);
    }

    public HomeTopPageViewHoler2(ViewGroup parent, @LayoutRes int res, DBaseRecyclerViewAdapter<HomePageDataTop1> dBaseRecyclerViewAdapter) {
        super(parent, res, dBaseRecyclerViewAdapter);
        KLog.e("HomeTopPageViewHoler2 ");
        // ttf_rn is null on every new holder, so the bundled font is loaded once per holder.
        if (ttf_rn == null)
            ttf_rn = BaseUtils.getTTF(parent.getContext(), "fonts/DINCondensed-Bold.ttf");
        tv_step_value = (TextView) $(R.id.tv_step_value);
        tv_step_value.setTypeface(ttf_rn);
        tv_distance = (TextView) $(R.id.tv_distance);
        tv_kcal = (TextView) $(R.id.tv_kcal);
        tv_step_value.setOnClickListener(this);
        // home_step_1 and home_step_2 are format strings that each take one string argument,
        // distance and calories in turn.
        if (TextUtils.isEmpty(home_step_1))
            home_step_1 = parent.getContext().getResources().getString(R.string.home_step_1);
        if (TextUtils.isEmpty(home_step_2))
            home_step_2 = parent.getContext().getResources().getString(R.string.home_step_2);
    }

    @Override
    public void setData(HomePageDataTop1 data, int position) {
        KLog.e("HomeTopPageViewHoler2 setData " + data.step);
        tv_step_value.setText(data.step.getStep() + "");
        // Calories are rounded to a whole number, so 123.6 becomes "124". Distance keeps two
        // decimals, so 1.234 becomes "1.23", with the device locale's decimal separator.
        tv_kcal.setText(String.format(home_step_2, Math.round(data.step.getCalorie()) + ""));
        tv_distance.setText(String.format(home_step_1, String.format("%.2f", data.step.getDistance())));
    }

    @Override
    public void onClick(View v) {
        v.getContext().startActivity(new Intent(v.getContext(), PelmenexStepsActivity.class));
    }

    /**
     * Called through HomeTopPageAdapter.updateType2. It repeats setData's three lines so the card
     * changes without the adapter rebinding it.
     */
    public void updateData(HomePageDataTop1 data) {
        KLog.e("步数更新 " + data);
        tv_step_value.setText(data.step.getStep() + "");
        tv_kcal.setText(String.format(home_step_2, Math.round(data.step.getCalorie()) + ""));
        tv_distance.setText(String.format(home_step_1, String.format("%.2f", data.step.getDistance())));
    }
}
