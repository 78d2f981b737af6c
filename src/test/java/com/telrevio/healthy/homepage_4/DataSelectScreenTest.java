package com.telrevio.healthy.homepage_4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.home.TB_Home_Data_Select_Show;
import com.telrevio.healthy.widgets.ShSwitchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.litepal.LitePalDB;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home page's data-select screen: rows in the user's order, each switch saving the row's shown state. */
@RunWith(RobolectricTestRunner.class)
public class DataSelectScreenTest {

    private static void row(String name, int type, int status, int orderId) {
        TB_Home_Data_Select_Show row = new TB_Home_Data_Select_Show();
        row.name = name;
        row.type = type;
        row.status = status;
        row.orderId = orderId;
        row.save();
    }

    @Test
    public void rowsFollowOrderAndSwitchSavesStatus() {
        LitePal.initialize(RuntimeEnvironment.getApplication());
        LitePal.use(LitePalDB.fromDefault("healthy_all_in_5.0"));
        row("sleep", 700, 1, 2);
        row("steps", 100, 0, 0);
        row("weight", 500, 1, 1);

        DataSelectActivity activity = Robolectric.setupActivity(DataSelectActivity.class);
        ListView list = (ListView) activity.findViewById(R.id.lv_datas);
        ListAdapter adapter = list.getAdapter();
        assertEquals(3, adapter.getCount());
        assertEquals("steps", ((TB_Home_Data_Select_Show) adapter.getItem(0)).name);
        assertEquals("sleep", ((TB_Home_Data_Select_Show) adapter.getItem(2)).name);

        View item = adapter.getView(0, null, list);
        assertEquals("steps", ((TextView) item.findViewById(R.id.tv_name)).getText().toString());
        ShSwitchView stepsSwitch = (ShSwitchView) item.findViewById(R.id.check_switch_view);
        assertFalse(stepsSwitch.isOn());
        stepsSwitch.performClick();
        assertEquals(1, DataSupport.where("type=?", "100").find(TB_Home_Data_Select_Show.class).get(0).status);

        View sleepItem = adapter.getView(2, null, list);
        assertTrue(((ShSwitchView) sleepItem.findViewById(R.id.check_switch_view)).isOn());
    }
}
