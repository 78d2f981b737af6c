/*
 * Fills one health-score row with a name and icon chosen by the score type, the consumed and
 * target texts, the score and completion percentage in three formatted labels, and a bar whose
 * layout weight follows the completion. The format strings, the two colours and one LayoutParams
 * object are read or built once in the constructor and reused on every bind, so setData only
 * formats and switches.
 */
package com.telrevio.healthy.homepage_4.adapter;

import android.content.Context;
import androidx.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantano.DBaseRecyclerViewAdapter;
import com.lantano.DBaseRecyclerViewHolder;
import com.telrevio.healthy.R;
import com.telrevio.healthy.homepage_4.entity.HealthScoreData;

class HealthyViewHolder extends DBaseRecyclerViewHolder<HealthScoreData> {
    private Context mContext;
    private ImageView iv_icon;
    private TextView tv_name, tv_progress, tv_score, tv_score_value, tv_consumed, tv_consumed_target, tv_msg;
    private String format_score1, healthy_finish_precent, healthy_value_right;
    private LinearLayout.LayoutParams layoutParams;
    private int home_tab_text_deault_color, hs_tv_msg;
    private View v_ing;

    /**
     * Does not look up any views, so setData needs a holder made by the constructor that inflates
     * the layout.
     */
    public HealthyViewHolder(View itemView, DBaseRecyclerViewAdapter<HealthScoreData> dBaseRecyclerViewAdapter) {
        super(itemView, dBaseRecyclerViewAdapter);
    }

    public HealthyViewHolder(ViewGroup parent, @LayoutRes int res, DBaseRecyclerViewAdapter<HealthScoreData> dBaseRecyclerViewAdapter) {
        super(parent, res, dBaseRecyclerViewAdapter);

        iv_icon = $(R.id.iv_icon);
        tv_name = $(R.id.tv_name);
        tv_progress = $(R.id.tv_progress);
        tv_score = $(R.id.tv_score);

        tv_score_value = $(R.id.tv_score_value);

        tv_consumed = $(R.id.tv_consumed);
        tv_consumed_target = $(R.id.tv_consumed_target);
        tv_msg = $(R.id.tv_msg);

        v_ing = $(R.id.v_ing);


        mContext = parent.getContext();
        // Each of these string resources is used as a String.format pattern in setData.
        format_score1 = mContext.getResources().getString(R.string.healthy_score_value);
        healthy_finish_precent = mContext.getResources().getString(R.string.healthy_finish_precent);
        healthy_value_right = mContext.getResources().getString(R.string.healthy_value_right);

        home_tab_text_deault_color = mContext.getResources().getColor(R.color.home_tab_text_deault_color);
        hs_tv_msg = mContext.getResources().getColor(R.color.hs_tv_msg);

        // Width 0, height -1 (MATCH_PARENT) and weight 0, so the bar's horizontal size comes only
        // from the weight set in setData.
        layoutParams = new LinearLayout.LayoutParams(0, -1, 0);

    }

    @Override
    public void setData(HealthScoreData data, int position) {

        tv_consumed.setText(data.consumed_str);
        tv_consumed_target.setText(data.targetConsumed_str);

        tv_score_value.setText(String.format(format_score1, data.value));

        // The percent sign is appended after formatting, outside the resource pattern.
        tv_progress.setText(String.format(healthy_finish_precent, data.finishPrecent) + "%");

        tv_score.setText(String.format(healthy_value_right, data.value));


        // progress bar weight out of 10
        int finishPrecent = data.getFinishPrecent() / 10;

        // The one params object is changed and set again on every bind, and calling
        // setLayoutParams makes the bar lay out with the new weight.
        layoutParams.weight = finishPrecent;

        v_ing.setLayoutParams(layoutParams);

        // Integer division cuts the percentage: 57 gives weight 5 and the low-colour style, while
        // 100 gives 10 and the finished style, so anything from 100 up counts as finished.
        if (finishPrecent >= 10) {
            tv_msg.setTextColor(home_tab_text_deault_color);
            tv_score.setBackgroundResource(R.drawable.hs_tv_bg2);
        } else {

            tv_msg.setTextColor(hs_tv_msg);
            tv_score.setBackgroundResource(R.drawable.hs_tv_bg1);
        }


        // A type matching none of the six cases leaves the icon and name that this holder showed
        // last.
        switch (data.type) {
            case HealthScoreData.TYPE_HEART:
                iv_icon.setImageResource(R.drawable.hs_heart);

                tv_name.setText(mContext.getString(R.string.hs_heart));
                break;
            case HealthScoreData.TYPE_SPORT:
                iv_icon.setImageResource(R.drawable.hs_sprot);
                tv_name.setText(mContext.getString(R.string.hs_sport));
                break;


            case HealthScoreData.TYPE_WEIGHT:
                iv_icon.setImageResource(R.drawable.hs_weight);
                tv_name.setText(mContext.getString(R.string.hs_weight));
                break;
            case HealthScoreData.TYPE_SLEEP:
                iv_icon.setImageResource(R.drawable.hs_sleep);
                tv_name.setText(mContext.getString(R.string.hs_sleep));
                break;
            case HealthScoreData.TYPE_FOOD:
                iv_icon.setImageResource(R.drawable.hs_food);
                tv_name.setText(mContext.getString(R.string.hs_eat));
                break;
            case HealthScoreData.TYPE_WATER:
                iv_icon.setImageResource(R.drawable.hs_water);
                tv_name.setText(mContext.getString(R.string.hs_water));
                break;
        }

    }
}
