/*
 * Lays out RecyclerViewAdapter's list as a grid, with at most one header row before the items and
 * one footer row after them, each present only when its layout resource is nonzero. Positions map
 * to three view types. Header and footer views are inflated here and bound through the subclass
 * hooks, while the subclass creates and binds item holders. When the adapter is attached to a
 * GridLayoutManager, a span lookup makes the header and footer fill a whole row.
 */
package net.bravevel.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A grid of items with an optional header and footer layout, each across the whole row. Subclasses make and bind
 * the item views.
 */
public abstract class GridLayoutAdapter<T> extends RecyclerViewAdapter<T> {

    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ITEM = 2;
    private static final int TYPE_FOOTER = 3;

    private final int headerRes;
    private final int footerRes;

    public GridLayoutAdapter(List<T> list) {
        this(list, 0, 0);
    }

    public GridLayoutAdapter(List<T> list, int headerRes) {
        this(list, headerRes, 0);
    }

    public GridLayoutAdapter(List<T> list, int headerRes, int footerRes) {
        super(list);
        this.headerRes = headerRes;
        this.footerRes = footerRes;
    }

    public abstract RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType);

    protected abstract void onBindHeaderView(View headerView);

    protected abstract void onBindFooterView(View footerView);

    protected abstract void onBindItemView(RecyclerView.ViewHolder holder, T item);

    /**
     * Returns 0 or 1, and this count shifts every item position.
     */
    private int headers() {
        return headerRes != 0 ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // The footer is counted whenever footerRes is set, whatever the loading state, so the
        // count does not change when the footer is shown or hidden.
        return headers() + mList.size() + (footerRes != 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers()) {
            return TYPE_HEADER;
        }
        // With a header and 5 items, position 0 is the header, positions 1–5 are items 0–4, and
        // position 6 is the footer.
        return position - headers() < mList.size() ? TYPE_ITEM : TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            return onCreateHolder(parent, viewType);
        }
        // Header and footer get a bare anonymous holder, since their hooks work on itemView alone.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType == TYPE_HEADER ? headerRes : footerRes, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_HEADER:
                onBindHeaderView(holder.itemView);
                break;
            case TYPE_FOOTER:
                // The footer row stays in the adapter and is only made GONE, unless footerState is
                // FOOTER_LOADING.
                holder.itemView.setVisibility(footerState == FOOTER_LOADING ? View.VISIBLE : View.GONE);
                onBindFooterView(holder.itemView);
                break;
            default:
                // The header offset is taken away to index mList; with a header, position 3 binds
                // mList.get(2).
                onBindItemView(holder, mList.get(position - headers()));
                break;
        }
    }

    /** Header and footer take a whole row of the grid. */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Items take one span, and the header and footer take the full span count;
                    // with 3 columns, the header spans 3.
                    return getItemViewType(position) == TYPE_ITEM ? 1 : grid.getSpanCount();
                }
            });
        }
    }
}
