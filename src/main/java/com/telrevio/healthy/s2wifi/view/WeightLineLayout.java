/*
 * Stacks a weight line chart and a 64-pixel circle marker in one RelativeLayout and moves the
 * marker as the chart reports positions. The chart spans the full width, and the marker is centred
 * horizontally and kept at a Y offset of -200 until the chart's moveX callback asks for it to be
 * shown. setDatas registers this layout as the chart's callback and then sets up the chart's
 * drawing options. Each non-null Data reported through moveX is passed on to the Listener, if one
 * is set.
 */
package com.telrevio.healthy.s2wifi.view;

import android.content.Context;
import android.os.Build;
import androidx.annotation.RequiresApi;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import java.util.List;

public class WeightLineLayout extends RelativeLayout implements WeightLineChartView.MyCallBack {
    private WeightLineChartView lineChartView;
    /**
     * Display width in pixels, read once in the constructors from the default display's metrics.
     */
    private int screenWidth;
    /**
     * Circle marker laid over the chart; only its translation changes after initView.
     */
    View view;
    /**
     * Layout rules for the marker, kept so it stays 64 by 64 pixels and horizontally centred.
     */
    RelativeLayout.LayoutParams layoutParams1;
    /**
     * Receives each non-null Data the chart reports; may be null, in which case data is dropped.
     */
    Listener listener;

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public WeightLineLayout(Context context) {
        this(context, null);
    }

    public WeightLineLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads the screen width before initView so the children are added with the width already
     * known.
     */
    public WeightLineLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        initView(context, attrs, defStyleAttr, 0);
    }

    /**
     * Four-argument View constructors only exist from API 21, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public WeightLineLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        initView(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Adds the chart first and the marker second, so the marker is drawn on top of the chart.
     */
    private void initView(Context context, AttributeSet attrs, int styleAttr, int defStyleAttr) {
        lineChartView = new WeightLineChartView(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(lineChartView, layoutParams);
        view = new CircleView(getContext());
        // These LayoutParams values are raw pixels, not dp, so the marker's size varies with
        // screen density.
        layoutParams1 = new LayoutParams(64, 64);
        layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        addView(view, layoutParams1);
        // Same hidden offset moveX restores when isShow is false.
        view.setTranslationY(-200);
    }

    public void setDatas(List<WeightLineChartView.Data> datas) {
        // The callback is registered before the data is handed over, and the options below are
        // applied after it.
        lineChartView.setCallBack(this);
        lineChartView.setData(datas);
        if (lineChartView != null) {
            lineChartView.setRulerYSpace(20);
        }
        if (lineChartView != null) {
            lineChartView.setStepSpace(40);
        }
        lineChartView.setBezierLine(true);
        lineChartView.setCubePoint(false);
        lineChartView.setShowTable(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * WeightLineChartView.MyCallBack接口
     * 移动时的坐标回调
     *
     * @param x      横坐标
     * @param y      纵坐标
     * @param isShow 是否显示的标志
     */
    @Override
    public void moveX(int x, int y, boolean isShow, WeightLineChartView.Data data) {
        // X translation is reset to 0, so the marker stays on the horizontal centre and only its
        // height follows the chart. The Y value is taken as absolute, so y = -150 and y = 150 both
        // place it 150 pixels down.
        if (isShow) {
            view.setTranslationX(0);
            view.setTranslationY(Math.abs(y));
        } else {
            view.setTranslationY(-200);
        }
        // Data is forwarded whether or not the marker is shown.
        if (data != null) {
            if (listener != null) {
                listener.data(data);
            }
        }
    }

    /**
     * Rounds dp to the nearest pixel, e.g. 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, cast to
     * 28.
     */
    private int dip2px(float dipValue) {
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * Passes the target straight to the chart; it does not touch the marker.
     */
    public void targetWeight(int weight) {
        lineChartView.setWeightTarget(weight);
    }
    public interface Listener {
        void data(WeightLineChartView.Data d);
    }
}
