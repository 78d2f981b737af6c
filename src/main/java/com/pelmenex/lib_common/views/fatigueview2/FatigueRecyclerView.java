package com.pelmenex.lib_common.views.fatigueview2;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The stress page's scrolling day chart.
 */
public class FatigueRecyclerView extends RecyclerView {

    public FatigueRecyclerView(Context context) {
        super(context);
    }

    public FatigueRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Redraws the chart after its days were loaded. */
    public void reshView() {
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
        requestLayout();
    }
}
