/*
 * Binds a list of HealthyShowData to a RecyclerView through DBaseRecyclerViewAdapter. The base
 * class keeps the list and the context, and this subclass only creates the tile holder.
 */
package com.telrevio.healthy.homepage_4.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lantano.DBaseRecyclerViewAdapter;
import com.lantano.DBaseRecyclerViewHolder;
import com.telrevio.healthy.R;
import com.telrevio.healthy.homepage_4.entity.HealthyShowData;

import java.util.List;

/**
 * The home page's grid of health cards: one HomeHealthyDataViewHolder2 tile per HealthyShowData.
 */
public class HomeHealthyDataAdapter2 extends DBaseRecyclerViewAdapter<HealthyShowData> {

    public HomeHealthyDataAdapter2(List<HealthyShowData> mDatas, Context mContext) {
        super(mDatas, mContext);
    }

    @Override
    protected DBaseRecyclerViewHolder onCreateViewHolder1(ViewGroup parent, int viewType) {
        // Every view type uses the item_home_healthy_data2 layout, and the holder is given this
        // adapter.
        return new HomeHealthyDataViewHolder2(parent, R.layout.item_home_healthy_data2, this);
    }
}
