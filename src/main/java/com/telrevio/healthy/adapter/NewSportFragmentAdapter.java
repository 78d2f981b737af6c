/*
 * Fills a ListView with sport records, using a holder cached in each row's tag. Each record is a
 * Map whose values under sport_type, start_time, end_time, distance, activity, count and progress
 * are cast directly by getView, so each key must hold a value of the matching boxed type. getView
 * chooses one of three layouts for the three figure slots. Non-zero distance shows distance,
 * activity time and average speed; otherwise non-zero count shows activity time and count;
 * otherwise only activity time is shown.
 */
package com.telrevio.healthy.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.util.TimeUtil;
import com.telrevio.healthy.util.Utils;
import com.telrevio.healthy.widgets.SportCircleProgress;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

/**
 * 运动记录列表适配器。
 */
@SuppressLint("ResourceAsColor")
public class NewSportFragmentAdapter extends BaseAdapter {
    // 内容
    private List<Map<String, Object>> list;
    private Context context;
    /**
     * Formats average speed with exactly two decimals, for example 10 becomes "10.00".
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Set from the parent's context the first time a row has to be inflated.
     */
    private LayoutInflater inflater;

    static class ViewHolder {
        // 图标图像
        public ImageView sportIcon;
        // 运动完成率
        public SportCircleProgress sportComplete;
        // 开始时间
        public TextView startTime;
        // 结束时间
        public TextView endTime;
        // 第一个数字的名字
        public TextView oneTextName;
        // 第一个数字
        public TextView oneTextNum;
        public LinearLayout oneLinearLayout;
        // 第2个数字的名字
        public TextView twoTextName;
        // 第2个数字
        public TextView twoTextNum;
        public LinearLayout twoLinearLayout;
        // 第3个数字的名字
        public TextView threeTextName;
        // 第3个数字
        public TextView threeTextNum;
        public LinearLayout threeLinearLayout;
    }

