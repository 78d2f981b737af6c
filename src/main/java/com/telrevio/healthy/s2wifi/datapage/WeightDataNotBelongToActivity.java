/*
 * Keeps two parallel lists: rows holds the TB_rawWeightData records newest first, and texts holds
 * their display strings. load rebuilds both together, so a list position indexes both. A tap sends
 * an archive request for the tapped row and a swipe-delete sends an obsolete request.
 * HttpRetrofitUtil's end listener reloads the list, and EventBus events 3 and 4 reload it as well.
 * The activity is registered with EventBus from onCreate until onDestroy.
 */
package com.telrevio.healthy.s2wifi.datapage;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.weight.TB_rawWeightData;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.moldel.eventbus.EventbusFinish;
import com.telrevio.healthy.network.HttpRetrofitUtil;
import com.telrevio.healthy.network.reqpojo.ScaleObsoleteReq;
import com.telrevio.healthy.network.reqpojo.WifiScaleReq;
import com.telrevio.healthy.widgets.iosStyle.SwipeMenu;
import com.telrevio.healthy.widgets.iosStyle.SwipeMenuCreator;
import com.telrevio.healthy.widgets.iosStyle.SwipeMenuItem;
import com.telrevio.healthy.widgets.iosStyle.SwipeMenuListView;

import org.litepal.crud.DataSupport;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Page of the scale readings that belong to no one (the raw rows kept when no user was matched):
 * tapping one files it under the logged-in user, swiping it away drops it on the server; both go
 * through HttpRetrofitUtil and the list reloads on its events.
 */
public class WeightDataNotBelongToActivity extends BaseActivity {

    @BindView(R.id.wifi_scale_data_not_belong_to)
    SwipeMenuListView wifiScaleDataNotBelongTo;
    @BindView(R.id.no_weight_data)
    TextView noWeightData;
    /**
     * This list is replaced, not refilled, on every load. The click listeners read it by position,
     * which matches texts because both are built in one loop.
     */
    private List<TB_rawWeightData> rows = new ArrayList<>();
    /**
     * This list backs the adapter, so it is cleared and refilled in place rather than replaced; a
     * new list would leave the adapter showing the old one.
     */
    private List<String> texts = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private HttpRetrofitUtil util;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weight_data_not_belong_to);
        setTitleText(R.string.scale_wifi_data_not_belong_to);
        setLeftBackTo();
        EventBus.getDefault().register(this);
        // The end listener moves to the UI thread because load touches views. The result code is
        // never looked at, so every finished request reloads the list.
        util = new HttpRetrofitUtil(this, new HttpRetrofitUtil.onWorkEndListener() {
            @Override
            public void onNetWorkEnd(int result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        load();
                    }
                });
            }
        });
        noWeightData.setText(R.string.no_data);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, texts);
        wifiScaleDataNotBelongTo.setAdapter(adapter);
        wifiScaleDataNotBelongTo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                WifiScaleReq req = new WifiScaleReq();
                req.setUid(UserConfig.getInstance().getNewUID());
                // Only the tapped row's weightid and the logged-in user's uid go into the request.
                req.setWeightid(rows.get(position).getWeightid());
                util.archiveData(req, rows.size());
            }
        });
        wifiScaleDataNotBelongTo.setMenuCreator(new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
                // 90 dp is turned into pixels with the screen density, for example 180 px at
                // density 2.
                deleteItem.setWidth((int) (90 * getResources().getDisplayMetrics().density));
                deleteItem.setIcon(R.drawable.ic_delete);
                menu.addMenuItem(deleteItem);
            }
        });
        wifiScaleDataNotBelongTo.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                ScaleObsoleteReq req = new ScaleObsoleteReq();
                req.setUid(UserConfig.getInstance().getNewUID());
                // The request takes an array of weight ids; one swipe drops a single reading.
                req.setWeightid(new int[]{rows.get(position).getWeightid()});
                util.obsoleteData(req, 1);
            }
        });
        load();
    }

    /** Reloads the raw rows; with none left the weight page hides its notice (event 11). */
    private void load() {
        rows = DataSupport.order("weightime desc").find(TB_rawWeightData.class);
        texts.clear();
        for (TB_rawWeightData row : rows) {
            texts.add(row.getWeightime() + "    " + row.getWeight());
        }
        adapter.notifyDataSetChanged();
        // The no-data text is visible only when no raw rows remain, which is also when the list
        // shows nothing.
        noWeightData.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        if (rows.isEmpty()) {
            EventBus.getDefault().post(new EventbusFinish(11));
        }
    }

    /** 3: a reading was dropped; 4: the server had filed it already (a filed one ends in onNetWorkEnd). */
    public void onEventMainThread(EventbusFinish event) {
        if (event.getAction() == 3 || event.getAction() == 4) {
            load();
            // Event 13 is posted after every such reload, whether or not rows are left.
            EventBus.getDefault().post(new EventbusFinish(13));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register call in onCreate, so events stop reaching a
        // destroyed page.
        EventBus.getDefault().unregister(this);
    }
}
