/*
 * Lays out chat tool entries as a grid of four columns whose widths stretch to fill the view. The
 * constructors apply the grid settings, and initData must then be called to attach an adapter over
 * the entries.
 */
package com.telrevio.healthy.HuanXin.View.ChatInput;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridView;

import com.telrevio.healthy.HuanXin.Adapter.HuanXinChatToolAdapter;
import com.telrevio.healthy.HuanXin.Model.HuanXinChatToolItemEntity;
import com.telrevio.healthy.HuanXin.Utils.HuanXinDensityUtil;

import java.util.List;

public class HuanXinChatToolView extends GridView {

    private Context mContext;
    private final int deafuleGridviewColsNum = 4; // 默认Gridview列数

    public HuanXinChatToolView(Context context) {
        super(context);
        initView(context, null);
    }

    public HuanXinChatToolView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * Ignores defStyle and delegates to the two-argument constructor, so this path also ends in
     * initView.
     */
    public HuanXinChatToolView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        mContext = context;
        setNumColumns(deafuleGridviewColsNum); // 列数
        setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        setGravity(Gravity.CENTER_VERTICAL);
        // Eight density-independent pixels converted to pixels, so row spacing looks alike across
        // screen densities.
        setVerticalSpacing(HuanXinDensityUtil.dip2px(context, 8.0F));
    }

    /**
     * 初始化数据
     *
     * @param data
     */
    public void initData(List<HuanXinChatToolItemEntity> data) {
        // Each call builds a new adapter, replacing whatever list was shown before.
        HuanXinChatToolAdapter chatToolAdapter = new HuanXinChatToolAdapter(mContext, data);
        setAdapter(chatToolAdapter);
    }

}
