/*
 * Loads every stored data-select row once, sorts it and hands that same list to a
 * DataSelectAdapter, whose switches save each row as it is toggled. When the screen is destroyed
 * it posts an update event on the default EventBus, so subscribers can react to the saved choices.
 */
package com.telrevio.healthy.homepage_4;

import android.os.Bundle;
import android.widget.ListView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.home.TB_Home_Data_Select_Show;
import com.telrevio.healthy.gps_4.eventbus.HomeMoveUpdateHealthyScore;
import com.telrevio.healthy.homepage_4.base.DBaseActivity;

import de.greenrobot.event.EventBus;

import java.util.Collections;
import java.util.List;

import org.litepal.crud.DataSupport;

public class DataSelectActivity extends DBaseActivity {

    private ListView lv_datas;
    private List<TB_Home_Data_Select_Show> mDatas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_select);
        initView();
        setLeftBackTo();
        setTitleText(R.string.hd_data_select);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().post(new HomeMoveUpdateHealthyScore("UPDATEPLAN_TYPE_ORDER"));
    }

    private void initView() {
        lv_datas = (ListView) findViewById(R.id.lv_datas);

        mDatas = DataSupport.findAll(TB_Home_Data_Select_Show.class);
        // Sorts in place by the row type's natural order, and the adapter receives this same
        // sorted list.
        Collections.sort(mDatas);

        DataSelectAdapter dataSelectAdapter = new DataSelectAdapter(mDatas, this, R.layout.item_data_select);
        lv_datas.setAdapter(dataSelectAdapter);
    }

}
