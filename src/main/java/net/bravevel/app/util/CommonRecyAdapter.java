/*
 * Maps adapter positions to data positions by shifting past the single optional header row; the
 * footer, when set, always takes the last position. getItemViewType drives both inflation and
 * binding. Binding first hands the holder its data position and the shared listener, then calls
 * onBindItem. The list is kept by reference, so the caller changes it and then notifies the
 * adapter.
 */
package net.bravevel.app.util;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView adapter over a data list with one row layout and an optional header and footer
 * layout (0 = none). View type 0 is a data row, TYPE_HEADER and TYPE_FOOTER the extra rows.
 * Subclasses create the holders (setComViewHolder) and fill them (onBindItem, with the position in
 * the data list); a click on a data row reaches the listener with that same position.
 */
public abstract class CommonRecyAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_ITEM = 0;
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_FOOTER = 2;

    protected Context mContext;
    protected List<T> mDataList;
    protected int mLayoutId;
    protected int mHeaderLayoutId;
    protected int mFooterLayoutId;
    private ComViewHolder.OnItemClickListener mOnItemClickListener;

    public CommonRecyAdapter(Context context, List<T> dataList, int layoutId) {
        this(context, dataList, layoutId, 0, 0);
    }

    public CommonRecyAdapter(Context context, List<T> dataList, int layoutId, int headerLayoutId) {
        this(context, dataList, layoutId, headerLayoutId, 0);
    }

    public CommonRecyAdapter(Context context, List<T> dataList, int layoutId, int headerLayoutId, int footerLayoutId) {
        mContext = context;
        // Stored as given, not copied; null counts as an empty list.
        mDataList = dataList;
        mLayoutId = layoutId;
        mHeaderLayoutId = headerLayoutId;
        mFooterLayoutId = footerLayoutId;
    }

    public void setOnItemClickListener(ComViewHolder.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    private int headerCount() {
        // A layout id of 0 means no header, so this adds 0 or 1 rows.
        return mHeaderLayoutId != 0 ? 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) {
            return TYPE_HEADER;
        }
        // Example: a header and a footer with 3 items give 5 rows; position 0 is the header, 4 is
        // the footer, and 1 to 3 are items.
        if (mFooterLayoutId != 0 && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        int count = mDataList == null ? 0 : mDataList.size();
        return count + headerCount() + (mFooterLayoutId != 0 ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer holders also come from setComViewHolder, which tells them apart by
        // viewType.
        int layout = viewType == TYPE_HEADER ? mHeaderLayoutId : viewType == TYPE_FOOTER ? mFooterLayoutId : mLayoutId;
        View view = LayoutInflater.from(mContext).inflate(layout, parent, false);
        return setComViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer rows are not bound, and they are never given the click listener.
        if (getItemViewType(position) != TYPE_ITEM) {
            return;
        }
        // With a header, adapter position 1 becomes data position 0; without one, the two
        // positions match.
        int realPosition = position - headerCount();
        if (holder instanceof ComViewHolder) {
            ((ComViewHolder) holder).bindPosition(realPosition, mOnItemClickListener);
        }
        // The position and listener are set before onBindItem runs, so a subclass sees a holder
        // already tied to its row.
        onBindItem(holder, realPosition, mDataList.get(realPosition));
    }

    protected abstract ComViewHolder setComViewHolder(View view, int viewType);

    public void onBindItem(RecyclerView.ViewHolder holder, int position, T item) {
    }
}
