/*
 * Shows a sleep summary of five rows (total, deep, light, eye movement, awake), fills them from a
 * list of SleepBean records, and posts a SleepTypeInfo on the default EventBus when a row is
 * tapped. Every constructor calls initView, which inflates the layout and caches the row
 * containers. setViewData then looks up children inside each row by ids the rows share, so each
 * row layout must contain them. setSleepTarget turns a bean's rating into a colored label.
 */
package com.pelmenex.sport_module.ui.sleep.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.pelmenex.sport_module.R;
import com.pelmenex.sport_module.ui.sleep.data.SleepBean;
import com.pelmenex.sport_module.ui.sleep.data.SleepTypeInfo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SleepTimeLayout extends LinearLayout {

    /**
     * Row containers cached by initView. Because all rows reuse the same child ids, child lookups
     * must go through the right container rather than through this view.
     */
    private ViewGroup totalSeepView, deepSeepView, lightSeepView, eyeSeepView, weakSeepView;

    public SleepTimeLayout(Context context) {
        super(context);
        initView(context);
    }

    public SleepTimeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SleepTimeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {

        // With a non-null root, the inflated layout is attached to this view and the returned view
        // is this layout itself, so the lookups below search the whole inflated tree.
        View view = LayoutInflater.from(context).inflate(R.layout.sport_module_sleep_time, this);

        totalSeepView = view.findViewById(R.id.total_sleep_layout);

        deepSeepView = view.findViewById(R.id.deep_sleep_layout);

        lightSeepView = view.findViewById(R.id.light_sleep_layout);

        eyeSeepView = view.findViewById(R.id.eye_sleep_layout);

        weakSeepView = view.findViewById(R.id.weak_sleep_layout);

        // Tap codes come from SleepTypeInfo.SleepType, which numbers the rows 1 to 5, not from the
        // SleepBean type values matched in setViewData; tapping the deep row posts 2, whereas deep
        // data arrives as type 3.
        totalSeepView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new SleepTypeInfo(SleepTypeInfo.SleepType.totalSeep));
            }
        });

        deepSeepView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new SleepTypeInfo(SleepTypeInfo.SleepType.deepSeep));

            }
        });

        lightSeepView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new SleepTypeInfo(SleepTypeInfo.SleepType.lightSeep));
            }
        });


        eyeSeepView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new SleepTypeInfo(SleepTypeInfo.SleepType.eyeSeep));
            }
        });


        weakSeepView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new SleepTypeInfo(SleepTypeInfo.SleepType.weakSeep));
            }
        });
    }

    /**
     * Expects a non-null list. A row with no matching bean keeps whatever it showed before, since
     * nothing is reset here.
     */
    public void setViewData(List<SleepBean> beans) {

        // The eye-movement row is shown by list size, not by whether a type 7 bean is present:
        // four beans hide it, five or more show it.
        if (beans.size() > 4) {

            eyeSeepView.setVisibility(VISIBLE);

        } else {
            eyeSeepView.setVisibility(GONE);

        }

        // bean.type: 0 total, 3 deep, 4 light, 6 awake, 7 eye movement
        for (SleepBean bean : beans) {
            // Each bean fills at most one row. Types outside the five handled here are skipped,
            // and a later bean of the same type overwrites the earlier one's text.
            if (bean.type == 0) {

                ((TextView) totalSeepView.findViewById(R.id.tv_title)).setText(getContext().getString(R.string.sport_module_sleep_total_time));

                ((TextView) totalSeepView.findViewById(R.id.tv_proposal)).setText(getContext().getString(R.string.sport_module_sleep_reference_total));

                ((TextView) totalSeepView.findViewById(R.id.tv_hour)).setText(String.valueOf(bean.hour));

                ((TextView) totalSeepView.findViewById(R.id.tv_min)).setText(String.valueOf(bean.minute));

                ((ImageView) totalSeepView.findViewById(R.id.iv_tips)).setImageResource(R.drawable.all_sleep_shape);

                // The total row shows no percentage; INVISIBLE rather than GONE keeps that slot's
                // space in the row.
                totalSeepView.findViewById(R.id.tv_sleep_percentage).setVisibility(View.INVISIBLE);

                // The rating label is still driven by proposalType here, so a None rating hides it
                // for the total row too.
                setSleepTarget((TextView) totalSeepView.findViewById(R.id.tv_sleep_result),
                        bean.proposalType);

            } else if (bean.type == 3) {

                ((TextView) deepSeepView.findViewById(R.id.tv_title)).setText(getContext().getString(R.string.sport_module_sleep_deep_time));

                ((TextView) deepSeepView.findViewById(R.id.tv_proposal)).setText(getContext().getString(R.string.sport_module_sleep_reference_deep));

                ((TextView) deepSeepView.findViewById(R.id.tv_sleep_percentage)).setText(bean.percentage + "%");

                ((TextView) deepSeepView.findViewById(R.id.tv_hour)).setText(String.valueOf(bean.hour));

                ((TextView) deepSeepView.findViewById(R.id.tv_min)).setText(String.valueOf(bean.minute));

                ((ImageView) deepSeepView.findViewById(R.id.iv_tips)).setImageResource(R.drawable.deep_sleep_shape);

                // Above, the percentage is printed as the raw value plus a percent sign (25
                // becomes 25%), and hour and minute are shown without padding (5 minutes shows 5,
                // not 05).
                setSleepTarget((TextView) deepSeepView.findViewById(R.id.tv_sleep_result), bean.proposalType);

            } else if (bean.type == 4) {

                ((TextView) lightSeepView.findViewById(R.id.tv_title)).setText(getContext().getString(R.string.sport_module_sleep_light_time));

                ((TextView) lightSeepView.findViewById(R.id.tv_proposal)).setText(getContext().getString(R.string.sport_module_sleep_reference_light));

                ((TextView) lightSeepView.findViewById(R.id.tv_sleep_percentage)).setText(bean.percentage + "%");

                ((TextView) lightSeepView.findViewById(R.id.tv_hour)).setText(String.valueOf(bean.hour));

                ((TextView) lightSeepView.findViewById(R.id.tv_min)).setText(String.valueOf(bean.minute));

                ((ImageView) lightSeepView.findViewById(R.id.iv_tips)).setImageResource(R.drawable.light_sleep_shape);

                setSleepTarget(((TextView) lightSeepView.findViewById(R.id.tv_sleep_result)), bean.proposalType);

            } else if (bean.type == 6) {

                ((TextView) weakSeepView.findViewById(R.id.tv_title)).setText(getContext().getString(R.string.sport_module_sleep_awake_time));

                ((TextView) weakSeepView.findViewById(R.id.tv_proposal)).setText(getContext().getString(R.string.sport_module_sleep_reference_weak));

                ((TextView) weakSeepView.findViewById(R.id.tv_sleep_percentage)).setText(bean.percentage + "%");

                ((TextView) weakSeepView.findViewById(R.id.tv_hour)).setText(String.valueOf(bean.hour));

                ((TextView) weakSeepView.findViewById(R.id.tv_min)).setText(String.valueOf(bean.minute));

                // Only the awake row hides its sleep_time_line. INVISIBLE keeps the space, and
                // nothing here sets it back to VISIBLE.
                weakSeepView.findViewById(R.id.sleep_time_line).setVisibility(INVISIBLE);

                ((ImageView) weakSeepView.findViewById(R.id.iv_tips)).setImageResource(R.drawable.weak_sleep_shape);

                setSleepTarget(((TextView) weakSeepView.findViewById(R.id.tv_sleep_result)), bean.proposalType);

            } else if (bean.type == 7) {

                ((TextView) eyeSeepView.findViewById(R.id.tv_title)).setText(getContext().getString(R.string.sport_module_sleep_eye));

                ((TextView) eyeSeepView.findViewById(R.id.tv_proposal)).setText(getContext().getString(R.string.sport_module_sleep_reference_eye));

                ((TextView) eyeSeepView.findViewById(R.id.tv_sleep_percentage)).setText(bean.percentage + "%");

                ((TextView) eyeSeepView.findViewById(R.id.tv_hour)).setText(String.valueOf(bean.hour));

                ((TextView) eyeSeepView.findViewById(R.id.tv_min)).setText(String.valueOf(bean.minute));

                ((ImageView) eyeSeepView.findViewById(R.id.iv_tips)).setImageResource(R.drawable.eyes_sleep_shape);

                // This row is filled whenever a type 7 bean arrives, even if the size check above
                // has hidden it.
                setSleepTarget(((TextView) eyeSeepView.findViewById(R.id.tv_sleep_result)), bean.proposalType);

            }
        }
    }

    /**
     * Picks the visibility, color and text of a rating label from the target. None hides it,
     * Normal uses the theme text color, and Low uses a fixed color. Every other value, null
     * included since all the == checks fail, shows the high label in a second fixed color.
     */
    private void setSleepTarget(TextView view, SleepBean.SleepTarget target) {

        if (target == SleepBean.SleepTarget.None) {
            view.setVisibility(INVISIBLE);
        } else if (target == SleepBean.SleepTarget.Normal) {
            view.setVisibility(VISIBLE);
            view.setTextColor(ColorUtils.getColor(R.color.textColor));
            view.setText(R.string.weight_normal);
        } else if (target == SleepBean.SleepTarget.Low) {
            view.setVisibility(VISIBLE);
            // Hard-coded ARGB colors with alpha FF, so they are fully opaque.
            view.setTextColor(0xFF58CAF2);
            view.setText(R.string.weight_low);
        } else {
            view.setVisibility(VISIBLE);
            view.setTextColor(0xFFEE3327);
            view.setText(R.string.weight_high);
        }
    }
}
