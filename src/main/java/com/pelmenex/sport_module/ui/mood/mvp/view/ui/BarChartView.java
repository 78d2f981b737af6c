/*
 * Wraps an MPAndroidChart BarChart with a fixed white-on-transparent style and one data set. Call
 * initChartView once to style the chart, legend and axes, then setData for each new set of bars.
 * setData replaces the left-axis maximum that initYaxis sets. distroy drops both references, so it
 * must come last.
 */
package com.pelmenex.sport_module.ui.mood.mvp.view.ui;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.pelmenex.sport_module.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BarChartView {
    private BarChart barChart;
    private Context context;

    /**
     * Only barChart is checked for null here, yet every init method and setData read colours or
     * strings from context, so context must also be non-null before they run.
     */
    public BarChartView(BarChart barChart, Context context) {
        Objects.requireNonNull(barChart);
        this.barChart = barChart;
        this.context = context;
    }

    /**
     * The four steps only configure the chart and draw no data; nothing is shown until setData
     * supplies entries.
     */
    public void initChartView(){
        initChart();
        initLegend();
        initXaxis();
        initYaxis();
    }

    private void initChart() {
        barChart.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        barChart.setNoDataText(context.getString(R.string.sport_module_no_data));
        barChart.setDrawGridBackground(false);// 表格颜色
        barChart.setDrawBorders(false);// 边框
        // With touch off, the chart takes no gestures, so it cannot be zoomed, dragged or
        // highlighted.
        barChart.setTouchEnabled(false); // 设置是否可以触摸
        Description description = new Description();
        description.setEnabled(false);
        barChart.setDescription(description);// 数据描述
    }

    private void initLegend() {
        //图例，即标签
        Legend mLegend = barChart.getLegend();
        mLegend.setEnabled(false);
    }

    private void initXaxis() {
        //X轴
        XAxis xAxis = barChart.getXAxis();
        xAxis.setDrawLabels(false);
        xAxis.setGridColor(ContextCompat.getColor(context, R.color.white));//设置网格线颜色
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置x轴的显示位置
        xAxis.setDrawAxisLine(false);//不绘制轴线
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setDrawGridLines(false);//不绘制网格线
        xAxis.setCenterAxisLabels(false);//标签不居中
        xAxis.setLabelCount(5);
        xAxis.setTextColor(ContextCompat.getColor(context, R.color.white));
    }

    private void initYaxis() {
        //左侧Y轴
        YAxis mLeftYAxis = barChart.getAxisLeft();
        mLeftYAxis.setGridColor(ContextCompat.getColor(context, R.color.white));          //设置网格线颜色
        mLeftYAxis.enableGridDashedLine(10f, 10f, 0f); //启用网格虚线，lineLength线条的长度 spaceLength线条之间的间隔长度 phase
        mLeftYAxis.setDrawAxisLine(false);                 //不绘制轴线
        mLeftYAxis.setDrawLabels(true);                    //显示坐标点标签
        // This 0 to 100 range with 4 labels holds only until setData, which replaces the maximum
        // with its yMax argument while the minimum stays 0.
        mLeftYAxis.setAxisMaximum(100f);
        mLeftYAxis.setTextColor(ContextCompat.getColor(context, R.color.white));
        mLeftYAxis.setAxisMinimum(0f);
        mLeftYAxis.setLabelCount(4);

        //右侧Y轴
        YAxis mRightYAxis = barChart.getAxisRight();
        // The right axis is disabled, so the settings below have no visible effect unless it is
        // enabled again.
        mRightYAxis.setEnabled(false);                      //不显示为Y轴设置的坐标点标签、轴线、网格线
        mRightYAxis.setDrawLabels(false);
        mRightYAxis.setGridColor(ContextCompat.getColor(context, R.color.white));
        mRightYAxis.setTextColor(ContextCompat.getColor(context, R.color.white));
        mRightYAxis.enableGridDashedLine(10f, 10f, 0f); //启用网格虚线，lineLength线条的长度 spaceLength线条之间的间隔长度 phase
        mRightYAxis.setDrawAxisLine(false);                 //不绘制轴线
        mRightYAxis.setAxisMaximum(100f);
        mRightYAxis.setAxisMinimum(0f);
        mRightYAxis.setLabelCount(4);

    }

    public void setData(List<BarEntry> barEntries,int yMax) {
        // The custom maximum is cleared and then set again. For example, yMax 80 gives a left axis
        // from 0 to 80, still with the 4 labels set in initYaxis.
        barChart.getAxisLeft().resetAxisMaximum();
        barChart.getAxisLeft().setAxisMaximum(yMax);

        BarDataSet barDataSet = new BarDataSet(barEntries, "");
        barDataSet.setDrawValues(true); //值绘制在视图
        barDataSet.setValueTextColor(Color.WHITE);
        barDataSet.setColor(Color.WHITE);
        barDataSet.setValueTextSize(14);
        // Values are cast to int, which cuts off the fraction toward zero: 72.9 shows as "72" and
        // -0.5 as "0".
        barDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });
        // There is a single data set with an empty label, which is fine because initLegend
        // disables the legend.
        List<IBarDataSet> dataSet = new ArrayList<>();
        dataSet.add(barDataSet);
        BarData mBarData = new BarData(dataSet);
        mBarData.setValueTextColor(ContextCompat.getColor(context, R.color.white));
        // Bar width is in x-axis units, so entries at x = 0, 1, 2 each fill 30% of the gap between
        // neighbours.
        mBarData.setBarWidth(0.3f); //设置柱子宽度
        // A 1000 ms ease-in-sine Y animation is set before the data, then invalidate makes the
        // chart redraw with mBarData.
        barChart.animateY(1000, Easing.EaseInSine);
        barChart.setData(mBarData);
        barChart.invalidate();
    }
    /**
     * After this, any call to initChartView or setData dereferences a null field and throws
     * NullPointerException.
     */
    public void distroy() {
        barChart = null;
        context = null;
    }

}
