/*
 * RecyclerView adapter that shows one row per meal. convert picks the icon, label and label
 * drawable from the item's type, then showDetails fills the row's ll_datas container with one
 * inflated line per food, giving its name and calories. Types 1 to 4 map to breakfast, lunch,
 * dinner and extra meal.
 */
package com.telrevio.healthy.activity.motify_target.health_plan;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrevio.healthy.R;

import java.util.List;

public class HealthEatAdapter extends BaseQuickAdapter<HealthEatData, BaseViewHolder> {

    /**
     * Every constructor passes straight to BaseQuickAdapter; the row layout must contain iv_icon,
     * tv_eat_type and ll_datas for convert to work.
     */
    public HealthEatAdapter(int layoutResId, List<HealthEatData> data) {
        super(layoutResId, data);
    }

    public HealthEatAdapter(List<HealthEatData> data) {
        super(data);
    }

    public HealthEatAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HealthEatData item) {
        // Only types 1 to 4 set the icon and label; any other type leaves those views as the
        // holder last showed them, while the food list is still rebuilt.
        switch (item.getType()) {
            case 1:
                helper.setImageResource(R.id.iv_icon, R.drawable.new_health_breakfast);
                ((TextView) helper.getView(R.id.tv_eat_type)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.new_health_eat_type_b, 0, 0, 0);
                helper.setImageResource(R.id.iv_icon, R.drawable.new_health_breakfast);
                ((TextView) helper.getView(R.id.tv_eat_type)).setText("早餐");
                break;
            case 2:
                helper.setImageResource(R.id.iv_icon, R.drawable.new_health_lunch);
                ((TextView) helper.getView(R.id.tv_eat_type)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.new_health_eat_type_l, 0, 0, 0);
                ((TextView) helper.getView(R.id.tv_eat_type)).setText("午餐");
                break;
            case 3:
                helper.setImageResource(R.id.iv_icon, R.drawable.new_health_dinner);
                ((TextView) helper.getView(R.id.tv_eat_type)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.new_health_eat_type_d, 0, 0, 0);
                ((TextView) helper.getView(R.id.tv_eat_type)).setText("晚餐");
                break;
            case 4:
                helper.setImageResource(R.id.iv_icon, R.drawable.new_health_snacks);
                ((TextView) helper.getView(R.id.tv_eat_type)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.new_health_eat_type_e, 0, 0, 0);
                ((TextView) helper.getView(R.id.tv_eat_type)).setText("加餐");
                break;
        }
        showDetails((ViewGroup) helper.getView(R.id.ll_datas),item.getDatas());
    }

    /**
     * Earlier children are removed first, because the holder's container is reused across rows and
     * would otherwise collect foods from earlier items; an empty list leaves the container empty.
     */
    private void showDetails(ViewGroup ll_datas, List<NewEatSuggest.DataBean.FootItemBean> datas) {
        ll_datas.removeAllViews();
        for (NewEatSuggest.DataBean.FootItemBean footItemBean : datas) {
            // Inflated without a parent and then added, so each line gets the container's default
            // layout params; calories are shown followed by the kcal unit text.
            View view = LayoutInflater.from(ll_datas.getContext()).inflate(R.layout.item_new_health_food_item, null, false);
            ((TextView)view.findViewById(R.id.tv_food_name)).setText(footItemBean.getName());
            ((TextView)view.findViewById(R.id.tv_kcal)).setText(footItemBean.getCalorie()+"千卡");
            ll_datas.addView(view);
        }
    }
}
