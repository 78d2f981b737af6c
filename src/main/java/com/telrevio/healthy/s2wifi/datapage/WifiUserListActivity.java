/*
 * The users list is one object shared with the adapter. onResume clears it, refills it from
 * TB_WeightUser and notifies the adapter, so users made on the add page show on return. A tap
 * reads the uid at that position, posts it in event 8 and finishes the activity.
 */
package com.telrevio.healthy.s2wifi.datapage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.weight.TB_WeightUser;
import com.telrevio.healthy.activity.account_relating.activity.AddFamilyAccountActivity;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.moldel.eventbus.EventbusFinish;

import net.bravevel.app.util.ComViewHolder;
import net.bravevel.app.util.CommonRecyAdapter;

import org.litepal.crud.DataSupport;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * List of the Wi-Fi scale's users: tapping one shows that user's weights on WeightPageActivity
 * (event 8 with the uid) and closes the list; the add button opens the family account page, where
 * new scale users are made.
 */
public class WifiUserListActivity extends BaseActivity {

    @BindView(R.id.wifi_scale_user_list)
    RecyclerView wifiScaleUserList;
    @BindView(R.id.add_user_wifi_scale)
    TextView addUserWifiScale;
    /**
     * This list is handed to the adapter once; it must only be changed in place, or the adapter
     * keeps showing the old list.
     */
    private List<TB_WeightUser> users = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_module_activity_wifi_user_list);
        setTitleText(R.string.s2_wifi_users);
        setLeftBackTo();
        addUserWifiScale.setText(R.string.s2_wifi_add_user);
        wifiScaleUserList.setLayoutManager(new LinearLayoutManager(this));
        UserAdapter adapter = new UserAdapter(this, users);
        adapter.setOnItemClickListener(new ComViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                EventbusFinish event = new EventbusFinish(8);
                // The uid is read from users at tap time, so it follows the list as last loaded in
                // onResume.
                event.setData(users.get(position).getUid());
                EventBus.getDefault().post(event);
                finish();
            }
        });
        wifiScaleUserList.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        users.clear();
        // findAll returns every stored weight user, in no order set here.
        users.addAll(DataSupport.findAll(TB_WeightUser.class));
        wifiScaleUserList.getAdapter().notifyDataSetChanged();
    }

    public void onClick() {
        // Opens the family account page; when the user comes back, onResume reloads the list.
        startActivity(new Intent(this, AddFamilyAccountActivity.class));
    }

    static class UserAdapter extends CommonRecyAdapter<TB_WeightUser> {
        UserAdapter(Context context, List<TB_WeightUser> users) {
            // android.R.layout.simple_list_item_1 has a TextView as its root, which is why
            // onBindItem casts itemView straight to TextView.
            super(context, users, android.R.layout.simple_list_item_1);
        }

        @Override
        protected ComViewHolder setComViewHolder(View view, int viewType) {
            return new ComViewHolder(view);
        }

        @Override
        public void onBindItem(RecyclerView.ViewHolder holder, int position, TB_WeightUser user) {
            ((TextView) holder.itemView).setText(user.getName());
        }
    }
}
