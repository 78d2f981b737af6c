/*
 * Fills each plan card in the list. Based on the item's type (1, 2 or 3), convert sets the card's
 * icon, background, title, intro text and one shared color. It then inflates one row per bean and
 * appends the rows below the card's first child. Type 1 rows show a label and a kilocalorie value,
 * type 2 rows show three texts, and type 3 rows show a label and a meal text. For any other type,
 * the card keeps only its first child and whatever styling the recycled view already had.
 */
package com.telrevio.healthy.homepage_4.task_healthy_data.plan;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.homepage_4.adapter.MyBaseAdapter;
import com.telrevio.healthy.homepage_4.adapter.MyViewHolder;
import com.telrevio.healthy.homepage_4.entity.MyPlanShowData;

import java.util.List;

class MyPlanAdapter extends MyBaseAdapter<MyPlanShowData> {

    public MyPlanAdapter(List<MyPlanShowData> mDatas, Context mContext, int layoutId) {
        super(mDatas, mContext, layoutId);
    }

    @Override
    public void convert(MyViewHolder holder, MyPlanShowData item) {
        LinearLayout ll_content = (LinearLayout) holder.getView(R.id.ll_content);
        TextView tv_title = (TextView) holder.getView(R.id.tv_title);
        ImageView iv_icon = (ImageView) holder.getView(R.id.iv_icon);
        TextView tv_msg = (TextView) holder.getView(R.id.tv_msg);
        View v_left = holder.getView(R.id.v_left);
        View v_right = holder.getView(R.id.v_right);
        // List rows are recycled, so rows appended in an earlier bind are removed here. Only the
        // first child is kept, which means ll_content must start with at least one child. Without
        // this step, rows would pile up on each rebind.
        View item0 = ll_content.getChildAt(0);
        ll_content.removeAllViews();
        ll_content.addView(item0);
        if (item.type == 1) {
            iv_icon.setImageResource(R.drawable.plan_all_principle);
            ll_content.setBackgroundResource(R.drawable.my_plan_card_green);
            tv_title.setText("总原则");
            tv_msg.setText("    根据您的健康状况及目标，Vitaband利用健康大多数模型，对您的运动消耗及饮食摄入进行量化管理，建议您：");
            // Title, message and both side views all use the same card color (plan_yz here,
            // plan_sport and plan_diet in the other branches).
            tv_title.setTextColor(iv_icon.getContext().getResources().getColor(R.color.plan_yz));
            tv_msg.setTextColor(iv_icon.getContext().getResources().getColor(R.color.plan_yz));
            v_left.setBackgroundColor(iv_icon.getContext().getResources().getColor(R.color.plan_yz));
            v_right.setBackgroundColor(iv_icon.getContext().getResources().getColor(R.color.plan_yz));
            for (int i = 0; i < item.yzBeanList.size(); i++) {
                MyPlanShowData.YZBean yzBean = item.yzBeanList.get(i);
                // A new row is inflated with no parent on every bind, and none are reused.
                View item_plan_item = View.inflate(holder.getConvertView().getContext(), R.layout.item_plan_item, null);
                TextView tv_left = (TextView) item_plan_item.findViewById(R.id.tv_left);
                TextView tv_center = (TextView) item_plan_item.findViewById(R.id.tv_center);
                TextView tv_right = (TextView) item_plan_item.findViewById(R.id.tv_right);
                tv_left.setText(yzBean.typeName);
                // The value is printed with a per-day kilocalorie suffix, so a kcal of 1500 shows
                // as "1500千卡/天".
                tv_right.setText(yzBean.kcal + "千卡/天");
                // INVISIBLE keeps the middle column's space so the label and value stay in the
                // same positions as the three-column exercise rows. The diet rows use GONE
                // instead, which removes that space.
                tv_center.setVisibility(View.INVISIBLE);
                ll_content.addView(item_plan_item);
                setColor(tv_left,iv_icon.getContext().getResources().getColor(R.color.plan_yz));
                setColor(tv_center,iv_icon.getContext().getResources().getColor(R.color.plan_yz));
                setColor(tv_right,iv_icon.getContext().getResources().getColor(R.color.plan_yz));
                // The icon is chosen from the bean's own type, not the card's type.
                if (yzBean.type==1){
                    tv_left.setCompoundDrawablesWithIntrinsicBounds(R.drawable.plan_sport,0,0,0);
                }else {
                    tv_left.setCompoundDrawablesWithIntrinsicBounds(R.drawable.plan_eat,0,0,0);
                }
            }
        } else if (item.type == 2) {
            iv_icon.setImageResource(R.drawable.plan_sport_title);
            ll_content.setBackgroundResource(R.drawable.my_plan_card_blue);
            tv_title.setTextColor(iv_icon.getContext().getResources().getColor(R.color.plan_sport));
            tv_msg.setTextColor(iv_icon.getContext().getResources().getColor(R.color.plan_sport));
            v_left.setBackgroundColor(iv_icon.getContext().getResources().getColor(R.color.plan_sport));
            v_right.setBackgroundColor(iv_icon.getContext().getResources().getColor(R.color.plan_sport));
            tv_title.setText("运动");
            tv_msg.setText("    遵照美国运动医学会建议及国家体育总局《运动健身指南》，VITABAND运动专家建议您：");
            for (int i = 0; i < item.spotBeanList.size(); i++) {
                MyPlanShowData.SportBean sportBean = item.spotBeanList.get(i);
                View item_plan_item = View.inflate(holder.getConvertView().getContext(), R.layout.item_plan_item, null);
                TextView tv_left = (TextView) item_plan_item.findViewById(R.id.tv_left);
                TextView tv_center = (TextView) item_plan_item.findViewById(R.id.tv_center);
                TextView tv_right = (TextView) item_plan_item.findViewById(R.id.tv_right);
                // Any start icon is cleared before the exercise labels are set.
                tv_left.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                setColor(tv_left,iv_icon.getContext().getResources().getColor(R.color.plan_sport));
                setColor(tv_center,iv_icon.getContext().getResources().getColor(R.color.plan_sport));
                setColor(tv_right,iv_icon.getContext().getResources().getColor(R.color.plan_sport));
                tv_left.setText(sportBean.typeName);
                // The middle column shows the weekly frequency and the right column shows the
                // daily duration.
                tv_center.setText(sportBean.week_msg);
                tv_right.setText(sportBean.day_msg);
                ll_content.addView(item_plan_item);
            }
        } else if (item.type == 3) {
            iv_icon.setImageResource(R.drawable.plan_diet_title);
            ll_content.setBackgroundResource(R.drawable.my_plan_card_red);
            tv_title.setText("饮食");
            tv_title.setTextColor(iv_icon.getContext().getResources().getColor(R.color.plan_diet));
            tv_msg.setTextColor(iv_icon.getContext().getResources().getColor(R.color.plan_diet));
            v_left.setBackgroundColor(iv_icon.getContext().getResources().getColor(R.color.plan_diet));
            v_right.setBackgroundColor(iv_icon.getContext().getResources().getColor(R.color.plan_diet));
            tv_msg.setText("    遵照世界卫生组织建议及《中国居民膳食指南(2016)》，VITABAND营养专家建议您：");
            for (int i = 0; i < item.dietBeanList.size(); i++) {
                MyPlanShowData.DietBean dietBean = item.dietBeanList.get(i);
                View item_plan_item = View.inflate(holder.getConvertView().getContext(), R.layout.item_plan_item, null);
                TextView tv_left = (TextView) item_plan_item.findViewById(R.id.tv_left);
                TextView tv_center = (TextView) item_plan_item.findViewById(R.id.tv_center);
                TextView tv_right = (TextView) item_plan_item.findViewById(R.id.tv_right);
                setColor(tv_left,iv_icon.getContext().getResources().getColor(R.color.plan_diet));
                setColor(tv_center,iv_icon.getContext().getResources().getColor(R.color.plan_diet));
                setColor(tv_right,iv_icon.getContext().getResources().getColor(R.color.plan_diet));
                // With the middle column GONE, each meal text in the right column takes up the
                // freed width.
                tv_center.setVisibility(View.GONE);
                tv_left.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                tv_left.setText(dietBean.typeName);
                tv_right.setText(dietBean.msg);
                ll_content.addView(item_plan_item);
            }
        }
    }

    private void setColor(TextView tv,int color) {
        tv.setTextColor(color);
    }
}
