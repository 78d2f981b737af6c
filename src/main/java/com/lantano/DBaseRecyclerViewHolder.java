package com.lantano;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of a DBaseRecyclerViewAdapter: built from a layout, it finds its views with $(id), shows
 * its data in setData, and passes a tap on the row to the adapter's click listener.
 */
public class DBaseRecyclerViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {
    protected DBaseRecyclerViewAdapter<T> dBaseRecyclerViewAdapter;

    public DBaseRecyclerViewHolder(View itemView, DBaseRecyclerViewAdapter<T> dBaseRecyclerViewAdapter) {
        super(itemView);
        this.dBaseRecyclerViewAdapter = dBaseRecyclerViewAdapter;
        itemView.setOnClickListener(this);
    }

    public DBaseRecyclerViewHolder(ViewGroup parent, @LayoutRes int res, DBaseRecyclerViewAdapter<T> dBaseRecyclerViewAdapter) {
        this(LayoutInflater.from(parent.getContext()).inflate(res, parent, false), dBaseRecyclerViewAdapter);
    }

    @SuppressWarnings("unchecked")
    protected <V extends View> V $(int id) {
        return (V) itemView.findViewById(id);
    }

    public void setData(T data, int position) {
    }

    public int getAdapterItemPosition() {
        return getAdapterPosition();
    }

    @Override
    public void onClick(View v) {
        DBaseRecyclerViewAdapter.OnClickItemListsner listener = dBaseRecyclerViewAdapter.getOnClickItemListsner();
        int position = getAdapterItemPosition();
        if (listener != null && position != RecyclerView.NO_POSITION) {
            listener.onClick(position);
        }
    }
}
