/*
 * Keeps one list of WeightItem rows, in which index 0 stands in for the head and is never drawn as
 * a measure, plus the current weighing, its change and the day held in mDate. updateData and
 * updateDataHeart change that state and notify the RecyclerView. onBindViewHolder draws from that
 * state and reads the unit setting anew on every bind. The head's arrows move mDate through
 * changeDay and report the new day, while icon and row taps are only forwarded; the adapter never
 * opens or closes a row itself.
 */
package com.telrevio.healthy.activity.weight.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.weight.TB_Weight;
import com.telrevio.healthy.activity.weight.model.UserDataServer;
import com.telrevio.healthy.activity.weight.model.WeightItem;
import com.telrevio.healthy.activity.weight.model.WeightUserConfig;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.util.UnitUtil;
import com.telrevio.healthy.view.WeightProgressView;

import java.util.List;

/**
 * The weight screen's list (WeightActivity): row 0 is the weighing itself (the scale user's icon
 * and name, the day with its previous and next arrows, the weight dial with its change), each row
 * after it one measure of the weighing (TB_Weight.createListItem), whose explanation shows while
 * the row is open.
 */
public class WeightAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Position 0 is the head; every other position is a measure row.
     */
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_ITEM = 1;

    private final Context mContext;
    private final List<WeightItem> mList;
    /**
     * Indexed by WeightItem type, so each array needs an entry for every type value a row can
     * carry.
     */
    private final String[] mNames;
    private final String[] mTips;
    private final String[] mUnits;
    /**
     * Null when the shown day has no weighing; the head then shows 0 and a --:--:-- time.
     */
    private TB_Weight mTbWeight;
    /**
     * Its sign picks the up or down arrow, with 0 counting as up; the head shows its absolute
     * value.
     */
    private float mWeightChange;
    private DateUtil mDate = new DateUtil();
    private OnItemClickListener mOnItemClickListener;
    private OnDateChangeListener mOnDateChangeListener;
    private OnIconClickListener mOnIconClickListener;

    public WeightAdapter(Context context, List<WeightItem> list) {
        mContext = context;
        mList = list;
        mNames = context.getResources().getStringArray(R.array.weight_item_names);
        mTips = context.getResources().getStringArray(R.array.weight_item_tips);
        mUnits = context.getResources().getStringArray(R.array.weight_item_units);
    }

    /** Shows a weighing (null: none that day) with its rows and its change against the one before. */
    public void updateData(TB_Weight tbWeight, List<WeightItem> list, float weightChange) {
        mTbWeight = tbWeight;
        mWeightChange = weightChange;
        // mList is the caller's list, held by reference. If that same list is passed back,
        // clearing it first would empty the source before addAll, so the copy is skipped.
        if (list != mList) {
            mList.clear();
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Only rebinds: each bind reads the unit from WeightUserConfig, so a changed setting shows on
     * redraw.
     */
    public void updateUnit() {
        notifyDataSetChanged();
    }

    /** The heart rate that the scale measured after the weight: its row is set or added. */
    public void updateDataHeart(TB_Weight tbWeight) {
        if (mTbWeight != null) {
            mTbWeight.setHeart(tbWeight.getHeart());
        }
        WeightItem heart = new WeightItem(WeightItem.TYPE_HEART, tbWeight.getHeart());
        // Replaces the first heart row in place. If there is none, the new row is appended at the
        // end.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getType() == WeightItem.TYPE_HEART) {
                mList.set(i, heart);
                notifyItemChanged(i);
                return;
            }
        }
        mList.add(heart);
        notifyItemInserted(mList.size() - 1);
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEAD : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // The count includes the head, since mList's element 0 is its placeholder.
        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == TYPE_HEAD) {
            return new HeadHolder(inflater.inflate(R.layout.item_weight_head, parent, false));
        }
        return new ItemHolder(inflater.inflate(R.layout.item_weight_data, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int unit = WeightUserConfig.getInstance().getUnitType();
        if (holder instanceof HeadHolder) {
            HeadHolder head = (HeadHolder) holder;
            head.tvName.setText(UserDataServer.getUserName(WeightUserConfig.getInstance().getUid()));
            head.tvDate.setText(mDate.getY_M_D());
            // Hidden while the day is today, so the user cannot step past today. INVISIBLE keeps
            // the arrow's space so the date text does not shift.
            head.ivNext.setVisibility(mDate.isToday() ? View.INVISIBLE : View.VISIBLE);
            head.weightView.setUnit(unit);
            head.weightView.setProgress(mTbWeight == null ? 0 : mTbWeight.getWeight());
            head.weightView.setUpOrDown(mWeightChange >= 0);
            head.weightView.setChange(Math.abs(mWeightChange));
            // substring(11) keeps the characters from index 11 on. For a year-month-day date of
            // ten characters followed by a space and the clock time, that leaves hh:mm:ss, the
            // same shape as the placeholder.
            head.weightView.setTime(mContext.getString(R.string.weight_time_format,
                    mTbWeight == null ? "--:--:--" : new DateUtil(mTbWeight.getTimeStamp(), true).getY_M_D_H_M_S().substring(11)));
            return;
        }
        WeightItem item = mList.get(position);
        ItemHolder row = (ItemHolder) holder;
        row.tvName.setText(mNames[item.getType()]);
        String value;
        // Muscle and bone are masses: UnitUtil.transformUnit converts them to the chosen unit, and
        // the value is suffixed with that unit's name.
        if (item.getType() == WeightItem.TYPE_MUSCLE || item.getType() == WeightItem.TYPE_BONE) {
            value = String.format("%.1f", UnitUtil.transformUnit(item.getValue(), unit))
                    + mContext.getResources().getStringArray(R.array.weight_unit_names)[unit];
        } else if (item.getType() == WeightItem.TYPE_VFAL || item.getType() == WeightItem.TYPE_BMR
                || item.getType() == WeightItem.TYPE_HEART) {
            // These three are shown as whole numbers. The cast truncates, so 1523.8 becomes 1523
            // before the unit is added.
            value = (int) item.getValue() + mUnits[item.getType()];
        } else {
            // Other measures keep one decimal, rounded by String.format in the default locale, so
            // 21.37 shows as 21.4.
            value = String.format("%.1f", item.getValue()) + mUnits[item.getType()];
        }
        row.tvValue.setText(value);
        row.tvTip.setText(mTips[item.getType()]);
        // The explanation shows only while the item is open. Toggling isOpen and notifying the
        // adapter is left to the click listener's owner.
        row.tvTip.setVisibility(item.isOpen() ? View.VISIBLE : View.GONE);
    }

    private class HeadHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvDate;
        final View ivNext;
        final WeightProgressView weightView;

        HeadHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvDate = (TextView) view.findViewById(R.id.tv_date);
            ivNext = view.findViewById(R.id.iv_next);
            weightView = (WeightProgressView) view.findViewById(R.id.weight_progress);
            // Set once per holder. The handler reads the adapter's listener field at click time,
            // so a listener set later still takes effect, and a null listener means the tap is
            // ignored.
            view.findViewById(R.id.iv_icon).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnIconClickListener != null) {
                        mOnIconClickListener.onIconClick(v);
                    }
                }
            });
            view.findViewById(R.id.iv_pre).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeDay(-1);
                }
            });
            ivNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeDay(1);
                }
            });
        }
    }

    /**
     * Moves the shared date and redraws only the head, so its date and next arrow update, then
     * reports the new day. The rows stay as they are until updateData is called.
     */
    private void changeDay(int days) {
        mDate.addDay(days);
        notifyItemChanged(0);
        if (mOnDateChangeListener != null) {
            mOnDateChangeListener.onDateChange(mDate);
        }
    }

    private class ItemHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvValue;
        final TextView tvTip;

        ItemHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvValue = (TextView) view.findViewById(R.id.tv_value);
            tvTip = (TextView) view.findViewById(R.id.tv_tip);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is NO_POSITION while the holder is being removed or the list
                    // awaits relayout. The position passed on is also the index into mList,
                    // starting at 1 for the first measure.
                    if (mOnItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnDateChangeListener(OnDateChangeListener onDateChangeListener) {
        mOnDateChangeListener = onDateChangeListener;
    }

    public void setOnIconClickListener(OnIconClickListener onIconClickListener) {
        mOnIconClickListener = onIconClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnDateChangeListener {
        void onDateChange(DateUtil date);
    }

    public interface OnIconClickListener {
        void onIconClick(View view);
    }
}
