/*
 * Adapts a list of relation names to a grid, with convert writing each name into the cell's
 * relation_name text view.
 */
package com.telrevio.healthy.activity.account_relating.family;

import android.content.Context;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.homepage_4.adapter.MyBaseAdapter;
import com.telrevio.healthy.homepage_4.adapter.MyViewHolder;

import java.util.List;

/**
 * The relation names (父亲, 母亲, ...) of the relation grid, one cell each.
 */
class MyAdapter extends MyBaseAdapter<String> {

    public MyAdapter(List<String> mDatas, Context mContext, int layoutId) {
        super(mDatas, mContext, layoutId);
    }

    @Override
    public void convert(MyViewHolder holder, String relation) {
        TextView name = holder.getView(R.id.relation_name);
        name.setText(relation);
    }
}
