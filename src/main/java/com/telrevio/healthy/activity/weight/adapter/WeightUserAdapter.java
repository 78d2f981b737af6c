/*
 * Binds family-member rows for a RecyclerView. Each row shows a round portrait, a nickname and a
 * role label, marks the selected member with a check, and can swipe open a delete button. The
 * selection comes from setCurrItem when one is set, otherwise from the uid in WeightUserConfig,
 * and setType decides whether swiping is allowed. Taps on the row body and on its delete button go
 * out through OnItemClickListener and OnMenuClickListener with the row's adapter position.
 */
package com.telrevio.healthy.activity.weight.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_Family;
import com.telrevio.healthy.activity.weight.model.WeightUserConfig;
import com.telrevio.healthy.view.SwipeMenuLayout;

import java.util.List;

import net.bravevel.app.util.ImageDisplayUtil;
import net.bravevel.app.util.URLUtils;

public class WeightUserAdapter extends BaseQuickAdapter<TB_Family, BaseViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    private TB_Family mCurrTbFamily;
    /**
     * Only the value 1 enables swipe-to-delete, and then only on rows whose status is 100.
     */
    private int mType;
    private OnMenuClickListener mOnMenuClickListener;

    public WeightUserAdapter(List<TB_Family> data) {
        super(R.layout.item_weight_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TB_Family item) {
        View ivCheck = helper.getView(R.id.iv_check);

        // Members are matched by familyUid, not by object identity, so a freshly loaded TB_Family
        // with the same familyUid still shows as checked.
        if (mCurrTbFamily != null) {
            if (item.getFamilyUid() == mCurrTbFamily.getFamilyUid()) {
                ivCheck.setSelected(true);
            } else {
                ivCheck.setSelected(false);
            }
        } else {
            if (item.getFamilyUid() == WeightUserConfig.getInstance().getUid()) {
                ivCheck.setSelected(true);
            } else {
                ivCheck.setSelected(false);
            }

        }

        ImageView ivIcon = helper.getView(R.id.iv_icon);
        ImageDisplayUtil.showCirCleView(mContext, ivIcon, URLUtils.getPersonPicUrl(item.getPortrait_url()));
        helper.setText(R.id.tv_name, item.getNickName());
        String tips = mContext.getString(R.string.weight_family);
        // Label precedence: the family label by default, the default label when the row is the
        // account owner (uid equals familyUid), and the visitor label for status 100, which
        // overrides both. For example, an owner row with status 100 shows the visitor label.
        if (item.getUid() == item.getFamilyUid()) {
            tips = mContext.getString(R.string.weight_defualt);
        }

        if (item.getStatus() == 100) {
            tips = mContext.getString(R.string.weight_visitor);
        }

        helper.setText(R.id.tv_state, tips);
        SwipeMenuLayout swipLayout = (SwipeMenuLayout) helper.getView(R.id.swipeMenu);
        // Swipe is set on every bind, so a recycled row that allowed swiping is switched off again
        // when the new item does not qualify.
        swipLayout.setSwipeEnable(mType == 1 && item.getStatus() == 100);

    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Listeners are attached here, once per created holder, instead of in convert on every
        // bind.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_weight_user, parent, false);
        final BaseViewHolder baseViewHolder = new BaseViewHolder(view);
        View tvDelete = baseViewHolder.getView(R.id.rl_container);
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read when the tap happens, so it stays correct after rows
                    // are inserted or removed. During a pending layout change RecyclerView can
                    // report NO_POSITION (-1), which reaches the listener unchanged.
                    mOnItemClickListener.onItemClick(WeightUserAdapter.this, baseViewHolder.getAdapterPosition());
                }
            }
        });

        View btDelete = baseViewHolder.getView(R.id.bt_delete);
        btDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnMenuClickListener != null) {
                    mOnMenuClickListener.onMenuClick(baseViewHolder.getAdapterPosition());
                }
            }
        });
        return baseViewHolder;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Does not redraw anything itself; the check marks change only when rows are bound again, for
     * example after notifyDataSetChanged.
     */
    public void setCurrItem(TB_Family selectItem) {
        mCurrTbFamily = selectItem;

    }

    public void setType(int type) {
        mType = type;
    }

    public interface OnItemClickListener {
        void onItemClick(WeightUserAdapter weightUserAdapter, int adapterPosition);
    }


    public void setOnMenuClickListener(OnMenuClickListener onMenuClickListener) {
        mOnMenuClickListener = onMenuClickListener;
    }

    public interface OnMenuClickListener {
        void onMenuClick(int adapterPosition);
    }
}
