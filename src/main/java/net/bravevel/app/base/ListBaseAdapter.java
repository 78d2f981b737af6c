/*
 * Keeps the rows in mDatas and adds one footer row after them whenever the state is
 * STATE_LOAD_MORE, STATE_NO_MORE or STATE_NETWORK_ERROR. getCount, getItem, getItemViewType and
 * getView each tell rows from the footer by comparing the position with mDatas.size().
 */
package net.bravevel.app.base;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telrevio.healthy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a list fragment (BaseListFragment) and, below them, a footer row that tells whether more is being
 * loaded, there is no more, or the network failed. The state says which: only STATE_LOAD_MORE and
 * STATE_NETWORK_ERROR let the list ask for the next page.
 */
public abstract class ListBaseAdapter<T> extends BaseAdapter {

    public static final int STATE_EMPTY_ITEM = 0;
    public static final int STATE_LOAD_MORE = 1;
    public static final int STATE_NO_MORE = 2;
    /**
     * STATE_EMPTY_ITEM is the only state with no footer row.
     */
    public static final int STATE_NETWORK_ERROR = 5;

    protected ArrayList<T> mDatas = new ArrayList<>();
    private int state = STATE_EMPTY_ITEM;
    /**
     * One footer view is made once and reused for every footer position.
     */
    private TextView mFooterView;

    /** One data row. */
    protected abstract View getRealView(int position, View convertView, ViewGroup parent);

    public int getState() {
        return state;
    }

    /**
     * Changes only the field; the footer text updates at the next notifyDataSetChanged or getView.
     */
    public void setState(int state) {
        this.state = state;
    }

    private boolean hasFooter() {
        return state == STATE_LOAD_MORE || state == STATE_NO_MORE || state == STATE_NETWORK_ERROR;
    }

    @Override
    public int getCount() {
        // Example: 20 rows with STATE_LOAD_MORE give 21; with STATE_EMPTY_ITEM they give 20.
        return mDatas.size() + (hasFooter() ? 1 : 0);
    }

    public int getDataSize() {
        return mDatas.size();
    }

    /** The row's data; null for the footer. */
    @Override
    public T getItem(int position) {
        return position >= 0 && position < mDatas.size() ? mDatas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position, not an id taken from the data.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Rows are type 0 and the footer type 1, so the list never hands a row's recycled view to
        // the footer or the other way round.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position < mDatas.size() ? 0 : 1;
    }

    public ArrayList<T> getData() {
        return mDatas;
    }

    public void addData(List<T> data) {
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    public void addItem(int position, T item) {
        mDatas.add(position, item);
        notifyDataSetChanged();
    }

    public void removeItem(T item) {
        // Removes the first element equal to item; if there is none, nothing changes but the list
        // still redraws.
        mDatas.remove(item);
        notifyDataSetChanged();
    }

    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    public View getFooterView() {
        return mFooterView;
    }

    public void setFooterViewLoading() {
        // Does nothing before the footer has been shown once, because getView creates it.
        if (mFooterView != null) {
            mFooterView.setText(R.string.club_pulltorefesh_loading);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position < mDatas.size()) {
            return getRealView(position, convertView, parent);
        }
        if (mFooterView == null) {
            mFooterView = new TextView(parent.getContext());
            mFooterView.setGravity(Gravity.CENTER);
            // 12 dp in pixels: at density 2.0 the padding is 24 px.
            int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
            mFooterView.setPadding(padding, padding, padding, padding);
        }
        mFooterView.setText(state == STATE_NO_MORE ? R.string.club_msg_toast_no_more_data
                : state == STATE_NETWORK_ERROR ? R.string.club_msg_toast_err_network : R.string.club_pulltorefesh_up_load_more);
        return mFooterView;
    }
}
