/*
 * Shows a list of TB_Weight rows in a RecyclerView, where each row is either a section title or a
 * weighing, chosen by the row's recyclerType. Both kinds use the same item layout. A title shows
 * only its name. A weighing shows its weight converted to the scale's current unit, followed by
 * that unit's name, with its date and time below.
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
import com.telrevio.healthy.activity.weight.model.WeightUserConfig;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.util.UnitUtil;

import java.util.List;

/**
 * All weighings (WeightAllDataActivity, WeightDataServer.getWeightAllData): a section title
 * (recyclerType 0: new or history), then its weighings with their user, time and weight.
 */
public class WeightAllDataAdapter extends RecyclerView.Adapter<WeightAllDataAdapter.Holder> {
    private final Context mContext;
    /**
     * The list is held by reference, not copied, so a change to it shows only after the caller
     * notifies the adapter.
     */
    private final List<TB_Weight> mList;

    public WeightAllDataAdapter(Context context, List<TB_Weight> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the row's recyclerType, so RecyclerView keeps title holders and
        // weighing holders in separate recycle pools even though both inflate one layout.
        return mList.get(position).getRecyclerType();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_weight_data, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TB_Weight tbWeight = mList.get(position);
        holder.tvName.setText(tbWeight.getUserName());
        // A title row (type 0) has no value or time, so the value is blanked and the tip hidden
        // before returning.
        if (tbWeight.getRecyclerType() == 0) {
            holder.tvValue.setText("");
            holder.tvTip.setVisibility(View.GONE);
            return;
        }
        int unit = WeightUserConfig.getInstance().getUnitType();
        // The unit index both converts the value and picks the unit name from weight_unit_names,
        // so that array needs an entry for every unit type; for example, a converted 65.04 in unit
        // 0 prints as "65.0" followed by entry 0 of the array.
        holder.tvValue.setText(String.format("%.1f", UnitUtil.transformUnit(tbWeight.getWeight(), unit))
                + mContext.getResources().getStringArray(R.array.weight_unit_names)[unit]);
        holder.tvTip.setText(new DateUtil(tbWeight.getTimeStamp(), true).getY_M_D_H_M());
        holder.tvTip.setVisibility(View.VISIBLE);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvValue;
        final TextView tvTip;

        Holder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvValue = (TextView) view.findViewById(R.id.tv_value);
            tvTip = (TextView) view.findViewById(R.id.tv_tip);
        }
    }
}
