/*
 * Shows one day of stress readings. Each date change goes through updateData, whether it comes
 * from the arrows, the calendar or onCreate; updateData sets the date label, hides the forward
 * arrow on today and asks StressPresenter to load that day. The presenter answers through
 * showDatas, updateCalendar, showDataOver and the loading methods. showDatas hands the last
 * record's JSON details to showDetailDatas, which builds a newest-first row list and 24 hourly
 * averages for the column chart. The selected date lives in toDay, which the arrows, the calendar
 * and the chart's touch callback all read or change.
 */
package com.pelmenex.sport_module.ui.stress;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelmenex.data_link.FontChangeUtils;
import com.pelmenex.data_link.fatigue.FatigueData;
import com.pelmenex.lib_common.date.DateUtil;
import com.pelmenex.lib_common.dialog.LoadingDialog;
import com.pelmenex.lib_common.network.utils.JsonUtils;
import com.pelmenex.lib_common.toast.ToastUtils;
import com.pelmenex.lib_common.views.TitleBar;
import com.pelmenex.lib_common.views.fatigueview2.FatigueDataBean2;
import com.pelmenex.lib_common.views.fatigueview2.FatigueRecyclerView;
import com.pelmenex.lib_common.views.fatigueview3.DrawCircle;
import com.pelmenex.lib_common.views.fatigueview3.FatigueColumn;
import com.pelmenex.lib_common.views.fatigueview3.FatigueDataBean3;
import com.pelmenex.lib_common.views.utils.StatusbarUtils;
import com.pelmenex.sport_module.R;
import com.pelmenex.sport_module.ui.skin_loader.FatigueSkinHandler;
import com.pelmenex.sport_module.ui.utils.PopupWindowUtils;
import com.pelmenex.sport_module.ui.utils.ScreenLongShareUtils;
import com.pelmenex.sport_module.view.calendar.CalendarShowHanlder;
import com.pelmenex.sport_module.view.calendar.HistoryCalendar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StressActivity extends AppCompatActivity implements StressContract.FatigueView ,View.OnClickListener{

    private ConstraintLayout rlTop ;
    private LinearLayout ll_rlv_details ;
    private FatigueColumn fatigue_column;

    private ScrollView scroll_view;
    private Toolbar mainTbToolbar;
    private RelativeLayout relate_layout;
    private TitleBar topTitleBar;
    private TextView tvValue,time_value;
    private ImageView iv_data_from;

    private StressPresenter fatiguePresenter;

    private String data_from ;
    private PopupWindow popupWindow_data_from;
    private FatigueRecyclerView rlvChart;
    private TextView tv_no_data;
    private ImageView left_arrow_date_btn;
    private ImageView right_arrow_date_btn;
    private AppBarLayout mainAblAppBar;
    private CollapsingToolbarLayout cctlMain;
    private TextView tv_value;
    private TextView tv_date_center;
    private DateUtil toDay;
    private LoadingDialog loadingDialog;

    /**
     * Guards showDataOver so that rlvChart.reshView runs only on its first call.
     */
    private boolean isFirst = true ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sport_module_activity_stress_new);
        FatigueSkinHandler.getInstance().init();
        loadingDialog = new LoadingDialog(this);
        fatiguePresenter = new StressPresenter(this) ;
        initView();
        initData();
        initCalendar();
        // Loads the day held by the DateUtil that initView created.
        updateData(toDay);
    }

    private void initView() {
        // 隐藏状态栏
        StatusbarUtils.hideStatusBar(this);
        rlTop = findViewById(R.id.rl_top);
        ll_rlv_details = findViewById(R.id.ll_rlv_details);
        fatigue_column = findViewById(R.id.fatigue_column);

        scroll_view = findViewById(R.id.scroll_view);
        mainTbToolbar = findViewById(R.id.main_tb_toolbar);
        topTitleBar = findViewById(R.id.top_title_bar);
        tvValue = findViewById(R.id.tv_value);
        time_value = findViewById(R.id.time_value);
        tv_date_center = findViewById(R.id.tv_date_center);
        relate_layout = findViewById(R.id.relate_layout);
        FontChangeUtils.setTypeFace(
            FontChangeUtils.getNumberTypeFace(), tvValue);
        iv_data_from = findViewById(R.id.iv_data_from);
        rlvChart = findViewById(R.id.rlv_chart);
        tv_no_data = findViewById(R.id.tv_no_data);
        left_arrow_date_btn = findViewById(R.id.left_arrow_date_btn);
        right_arrow_date_btn = findViewById(R.id.right_arrow_date_btn);
        left_arrow_date_btn.setOnClickListener(this);
        right_arrow_date_btn.setOnClickListener(this);
        iv_data_from.setOnClickListener(this);
        // Stays hidden until showDatas receives at least one record, which is also when data_from
        // gets a value.
        iv_data_from.setVisibility(View.INVISIBLE);
        tv_date_center.setOnClickListener(this);
        // The first selected date; initView must run before updateData or any click handler reads
        // it.
        toDay = new DateUtil();

        topTitleBar.addAction(new TitleBar.ImageAction(R.mipmap.share_icon) {
            @Override
            public void performAction(View view) {
                // Captures the toolbar, header and scroll content together as one long image,
                // giving each part the same background color.
                ScreenLongShareUtils.shareScreenByMultiViews(StressActivity.this, new View[]{mainTbToolbar,relate_layout,scroll_view}, new int[]{getResources().getColor(R.color.sport_module_19191A),getResources().getColor(R.color.sport_module_19191A),getResources().getColor(R.color.sport_module_19191A)});
            }
        });
        topTitleBar.setTitle(R.string.sport_module_stress_activity);
        topTitleBar.setLeftImageResource(R.mipmap.back3x);
        topTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        fatigue_column.setListener(new FatigueColumn.TouchCallbackListener() {
            @Override
            public void showValue(FatigueDataBean3 bean3) {
                //显示value
                tvValue.setVisibility(View.VISIBLE);
                time_value.setVisibility(View.VISIBLE);
                // The bar already carries its hourly average from showDetailDatas. The label is a
                // one-hour range built on the shared toDay, which changes its hour and minute.
                // Hour 9 gives the hour-9 start at minute 0 and the hour-10 end. Hour 23 has no
                // next hour, so its end is 23:59.
                int time_value1 = bean3.getTime_value();
                int avg_value = bean3.getAvg_value();
                tvValue.setText(String.valueOf(avg_value));

                toDay.setHour(time_value1);
                toDay.setMinute(0);
                String mmDate = toDay.getHHmmDate();
                if (time_value1==23){
                    toDay.setMinute(59);
                }else {
                    toDay.setHour(++time_value1);
                }
                String endTime = toDay.getHHmmDate();
                time_value.setText(mmDate+"-"+endTime);

            }


            //放手
            @Override
            public void touchUp() {
                // The value and time labels show only while a finger is on the chart.
                tvValue.setVisibility(View.INVISIBLE);
                time_value.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {

        // Asks the presenter to upload stress data once, at startup, before the first day is
        // loaded.
        fatiguePresenter.uploadStressData();
    }

    private void initCalendar() {
        CalendarShowHanlder.init(this);
        CalendarShowHanlder.getCalendarShowHanlder().setRoundColor(Color.parseColor("#D4572E"));

        CalendarShowHanlder.getCalendarShowHanlder().setLeveTag(true);
        // A picked date replaces toDay with a new DateUtil rather than changing the old one, then
        // reloads.
        CalendarShowHanlder.getCalendarShowHanlder().setCallBack(new CalendarShowHanlder.CallBack() {
            @Override
            public void onResult(int year, int month, int day) {
                toDay = new DateUtil(year, month, day);
                updateData(toDay);
            }
        });
    }

    private void updateData(DateUtil toDay) {
        // The month-day text has its dashes swapped for slashes in the centre label.
        tv_date_center.setText(toDay.getMMddDate().replace("-","/"));

        Date today = new Date();
        Date selectDay = new Date(toDay.getTimestamp());
        // The forward arrow is offered only for past days, so stepping right can't go beyond
        // today.
        if (DateUtil.isSameDay(today, selectDay)) {
            right_arrow_date_btn.setVisibility(View.INVISIBLE);
        } else {
            right_arrow_date_btn.setVisibility(View.VISIBLE);
        }
        fatiguePresenter.loadFatigueDatas(toDay);
    }

    @Override
    public void showDataOver() {
        // Each call shows a toast, but the chart refresh happens only the first time.
        ToastUtils.showShortToast("Over");
        if (isFirst){
            isFirst = false ;
            rlvChart.reshView();
        }

    }

    @Override
    public void setPresenter(StressContract.FatiguePresenter1 presenter) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showDatas(List<FatigueDataBean2> fatigueDataBean2List, boolean b) {
        // A null list throws on size() and is caught below, leaving the views as they were. An
        // empty list shows the no-data text and clears the details and chart through
        // showDetailDatas(null).
        try {

            if (fatigueDataBean2List.size()==0) {
                tvValue.setVisibility(View.INVISIBLE);
                time_value.setVisibility(View.INVISIBLE);
                tv_no_data.setVisibility(View.VISIBLE);
            }else {
                tvValue.setVisibility(View.VISIBLE);
                time_value.setVisibility(View.VISIBLE);
                tv_no_data.setVisibility(View.GONE);
            }
            if (fatigueDataBean2List.size() == 0){
                iv_data_from.setVisibility(View.INVISIBLE);
                showDetailDatas(null);
            }else {
                iv_data_from.setVisibility(View.VISIBLE);
                // Only the list's last element is used, for both the data-source popup text and
                // the detail JSON, so the presenter's ordering decides which record is shown.
                String from = fatigueDataBean2List.get(fatigueDataBean2List.size() - 1).data_from;
                data_from = from;
                showDetailDatas(fatigueDataBean2List.get(fatigueDataBean2List.size() - 1).json_details);
            }

        }catch (Exception ex){
            ex.printStackTrace();
        }
    }


    @Override
    public void showLoading() {
        // The dialog is rebuilt lazily in case it was cleared.
        if (loadingDialog==null){
            loadingDialog = new LoadingDialog(this);
        }

        loadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog == null){
            return;
        }
        loadingDialog.dismiss();
    }

    /**
     * Clears the rows and parses the JSON into FatigueData. It then sorts the data newest first,
     * adds one colored row per reading, sums values per hour, and passes the integer averages to
     * fatigue_column. An exception anywhere after removeAllViews leaves the list empty and the
     * chart unchanged.
     */
    private void showDetailDatas(String fatigue_details) {
        try {
            ll_rlv_details.removeAllViews();
            TextView textView = new TextView(this);
            textView.setText(getResources().getString(R.string.sport_module_fatigue_detial_tag));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            textView.setTextColor(getResources().getColor(R.color.white));
            // With null or empty details, sortList returns null, the loop is skipped and the chart
            // gets an empty list.
            List<FatigueData> fatigueDataList = JsonUtils.getListJson(fatigue_details, FatigueData.class);
            fatigueDataList = sortList(fatigueDataList);
            String measuretime;
            int value;
            View childView;
            TextView tv_time;
            TextView tv_value;
            View view_line;
            TextView stress_type_view;
            DrawCircle stress_color_view;

            ArrayList<FatigueDataBean3> fatigueDataBean3s = new ArrayList<>();
            FatigueDataBean3 fatigueDataBean3;


            //计0-24点每个的次数值
            int[] aaa = new int[24];
            // aaa counts the readings per hour and bbb sums their values, both indexed by hour
            // 0–23.
            int[] bbb = new int[24];
            for (int i = 0; i < 24; i++) {
                aaa[i] = 0;
                bbb[i] = 0;
            }

            if (fatigueDataList != null) {
                for (int i = 0; i < fatigueDataList.size(); i++) {
                    childView = View.inflate(StressActivity.this, R.layout.sport_module_item_stress_detail, null);
                    tv_time = childView.findViewById(R.id.tv_time);
                    tv_value = childView.findViewById(R.id.tv_value);
                    view_line = childView.findViewById(R.id.view_line);
                    FontChangeUtils.setTypeFace(
                            FontChangeUtils.getNumberTypeFace(), tv_value
                    );
                    measuretime = fatigueDataList.get(i).getMeasuretime();
                    value = fatigueDataList.get(i).getValue();
                    tv_time.setText(measuretime);
                    tv_value.setText(value + "");

                    stress_type_view = childView.findViewById(R.id.stress_type_view);
                    stress_color_view = childView.findViewById(R.id.stress_color_view);
                    // Bands are below 30, 30–59, 60–79 and 80 or more. For example, 65 gets
                    // stress_status_2 with the orange dot.
                    if (fatigueDataList.get(i).getValue() < 30) {
                        stress_type_view.setText(R.string.stress_status_0);
                        stress_color_view.update_color(0xFF5ACCEF);
                    } else if (fatigueDataList.get(i).getValue() < 60) {
                        stress_type_view.setText(R.string.stress_status_1);
                        stress_color_view.update_color(0xFF93E361);
                    } else if (fatigueDataList.get(i).getValue() < 80) {
                        stress_type_view.setText(R.string.stress_status_2);
                        stress_color_view.update_color(0xFFF59E30);
                    } else {
                        stress_type_view.setText(R.string.stress_status_3);
                        stress_color_view.update_color(0xFFEE3327);
                    }


                    // The last row, which is the oldest reading after sorting, has no divider
                    // under it.
                    if (i == fatigueDataList.size() - 1) {
                        view_line.setVisibility(View.INVISIBLE);
                    }

                    ll_rlv_details.addView(childView);

                    // The hour is compared as text with each index. A reading at 14:05 with value
                    // 40 adds 1 to aaa[14] and 40 to bbb[14].
                    String timeHH = DateUtil.valueOf(measuretime).getHour() + "";
                    //个数
                    for (int j = 0; j < 24; j++) {
                        if (timeHH.equals(j + "")) {
                            aaa[j]++;
                            bbb[j] += value;
                        }
                    }

                }
                //求平均值
                for (int j = 0; j < 24; j++) {
                    // Hours with a zero sum are skipped. This covers hours with no readings, which
                    // avoids dividing by zero, and also hours whose readings are all 0.
                    if (bbb[j] == 0) {
                        continue;
                    }
                    // Integer division truncates the average: readings 50, 61 and 62 give 173 / 3
                    // = 57.
                    fatigueDataBean3 = new FatigueDataBean3(j, (bbb[j]) / (aaa[j]));
                    fatigueDataBean3s.add(fatigueDataBean3);
                }
            }

            // Called even with an empty list, so the previous day's bars are replaced.
            fatigue_column.setFatigueDataBean3s(fatigueDataBean3s);
        }catch (Exception e){
           e.printStackTrace();
        }
    }

    @Override
    public void updateCalendar(Map<String, Integer> unix_timestamps) {

        try {
            CalendarShowHanlder instance = CalendarShowHanlder.getCalendarShowHanlder();
            // Nothing is tagged when the calendar handler is gone or no timestamps arrived.
            if (instance == null || unix_timestamps == null || unix_timestamps.size() == 0) {
                return;
            }


            int textColor = ContextCompat.getColor(this, R.color.base_text_color_black_1);

            // LinkedHashMap keeps the caller's key order. Every tag gets the same text color plus
            // its timestamp, and a null value throws on unboxing and is caught below.
            Map<String, HistoryCalendar.ShowLeveTag> dateList = new LinkedHashMap<>();
            Iterator<String> iterator = unix_timestamps.keySet().iterator();
            while (iterator.hasNext()) {
                String next = iterator.next();
                int unix_time = unix_timestamps.get(next);

                HistoryCalendar.ShowLeveTag showLeveTag = new HistoryCalendar.ShowLeveTag();
                showLeveTag.color = textColor;
                showLeveTag.unix_time = unix_time;
                dateList.put(next, showLeveTag);
            }
            instance.updateTags(dateList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_data_from) {
            // data_from is set by the last non-empty showDatas; before that the icon is invisible.
            PopupWindowUtils.showPopupWindow(v, data_from);
        } else if (v.getId() == R.id.tv_date_center) {
            // The handler is recreated if it was cleared, for example by destory in onDestroy.
            if (CalendarShowHanlder.getCalendarShowHanlder() == null) {
                initCalendar();
            }
            CalendarShowHanlder.getCalendarShowHanlder().showCalendar(tv_date_center);
            // Opens the calendar with the current toDay preselected.
            CalendarShowHanlder.getCalendarShowHanlder().updateSelectDate(toDay.getYear(), toDay.getMonth(), toDay.getDay());

        } else if (v.getId() == R.id.left_arrow_date_btn) {
            // The arrows shift toDay in place by one day; the right arrow is hidden on today.
            toDay.addDay(-1);
            updateData(toDay);
            Log.i("onClick","onClick="+toDay.getY_M_D());
        } else if (v.getId() == R.id.right_arrow_date_btn) {
            toDay.addDay(1);
            updateData(toDay);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CalendarShowHanlder instance = CalendarShowHanlder.getCalendarShowHanlder();
        if (instance == null){
            return;
        }
        // Releases the calendar handler set up by initCalendar.
        instance.destory();
    }

    /**
     * 进行排序
     */
    private List<FatigueData> sortList(List<FatigueData> list){
        // Returns null for null or empty input. Otherwise it sorts in place, newest first, by
        // measuretime read as hours*60+minutes: "08:15" = 495 comes before "07:50" = 470. A time
        // that isn't hour:minute throws, and showDetailDatas catches it.
        if (list == null || list.size() == 0){return null;}
        Collections.sort(list, new Comparator<FatigueData>() {
            @Override
            public int compare(FatigueData o1, FatigueData o2) {
                String s1 = o1.getMeasuretime();
                String s2 = o2.getMeasuretime();
                String[] split = s1.split(":");
                String[] split1 = s2.split(":");
                int splitA = Integer.parseInt(split[0])*60 + Integer.parseInt(split[1]);
                int splitB = Integer.parseInt(split1[0])*60 + Integer.parseInt(split1[1]);

                if (splitA > splitB){
                    return -1;
                }else if(splitA == splitB){
                    return 0;
                }else {
                    return 1;
                }

            }
        });
        return list;
    }
}
