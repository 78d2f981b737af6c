/*
 * Shows one day's health-plan figures: suggested and eaten kcal, suggested and burned kcal, the
 * step target, and how many minutes of a sport would burn the kcal still left. The day comes from
 * a week offset passed as the first argument string. onCreateView loads the format strings,
 * registers with EventBus, binds the views and then calls initData, which reads the plan target
 * and the day's sport and food totals into the views; onDestroyView unbinds and unregisters.
 * Refresh events for the same index redraw the sport line or the step target, and clicks open the
 * food search, the eat plan or the sport chooser.
 */
package com.telrevio.healthy.activity.motify_target.health_plan;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.health.TB_Health_data_Record;
import com.telrevio.healthy.SQLiteTable.home.TB_Plan_Target;
import com.telrevio.healthy.activity.motify_target.NewHealthDBUtils;
import com.telrevio.healthy.activity.motify_target.eventbus.HealthPlanFragmentRefresh;
import com.telrevio.healthy.activity.motify_target.eventbus.MotifyTargetActivityEvent;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.gps_4.eventbus.HomeMoveUpdateHealthyScore;
import com.telrevio.healthy.homepage_4.utils.TB_Home_Data_Utils;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.reactnative.DBDataUtils;
import com.telrevio.healthy.reactnative.food.PelmenexFoodHealthSearchActivity;
import com.socks.library.KLog;

import de.greenrobot.event.EventBus;

import java.util.Date;

public class HealthTabFragment extends Fragment implements View.OnClickListener {

