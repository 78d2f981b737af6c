/*
 * Binds each data-select row to a name label and an on/off switch, and writes the switch state
 * straight back to that row's database record.
 */
package com.telrevio.healthy.homepage_4;

import android.content.Context;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.home.TB_Home_Data_Select_Show;
import com.telrevio.healthy.homepage_4.adapter.MyBaseAdapter;
import com.telrevio.healthy.homepage_4.adapter.MyViewHolder;
import com.telrevio.healthy.widgets.ShSwitchView;
import com.socks.library.KLog;

import java.util.List;

class DataSelectAdapter extends MyBaseAdapter<TB_Home_Data_Select_Show> {

    public DataSelectAdapter(List<TB_Home_Data_Select_Show> mDatas, Context mContext, int layoutId) {
        super(mDatas, mContext, layoutId);
    }

    @Override
    public void convert(MyViewHolder holder, final TB_Home_Data_Select_Show dataSelectBean) {
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);

        tv_name.setText(dataSelectBean.name);

        ShSwitchView shSwitchView = (ShSwitchView) holder.getView(R.id.check_switch_view);
        // Only status 1 shows the switch on; any other value shows it off.
        if (dataSelectBean.status == 1) {
            shSwitchView.setOn(true);
        } else {
            shSwitchView.setOn(false);
        }

        // A new listener is set on every bind, so a reused row view saves to the row it now shows
        // and not to an earlier one.
        shSwitchView.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {

                KLog.e(dataSelectBean.name + "  " + isOn);

                // Stored as 1 or 0 and saved on each toggle, before the screen posts its update
                // event on close.
                dataSelectBean.status = isOn ? (byte) 1 : 0;
                dataSelectBean.save();
            }
        });
    }

}
