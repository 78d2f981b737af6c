package com.telrevio.healthy.homepage_4.task_healthy_data;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** A list layout that never scrolls (the data pages' 7-day strip, which always fits). */
public class NoScrollLayoutManager extends LinearLayoutManager {

    public NoScrollLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
