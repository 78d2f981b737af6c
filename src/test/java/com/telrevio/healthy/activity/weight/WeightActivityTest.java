package com.telrevio.healthy.activity.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmenex.stub.device.Scale;
import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_Family;
import com.telrevio.healthy.SQLiteTable.weight.TB_Weight;
import com.telrevio.healthy.activity.weight.model.WeightUserConfig;
import com.telrevio.healthy.activity.weight.view.WeightActivity;
import com.telrevio.healthy.bluetooth.ScalesHelper;
import com.telrevio.healthy.bluetooth.WeightBleService;
import com.telrevio.healthy.moldel.UserConfig;

import java.time.Duration;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The BLE scale's weight screen against the stand-in scale. */
@RunWith(RobolectricTestRunner.class)
public class WeightActivityTest {

    private interface Done {
        boolean done();
    }

    private static void runUntil(Done done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.done(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    @Test
    public void scaleFoundAndWeighingStoredForTheSelectedMember() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LitePal.initialize(app);
        UserConfig.getInstance(app).setNewUID(5151L);
        TB_Family member = new TB_Family();
        member.setUid(5151L);
        member.setFamilyUid(6262L);
        member.setNickName("Mia");
        member.setHeight(160);
        member.setGender(0);
        member.setBirthday("1990-05-01");
        member.setWeight(55);
        member.setStatus(TB_Family.STATUS_FAMILY_NO_ACCOUNT);
        member.saveToDB();
        WeightUserConfig.getInstance().setUserData(member);

        final String mac = "D0:5F:B8:11:22:33";
        final Scale scale = new Scale(app, "S02-3322", mac);
        scale.powerOn();
        Robolectric.setupService(WeightBleService.class);
        final WeightActivity screen = Robolectric.buildActivity(WeightActivity.class).setup().get();

        // the screen scans on its own; the one scale found is connected, then its clock is set
        scale.advertise(-55);
        runUntil(new Done() {
            @Override
            public boolean done() {
                return scale.getTime()[0] != 0;
            }
        });
        assertTrue(ScalesHelper.getInstance().isConnected(mac));
        assertEquals(mac, WeightUserConfig.getInstance().getDeviceAddress());
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 2000, scale.getTime()[0]);

        scale.weigh(Calendar.getInstance(), 55.4f, 520, 72);
        runUntil(new Done() {
            @Override
            public boolean done() {
                TB_Weight stored = DataSupport.findLast(TB_Weight.class);
                return stored != null && stored.getHeart() == 72;
            }
        });
        TB_Weight stored = DataSupport.findLast(TB_Weight.class);
        assertNotNull(stored);
        assertEquals(1, DataSupport.count(TB_Weight.class));
        assertEquals(6262L, stored.getFamilyUid());
        assertEquals(55.4f, stored.getWeight(), 0.01f);
        assertEquals(520, stored.getBodyImpedance());
        assertEquals(72, stored.getHeart());
        assertEquals(55.4f / (1.6f * 1.6f), stored.getHtBMI(), 0.1f);
        assertTrue(stored.getHtBodyfatPercentage() > 0);

        // the screen shows the weighing: the dial and a row per measure
        RecyclerView list = screen.findViewById(R.id.recycler);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        assertEquals(TB_Weight.createListItem(stored).size(), list.getAdapter().getItemCount());
        TextView weight = list.getChildAt(0).findViewById(R.id.tv_weight);
        assertEquals("55.4", weight.getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.bt_connect).getVisibility());
    }
}
