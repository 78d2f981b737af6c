/*
 * Lets a RecyclerView cancel vertical flings whose velocity exceeds maxY, while horizontal
 * velocity passes through unchanged. Whether to cancel comes from the presenter when one is set,
 * and otherwise from setRecyclerViewFlingIntercept.
 */
package com.telrevio.healthy.homepage_4.customview;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;

import com.telrevio.healthy.homepage_4.task_home.HomePageContract;

/**
 * 可以设置fling的速度的recycleview
 */

public class DFlingRecyclerView extends RecyclerView{
    private static final String TAG = DFlingRecyclerView.class.getName();
    private int maxY = 100;
    private boolean isInterceptFling = true;
    private HomePageContract.Presenter mPresenter;

    public DFlingRecyclerView(Context context) {
        super(context);
    }

    public DFlingRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DFlingRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    public void setMaxY(int maxY) {
        this.maxY = maxY;
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        int i = 1;

        if (mPresenter != null){
            // When a presenter is set, its value replaces the flag on every fling, overriding any
            // value set through setRecyclerViewFlingIntercept.
            if (isInterceptFling != mPresenter.isInterceptFling()){
                isInterceptFling = mPresenter.isInterceptFling();
            }
        }

        if (isInterceptFling){
            // Only positive vertical velocity above maxY (default 100) is zeroed. Example: 150
            // becomes 0, while −150 or 80 passes through.
            if (velocityY > maxY) {
                i = 0;
            }
        }
        return super.fling(velocityX, velocityY * i);
    }

    /**
     * 设置是否拦截fling
     * @param open
     */
    public void setRecyclerViewFlingIntercept(boolean open){
        isInterceptFling = open;
    }

    public void setPresenter(HomePageContract.Presenter presenter) {
        this.mPresenter = presenter;
    }
}
