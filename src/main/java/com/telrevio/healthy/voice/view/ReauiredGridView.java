/*
 * Grid that asks for the height of all its rows, so it can sit inside a scrolling parent without
 * scrolling itself.
 */
package com.telrevio.healthy.voice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 问卷选项的网格：放在滚动页面里，按全部内容的高度展开，自身不滚动
 */
public class ReauiredGridView extends GridView {

    public ReauiredGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This AT_MOST limit is too large ever to constrain the rows. Shifting right by two keeps
        // it clear of the spec's two mode bits.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
