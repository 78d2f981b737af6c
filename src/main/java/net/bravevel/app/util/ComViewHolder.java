package net.bravevel.app.util;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

/**
 * Row holder of CommonRecyAdapter. Subclasses find their views; the adapter hands each holder the
 * click listener and the position of its row in the data list.
 */
public class ComViewHolder extends RecyclerView.ViewHolder {

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    private OnItemClickListener mOnItemClickListener;
    private int mDataPosition = -1;

    public ComViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null && mDataPosition >= 0) {
                    mOnItemClickListener.onItemClick(mDataPosition, v);
                }
            }
        });
    }

    void bindPosition(int dataPosition, OnItemClickListener listener) {
        mDataPosition = dataPosition;
        mOnItemClickListener = listener;
    }
}
