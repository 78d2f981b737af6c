/*
 * Makes a ViewPager page vertically. The page transformer cancels each page's sideways offset and
 * moves it by its own height instead. The touch handlers mirror each event's coordinates between
 * the two axes, so the base class reads vertical drags as horizontal ones.
 */
package com.telrevio.healthy.voice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 上下翻页的 ViewPager：页面纵向排列，触摸事件交换 x、y 后交给 ViewPager 处理
 */
public class MyVerticalViewPager extends ViewPager {

    public MyVerticalViewPager(Context context) {
        this(context, null);
    }

    public MyVerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Turns off the edge glow, which ViewPager draws along its horizontal axis.
        setOverScrollMode(OVER_SCROLL_NEVER);
        setPageTransformer(true, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // 抵消横向滑动，再按页面位置纵向平移
                page.setTranslationX(page.getWidth() * -position);
                page.setTranslationY(position * page.getHeight());
            }
        });
    }

    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // Maps y, as a fraction of the height, onto x as the same fraction of the width, and the
        // reverse, changing ev in place. For example, on a 1080×1920 view a touch at (108, 1536)
        // becomes (864, 192).
        ev.setLocation((ev.getY() / height) * width, (ev.getX() / width) * height);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // Mapping twice restores the original point, so the event goes back unchanged to be
        // dispatched to the child views.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }
}
