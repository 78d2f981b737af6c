/*
 * The fragment's view is a ViewPager created in onCreateView. setData supplies the page images,
 * their ads and a click listener, and show binds them only once the pager exists, so data given
 * before or after onCreateView is shown either way. The page listener keeps currentPosition up to
 * date; both the cycle jumps and the auto-advance handler read it. setCycle should come before
 * setData because show uses it to pick the start page. setTime takes effect when the next tick is
 * scheduled.
 */
package com.telrevio.healthy.view.cycleview;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner fragment: a ViewPager over ad images. With cycle on, the views list carries the last ad
 * in front and the first ad at the end (n + 2 views for n ads), and reaching either copy jumps to
 * the real page, so paging runs round. With wheel on, it moves a page every `time` ms. A tap on a
 * page reports its ad.
 */
public class CycleViewPager extends Fragment {

    /**
     * The what-code of the auto-advance message; removeMessages uses it to cancel pending ticks.
     */
    private static final int WHEEL = 100;

    private ViewPager viewPager;
    private List<ImageView> views = new ArrayList<ImageView>();
    private List<ADInfo> infos = new ArrayList<ADInfo>();
    private ImageCycleViewListener listener;
    private boolean isCycle;
    private boolean isWheel;
    private int time = 5000;
    private int currentPosition;
    private CycleViewPagerHandler handler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewPager = new ViewPager(getActivity());
        handler = new CycleViewPagerHandler(getActivity()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == WHEEL && isWheel && viewPager != null && views.size() > 1) {
                    // Steps to the next page, wrapping with modulo. With cycle on and 3 ads (5
                    // views), view 3 moves to view 4, the copy of the first ad, and the idle check
                    // below then jumps to view 1.
                    viewPager.setCurrentItem((currentPosition + 1) % views.size(), true);
                    // Each handled tick schedules the next one, so auto-advance is a single chain
                    // of messages that renews itself.
                    sendEmptyMessageDelayed(WHEEL, time);
                }
            }
        };
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Jumps only when scrolling is idle, and without animation, so the swap from a
                // copy to its real page (0 → size − 2, size − 1 → 1) is not seen. The size > 2
                // check skips lists too short to hold both copies.
                if (state == ViewPager.SCROLL_STATE_IDLE && isCycle && views.size() > 2) {
                    if (currentPosition == 0) {
                        viewPager.setCurrentItem(views.size() - 2, false);
                    } else if (currentPosition == views.size() - 1) {
                        viewPager.setCurrentItem(1, false);
                    }
                }
            }
        });
        show();
        return viewPager;
    }

    /**
     * The lists are stored as given, not copied. With cycle on, the view list must already include
     * the two copies.
     */
    public void setData(List<ImageView> views, List<ADInfo> list, ImageCycleViewListener listener) {
        this.views = views;
        this.infos = list;
        this.listener = listener;
        show();
    }

    private void show() {
        // Before onCreateView there is no pager. onCreateView calls show itself, so the data is
        // bound then.
        if (viewPager == null) {
            return;
        }
        for (int i = 0; i < views.size(); i++) {
            final int position = i;
            views.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With cycle on, view i shows ad i − 1. The front copy gives −1 and the end
                    // copy gives n; both fail the range check, so tapping a copy reports nothing.
                    int index = isCycle ? position - 1 : position;
                    if (listener != null && index >= 0 && index < infos.size()) {
                        listener.onImageClick(infos.get(index), index, v);
                    }
                }
            });
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View v = views.get(position);
                // A view is added only when it has no parent, so instantiating a page whose view
                // is still attached does not add it twice.
                if (v.getParent() == null) {
                    container.addView(v);
                }
                return v;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // A destroyed page is removed from the container, so a later instantiateItem finds
                // it without a parent and adds it again.
                container.removeView((View) object);
            }
        });
        // With cycle on, the first real ad sits at view 1; otherwise the pager starts at view 0.
        viewPager.setCurrentItem(isCycle && views.size() > 2 ? 1 : 0, false);
        // Restarts the auto-advance timer with the current flag, so after each rebind the first
        // move comes a full period later.
        setWheel(isWheel);
    }

    public boolean isCycle() {
        return isCycle;
    }

    public void setCycle(boolean cycle) {
        isCycle = cycle;
    }

    public void setWheel(boolean wheel) {
        isWheel = wheel;
        // Before onCreateView the handler is null and only the flag is stored; show later calls
        // setWheel again to start the timer.
        if (handler != null) {
            handler.removeMessages(WHEEL);
            if (wheel) {
                handler.sendEmptyMessageDelayed(WHEEL, time);
            }
        }
    }

    public void setTime(int time) {
        this.time = time;
    }

    @Override
    public void onDestroyView() {
        // Removing pending ticks means no message moves the pager after its view is gone.
        if (handler != null) {
            handler.removeMessages(WHEEL);
        }
        super.onDestroyView();
    }

    public interface ImageCycleViewListener {
        void onImageClick(ADInfo info, int position, View imageView);
    }
}