    /**
     * Bundle keys; only ARG_PARAM1 is read later, as the week offset string.
     */
    private static final String ARG_PARAM1 = "P1";
    private static final String ARG_PARAM2 = "P2";
    @BindView(R.id.bt_my_plan)
    Button btMyPlan;
    @BindView(R.id.tv_eat_suggest)
    TextView tvEatSuggest;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.tv_suggests_eat_value)
    TextView tvSuggestsEatValue;
    @BindView(R.id.tv_eat_value)
    TextView tvEatValue;
    @BindView(R.id.tv_suggests_consume)
    TextView tvSuggestsConsume;
    @BindView(R.id.v_line2)
    View vLine2;
    @BindView(R.id.tv_suggests_consume_value)
    TextView tvSuggestsConsumeValue;
    @BindView(R.id.consume_value)
    TextView consumeValue;
    @BindView(R.id.v_line3)
    View vLine3;
    @BindView(R.id.tv_suggests_step_value)
    TextView tvSuggestsStepValue;
    @BindView(R.id.tv_update_step)
    TextView tvUpdateStep;
    @BindView(R.id.v_line4)
    View vLine4;
    @BindView(R.id.tv_sport_value)
    TextView tvSportValue;
    @BindView(R.id.tv_change_sport)
    TextView tvChangeSport;
    @BindView(R.id.iv_complete)
    ImageView ivComplete;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    /**
     * Kept as the raw string because it is parsed into index in initData and also forwarded
     * unparsed as the Index extra of the activities started from onClick.
     */
    private String mParam1;
    private String mParam2;
    /**
     * Format strings loaded in onCreateView; they must be set before initData and the event
     * handlers call String.format with them.
     */
    private String health_suggest_step;
    private String health_suggest_eat;
    private String health_suggest_sport;
    private String health_has_eat;
    private String health_has_sport;
    Unbinder unbinder;
    private String health_sport_min;
    /**
     * Plan target for the current user; read in initData and replaced by showStep each time the
     * page becomes visible or a type 2 refresh arrives.
     */
    private TB_Plan_Target planData;
    /**
     * Week offset parsed from mParam1; also matched against the index of incoming
     * HealthPlanFragmentRefresh events.
     */
    private int index;
    private DateUtil dateUtil;
    private int absorbDataTargetDay;
    private int sportDataTargetDay;
    /**
     * Zero-hour timestamps of today and of this page's day; when the two are equal the page shows
     * today, which controls the add icon and the "updateat" refresh. Both stay 0 until initData
     * sets them.
     */
    private long toDayZeroTime;
    private long dateUtilZeroTime;
    public HealthTabFragment() {
        // Required empty public constructor
    }

    /**
     * param1 must hold an integer string, because initData parses it with Integer.parseInt.
     */
    public static HealthTabFragment newInstance(String param1, String param2) {
        HealthTabFragment fragment = new HealthTabFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.layout_health_tab, container, false);
        health_suggest_step = getResources().getString(R.string.health_suggest_step);
        health_suggest_eat = getResources().getString(R.string.health_suggest_eat);
        health_suggest_sport = getResources().getString(R.string.health_suggest_sport);
        health_has_eat = getResources().getString(R.string.health_has_eat);
        health_has_sport = getResources().getString(R.string.health_has_sport);
        health_sport_min = getResources().getString(R.string.health_sport_min);
        // Registration is paired with the unregister in onDestroyView, so that the
        // onEventMainThread handlers only run while the views are bound.
        EventBus.getDefault().register(this);
        // Binding must come before initData, which writes to the bound views.
        unbinder = ButterKnife.bind(this, inflate);
        initData();
        return inflate;
    }

    /**
     * Order matters here. The plan target, day and zero times are set first, sportDataTargetDay is
     * read before showSportKcalTime uses it, and the food total and labels are filled last. If no
     * plan target exists, it returns before any view is filled or any click listener is set.
     */
    private void initData() {
        try {
            index = Integer.parseInt(mParam1);
            KLog.e("initData " + index);
            planData = TB_Home_Data_Utils.getPlanTarget(UserConfig.getInstance().getNewUID());
            if (planData == null) {
                return;
            }
            // Turns the week offset into a concrete date; dateUtil then supplies both the zero
            // time and the key for the per-day sport and food queries.
            Date dateByWeekMagin = DateUtil.getDateByWeekMagin(index);
            dateUtil = new DateUtil(dateByWeekMagin);
            KLog.e("TabFragment date " + dateUtil.getY_M_D() + "  " + mParam1);
            toDayZeroTime = new DateUtil().getZeroTime();
            dateUtilZeroTime = dateUtil.getZeroTime();

            // The add-food icon is shown only on today's page.
            if (ivAdd != null && dateUtilZeroTime == toDayZeroTime) {
                ivAdd.setVisibility(View.VISIBLE);
            } else {
                ivAdd.setVisibility(View.INVISIBLE);
            }
            sportDataTargetDay = TB_Home_Data_Utils.getSportDataTargetDay(getContext(), UserConfig.getInstance().getNewUID(), dateUtil);

            showSportKcalTime();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        //吃 获取时间的数据
        absorbDataTargetDay = DBDataUtils.getFoodKcalByDate(dateUtil, MelsaviaApplication.getInstance().tempUid);
        tvEatValue.setText(String.format(health_has_eat, absorbDataTargetDay));
        consumeValue.setText(String.format(health_has_sport, sportDataTargetDay));
        tvSuggestsEatValue.setText(String.format(health_suggest_eat, planData.getDayAbsorb()));
        tvSuggestsConsumeValue.setText(String.format(health_suggest_sport, planData.getDayConsume()));
        btMyPlan.setOnClickListener(this);
        tvSuggestsStepValue.setText(String.format(health_suggest_step, planData.getStep_target()));
        tvChangeSport.setOnClickListener(this);
        tvUpdateStep.setOnClickListener(this);
        ivAdd.setOnClickListener(this);
    }

    /**
     * Computes the kcal still to burn as the day's consume target minus the kcal already burned,
     * clamped at 0. For example, a target of 500 with 200 burned leaves 300, which is converted
     * into minutes of the chosen sport. With 620 burned, -120 becomes 0 and the completion tick is
     * shown.
     */
    private void showSportKcalTime() {
        ivComplete.setVisibility(View.INVISIBLE);
        // The sport comes from the record stored for this user and week index; without a record,
        // or with an empty sport name, a fixed default sport name is used.
        TB_Health_data_Record equalSport = NewHealthDBUtils.getEqualSport(UserConfig.getInstance().getNewUID(), index);
        String sport_name = "跑步";
        if (equalSport != null) {
            if (!TextUtils.isEmpty(equalSport.getSport_name())) {
                sport_name = equalSport.getSport_name();
            }
        }

        int remainKcal = planData.getDayConsume() - sportDataTargetDay;
        if (remainKcal < 0) {
            remainKcal = 0;
        }
        int consumeKcalTimeBySport = ChangeHealthPlanSportActivity.getConsumeKcalTimeBySport(sport_name, remainKcal);
        tvSportValue.setText(String.format(health_sport_min, sport_name, consumeKcalTimeBySport));
        if (remainKcal == 0) {
            ivComplete.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A pager can call this before the view is created or after it is destroyed, so the view
     * fields may be null here. showStep does its own null check, and ivAdd is checked before use.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            showStep();
        }
        if (ivAdd != null) {
            if (dateUtilZeroTime == toDayZeroTime) {
                ivAdd.setVisibility(View.VISIBLE);
            } else {
                ivAdd.setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * unbind sets the bound view fields to null; unregistering afterwards stops the event handlers
     * from reaching this fragment.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add:
                Intent foodSearchIntent = new Intent(getActivity(), PelmenexFoodHealthSearchActivity.class);
                startActivity(foodSearchIntent);
                break;
            case R.id.bt_my_plan:
                Intent planIntent = new Intent(getActivity(), SuggestEatPlanActivity.class);
                planIntent.putExtra(SuggestEatPlanActivity.Index, mParam1);
                startActivity(planIntent);
                break;


            case R.id.tv_update_step:
                // Asks the hosting screen, through EventBus, to open step editing; this fragment
                // does not handle the event itself.
                EventBus.getDefault().post(new MotifyTargetActivityEvent());
                break;

            case R.id.tv_change_sport:
                // Unlike showSportKcalTime, this value is not clamped, so it is negative when more
                // was burned than planned (500 planned, 620 burned gives -120).
                int remainKcal = planData.getDayConsume() - sportDataTargetDay;
                Intent sportIntent = new Intent(getActivity(), ChangeHealthPlanSportActivity.class);
                sportIntent.putExtra("kcal", remainKcal);
                sportIntent.putExtra(ChangeHealthPlanSportActivity.Index, mParam1);
                startActivity(sportIntent);
                break;
            default:
                break;
        }
    }

    /**
     * Pages of other days get the same event too; only the page whose index matches reacts. Type 1
     * redraws the sport line, type 2 the step target, and any other type does nothing.
     */
    public void onEventMainThread(HealthPlanFragmentRefresh healthPlanFragmentRefresh) {

        KLog.e(healthPlanFragmentRefresh + "  " + index);
        if (healthPlanFragmentRefresh.index == index) {
            if (healthPlanFragmentRefresh.type == 1) {
                showSportKcalTime();
            }
            if (healthPlanFragmentRefresh.type == 2) {
                showStep();
            }
        }


    }

    /**
     * Reloads and redraws only the eaten kcal, and only on today's page, when the event type is
     * "updateat".
     */
    public void onEventMainThread(HomeMoveUpdateHealthyScore event) {
        if ("updateat".equals(event.type)) {
            if (dateUtilZeroTime == toDayZeroTime) {
                //吃 获取时间的数据
                absorbDataTargetDay = DBDataUtils.getFoodKcalByDate(dateUtil, MelsaviaApplication.getInstance().tempUid);
                tvEatValue.setText(String.format(health_has_eat, absorbDataTargetDay));
            }
        }

    }

    /**
     * Re-reads the plan target so that a step target changed elsewhere appears. It skips the work
     * while the views are unbound and leaves the label unchanged when no plan exists.
     */
    private void showStep() {
        KLog.e(tvSuggestsStepValue);
        if (tvSuggestsStepValue != null) {
            planData = TB_Home_Data_Utils.getPlanTarget(UserConfig.getInstance().getNewUID());
            KLog.e(planData);
            if (planData != null) {
                tvSuggestsStepValue.setText(String.format(health_suggest_step, planData.getStep_target()));
            }
        }
    }

}
