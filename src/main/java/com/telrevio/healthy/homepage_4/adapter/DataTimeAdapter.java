/*
 * Binds a list of DataTime days to a RecyclerView through DBaseRecyclerViewAdapter. The base class
 * keeps the list and the context, and this subclass only supplies the cell holder.
 */
package com.telrevio.healthy.homepage_4.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lantano.DBaseRecyclerViewAdapter;
import com.lantano.DBaseRecyclerViewHolder;
import com.telrevio.healthy.R;
import com.telrevio.healthy.homepage_4.entity.DataTime;

import java.util.List;

/** The 7-day strip of the data pages (DataTimeUtils.getoldTime7days): one DataTimeViewHolder cell a day. */
public class DataTimeAdapter extends DBaseRecyclerViewAdapter<DataTime> {

    public DataTimeAdapter(List<DataTime> mDatas, Context mContext) {
        super(mDatas, mContext);
    }

    @Override
    protected DBaseRecyclerViewHolder onCreateViewHolder1(ViewGroup parent, int viewType) {
        // Every view type gets the same item_data_time cell, and the holder is given this adapter.
        return new DataTimeViewHolder(parent, R.layout.item_data_time, this);
    }
}
