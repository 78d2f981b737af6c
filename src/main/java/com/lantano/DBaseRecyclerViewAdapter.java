package com.lantano;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list adapter over a data list: subclasses make the holders (onCreateViewHolder1), each holder
 * shows its row (setData), and a tap on a row reaches the OnClickItemListsner with its position.
 * It has no header, footer or free rows.
 */
public abstract class DBaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<DBaseRecyclerViewHolder> implements LantaNoAdapter {

    public interface OnClickItemListsner {
        void onClick(int position);
    }

    protected List<T> mDatas;
    protected Context mContext;
    private OnClickItemListsner onClickItemListsner;

    public DBaseRecyclerViewAdapter(List<T> mDatas, Context mContext) {
        this.mDatas = mDatas;
        this.mContext = mContext;
    }

    protected abstract DBaseRecyclerViewHolder onCreateViewHolder1(ViewGroup parent, int viewType);

    @Override
    public DBaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder1(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(DBaseRecyclerViewHolder holder, int position) {
        holder.setData(mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public List<T> getmDatas() {
        return mDatas;
    }

    public void setOnClickItemListsner(OnClickItemListsner onClickItemListsner) {
        this.onClickItemListsner = onClickItemListsner;
    }

    public OnClickItemListsner getOnClickItemListsner() {
        return onClickItemListsner;
    }

    @Override
    public boolean isHeader(int position) {
        return false;
    }

    @Override
    public boolean isFooter(int position) {
        return false;
    }

    @Override
    public boolean isRandom(int position) {
        return false;
    }
}
