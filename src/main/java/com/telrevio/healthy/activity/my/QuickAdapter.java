/*
 * Adapter for a list of ModeItems.DataBean entries that writes each entry's category name into the
 * row's tv_name view.
 */
package com.telrevio.healthy.activity.my;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrevio.healthy.R;
import com.telrevio.healthy.http_mode.ModeItems;

import java.util.List;

public class QuickAdapter extends BaseQuickAdapter<ModeItems.DataBean, BaseViewHolder> {
    public QuickAdapter(int layoutResId, List<ModeItems.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModeItems.DataBean item) {
        // Concatenating with "" turns a null category name into the text "null" rather than
        // passing null.
        helper.setText(R.id.tv_name, item.getCategoryname() + "");
    }
}
