package net.bravevel.app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A RecyclerView adapter over a list the caller keeps: a click on an item view (which carries its item as tag)
 * goes to the OnRecyclerViewItemClickListener; the footer shows the list's loading state (setFooterView).
 */
public abstract class RecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    public interface OnRecyclerViewItemClickListener<T> {
        void onItemClick(View view, T data);
    }

    /** Footer states: nothing more to show, loading more. */
    public static final int FOOTER_NONE = 0;
    public static final int FOOTER_LOADING = 1;

    protected final List<T> mList;
    protected int footerState = FOOTER_NONE;
    private OnRecyclerViewItemClickListener<T> onItemClickListener;

    public RecyclerViewAdapter(List<T> list) {
        mList = list;
    }

    public List<T> getList() {
        return mList;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener<T> listener) {
        onItemClickListener = listener;
    }

    public void setFooterView(int state) {
        footerState = state;
        notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onClick(View v) {
        if (onItemClickListener != null && v.getTag() != null) {
            onItemClickListener.onItemClick(v, (T) v.getTag());
        }
    }
}
