/*
 * Inflates a row once and stores itself as the row's tag, so a recycled row hands back the same
 * holder. getView searches for each child id once per row and then serves it from a SparseArray
 * cache.
 */
package com.telrevio.healthy.homepage_4.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Row holder of MyBaseAdapter: keeps the row view (as its tag) and the child views found in it.
 */
public class MyViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    private MyViewHolder(Context context, ViewGroup parent, int layoutId) {
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // get depends on this tag: a convertView whose tag is not a MyViewHolder makes the cast
        // throw.
        mConvertView.setTag(this);
    }

    public static MyViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new MyViewHolder(context, parent, layoutId);
        }
        return (MyViewHolder) convertView.getTag();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            // An id that is not found is stored as null, so a later call searches for it again.
            mViews.put(viewId, view);
        }
        // Unchecked cast: the type the caller assigns to must match the view's real class, or the
        // assignment throws ClassCastException.
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }
}