    public NewSportFragmentAdapter(Context context, List<Map<String, Object>> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // Each record becomes one row, so the list passed to the constructor must not be null.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated, with its views looked up once, only when there is no recycled
        // view. A recycled view reuses the holder stored in its tag.
        if (convertView == null) {
            inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.new_sport_fragment_item, null);
            viewHolder = new ViewHolder();

            viewHolder.sportIcon = (ImageView) convertView
                    .findViewById(R.id.new_sport_img);
            viewHolder.sportComplete = (SportCircleProgress) convertView
                    .findViewById(R.id.margin_left_bt);
            viewHolder.startTime = (TextView) convertView
                    .findViewById(R.id.sport_end_time);
            viewHolder.endTime = (TextView) convertView
                    .findViewById(R.id.sport_start_time);

            viewHolder.oneTextName = (TextView) convertView
                    .findViewById(R.id.margin_right_one_name);
            viewHolder.oneTextNum = (TextView) convertView
                    .findViewById(R.id.margin_right_one_num);
            viewHolder.twoTextName = (TextView) convertView
                    .findViewById(R.id.margin_right_two_name);
            viewHolder.twoTextNum = (TextView) convertView
                    .findViewById(R.id.margin_right_two_num);
            viewHolder.threeTextName = (TextView) convertView
                    .findViewById(R.id.margin_right_three_name);
            viewHolder.threeTextNum = (TextView) convertView
                    .findViewById(R.id.margin_right_three_num);

            viewHolder.oneLinearLayout = (LinearLayout) convertView
                    .findViewById(R.id.margin_left_one_linearlayout);
            viewHolder.twoLinearLayout = (LinearLayout) convertView
                    .findViewById(R.id.margin_left_two_linearlayout);
            viewHolder.threeLinearLayout = (LinearLayout) convertView
                    .findViewById(R.id.margin_left_three_linearlayout);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Unboxing a missing value here, or in the casts below, throws a NullPointerException.
        int type = (Integer) list.get(position).get("sport_type");

        // The result of getSporyImgOrName(1, type) is used as a drawable resource id for the sport
        // icon.
        viewHolder.sportIcon.setImageDrawable(context.getResources().getDrawable(Utils.getSporyImgOrName(1, type)));
        viewHolder.startTime.setText(TimeUtil.getFormatedHM((int) list.get(
                position).get("start_time")));
        viewHolder.endTime.setText(TimeUtil.getFormatedHM((int) list.get(
                position).get("end_time")));

        float distance = (float) list.get(position).get("distance");
        int activity = (int) list.get(position).get("activity");
        int count = (int) list.get(position).get("count");

        int progress = (int) list.get(position).get("progress");

        // The progress circle's colour is chosen from the same sport type value.
        viewHolder.sportComplete.setColor(type);

        if (distance != 0) {

            // Average speed is distance divided by activity/60. Example: distance 5 and activity
            // 30 give 5 / 0.5 = 10, shown as "10.00km/h". When activity is 0 the speed is set to 0
            // instead, because float division by zero would give Infinity.
            float speed = activity != 0 ? distance / ((float) activity / 60) : 0;
            // All three slots are made visible again here, because a recycled row may have had
            // some hidden by the other branches.
            viewHolder.oneLinearLayout.setVisibility(View.VISIBLE);
            viewHolder.twoLinearLayout.setVisibility(View.VISIBLE);
            viewHolder.threeLinearLayout.setVisibility(View.VISIBLE);

            viewHolder.oneTextName.setText(context.getResources().getString(
                    R.string.health_title_distance_big));
            viewHolder.twoTextName.setText(context.getResources().getString(
                    R.string.map_gps_time));
            viewHolder.threeTextName.setText(context.getResources().getString(
                    R.string.map_gps_history_averagespeed));

            // A negative or zero progress value draws as 0; the same clamp is repeated in each
            // branch.
            if (progress > 0) {
                viewHolder.sportComplete.setProgress(progress);
            }else {
                viewHolder.sportComplete.setProgress(0);
            }
            // The span covers the last two characters, the "km" suffix. Example: 3.5 gives
            // "3.5km", and the style applies to index 3 up to 5.
            SpannableString sp = new SpannableString(String.valueOf(distance) + "km");
            sp.setSpan(new TextAppearanceSpan(context, R.style.style0), sp.length() - 2, sp.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.oneTextNum.setText(sp, TextView.BufferType.SPANNABLE);
            viewHolder.twoTextNum.setText(TimeUtil.getFormatedHM(activity));
            String x=df.format(speed) + "km/h";
            SpannableString sp1 = new SpannableString(x);
            // The span covers the last four characters, the "km/h" suffix, so only the unit gets
            // the smaller style.
            sp1.setSpan(new TextAppearanceSpan(context, R.style.style0), sp1.length() - 4, sp1.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.threeTextNum.setText(sp1, TextView.BufferType.SPANNABLE);

        } else {
            // Without distance, a non-zero count chooses the two-slot layout: activity time in
            // slot one, count in slot two.
            if (count != 0) {
                viewHolder.oneTextName.setText(context.getResources().getString(
                        R.string.map_gps_time));
                viewHolder.twoTextName.setText(context.getResources()
                        .getString(R.string.sport_number));
                viewHolder.oneTextNum.setText(TimeUtil.getFormatedHM(activity));
                viewHolder.twoTextNum.setText(String.valueOf(count));
                viewHolder.oneLinearLayout.setVisibility(View.VISIBLE);
                viewHolder.twoLinearLayout.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the third slot's space, so the first two slots stay in place.
                // The third slot's text is left over from earlier binds but is hidden.
                viewHolder.threeLinearLayout.setVisibility(View.INVISIBLE);
                if (progress > 0) {
                    viewHolder.sportComplete.setProgress(progress);
                }else {
                    viewHolder.sportComplete.setProgress(0);
                }
            } else {
                // With neither distance nor count, only slot one (activity time) is shown. The
                // other two slots are hidden while keeping their space.
                viewHolder.oneTextName.setText(context.getResources().getString(
                        R.string.map_gps_time));
                viewHolder.oneTextNum.setText(TimeUtil.getFormatedHM(activity));
                viewHolder.oneLinearLayout.setVisibility(View.VISIBLE);
                viewHolder.twoLinearLayout.setVisibility(View.INVISIBLE);
                viewHolder.threeLinearLayout.setVisibility(View.INVISIBLE);
                if (progress>0){
                viewHolder.sportComplete.setProgress(progress);}
                else {
                    viewHolder.sportComplete.setProgress(0);
                }
            }
        }

        return convertView;
    }
}
