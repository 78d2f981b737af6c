/*
 * Adapts ApgData rows to two layouts chosen by item type. Every row gets its time and selection
 * mark; normal rows add value, level and rating, error rows the error text and a retry icon. The
 * selection and the retry listener are fields read while binding or clicking, so changes take
 * effect on the next bind or click.
 */
package com.pelmenex.sport_module.ui.apg.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelmenex.data_link.apg.ApgData;
import com.pelmenex.sport_module.R;

import java.util.List;

/**
 * A day's APG measurements: time, value, level and rating; a failed analysis shows the error row,
 * whose icon asks for a reload. The clicked row is marked.
 */
public class ApgDetailAdapter extends BaseMultiItemQuickAdapter<ApgData, BaseViewHolder> {
    /**
     * Layout position drawn selected; it is 0 until setClickPosition changes it, so the first row
     * starts marked.
     */
    private int clickPosition = 0;
    private OnRetryClickListener onRetryClickListener;

    public interface OnRetryClickListener {
        void onRetryClick();
    }

    public ApgDetailAdapter(List<ApgData> data) {
        super(data);
        addItemType(ApgData.NORMAL, R.layout.sport_module_adapter_apg_detail);
        addItemType(ApgData.ERROR, R.layout.sport_module_adapter_apg_error);
    }

    /**
     * Only stores the position and refreshes nothing, so the mark moves only when rows are bound
     * again.
     */
    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
    }

    public void setOnRetryClickListener(OnRetryClickListener onRetryClickListener) {
        this.onRetryClickListener = onRetryClickListener;
    }

    /** The rating of a value of 1 to 8, as the page shows it. */
    public static int evaluation(float value) {
        // Each bound is an inclusive upper limit, tried in order: 2.0 gives excellent, 2.5 good
        // and 7.0 high, anything above 7 gives extreme, and values under 1 also give excellent.
        if (value <= 2f) return R.string.apg_excellent;
        if (value <= 3f) return R.string.apg_good;
        if (value <= 4f) return R.string.apg_concern;
        if (value <= 5f) return R.string.apg_warning;
        if (value <= 6f) return R.string.apg_at_risk;
        if (value <= 7f) return R.string.apg_high;
        return R.string.apg_extreme;
    }

    @Override
    protected void convert(BaseViewHolder helper, ApgData item) {
        helper.setText(R.id.tv_time, item.getMeasureTime());
        // Set on every bind, error rows too, so a recycled row never keeps an old mark.
        helper.getView(R.id.cl_root).setSelected(helper.getLayoutPosition() == clickPosition);
        if (item.getItemType() == ApgData.ERROR) {
            helper.setText(R.id.tv_error_text, mContext.getString(R.string.apg_analysis_error));
            helper.getView(R.id.iv_error).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field is read at click time, so a listener set after binding is still
                    // reached; with none set, the click does nothing.
                    if (onRetryClickListener != null) {
                        onRetryClickListener.onRetryClick();
                    }
                }
            });
        } else {
            helper.setText(R.id.tv_value, String.valueOf(item.getValue()));
            helper.setText(R.id.tv_level, item.getLevel());
            helper.setText(R.id.tv_evaluation, mContext.getString(evaluation(item.getValue())));
        }
    }

    /** Space below each row. */
    public static class ItemDecoration extends RecyclerView.ItemDecoration {
        private final int space;

        public ItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            outRect.bottom = space;
        }
    }
}
