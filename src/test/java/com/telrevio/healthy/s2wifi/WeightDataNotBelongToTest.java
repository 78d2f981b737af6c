/*
 * Posts a scale reading with no owner to StandInServer over plain OkHttp, then confirms the server
 * lists it for the scale's MAC. A local TB_rawWeightData row is saved with the server's weightid,
 * and WeightDataNotBelongToActivity is started and shows it. A tap on the list item must remove it
 * from the page, and after that the server must no longer list the reading.
 */
package com.telrevio.healthy.s2wifi;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Looper;
import android.widget.ListView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.weight.TB_rawWeightData;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.network.respPojo.returnmessage.WifiScale.WeightData;
import com.telrevio.healthy.s2wifi.datapage.WeightDataNotBelongToActivity;
import com.telrevio.healthy.standin.StandInServer;
import com.telrevio.healthy.util.Constants;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** A Wi-Fi scale reading that belongs to no one: tapping it on its page files it under the user on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MelsaviaApplication.class)
public class WeightDataNotBelongToTest {

    @Test
    public void tappedReadingIsFiledUnderTheUser() throws Exception {
        // startInProcess returns the server's base URL, which the request path is appended to.
        String server = StandInServer.startInProcess();
        String mac = "A1B2C3D4E5F7";
        // The reading is posted only with a MAC and carries no uid, as a Wi-Fi scale would send
        // it; close releases the response.
        new OkHttpClient().newCall(new Request.Builder().url(server + StandInServer.path(Constants.COMMON_URL_VERSION_SPORT) + "scale/reading")
                .post(RequestBody.create(MediaType.parse("application/json"),
                        "{\"macaddr\":\"" + mac + "\",\"weight\":60.5,\"unit\":0,\"impedance\":0,\"weightime\":\"2026-12-01 08:00:00\"}"))
                .build()).execute().close();
        Application app = RuntimeEnvironment.getApplication();
        // LitePal must be initialised before the row below can be saved.
        LitePal.initialize(app);
        UserConfig.getInstance(app).setNewUID(4343L);
        // Before the tap the server lists exactly one reading for this MAC.
        List<WeightData> pending = APIFactory.getInstance().getWifiScaleData(4343L, 0, mac).execute().body().getData();
        assertEquals(1, pending.size());
        TB_rawWeightData raw = new TB_rawWeightData();
        // The local row carries the server's weightid, which ties it to the pending reading.
        raw.setWeightid(pending.get(0).getWeightid());
        raw.setWeight(60.5f);
        raw.setWeightime("2026-12-01 08:00:00");
        raw.save();

        // setup runs create, start and resume, so the list is filled before it is read.
        WeightDataNotBelongToActivity page = Robolectric.buildActivity(WeightDataNotBelongToActivity.class).setup().get();
        ListView list = page.findViewById(R.id.wifi_scale_data_not_belong_to);
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        // The filing request answers asynchronously; polls up to 500 times at 20 ms, idling the
        // looper each time, until the list empties.
        for (int i = 0; i < 500 && list.getAdapter().getCount() > 0; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, list.getAdapter().getCount());
        // Once filed under uid 4343, the reading no longer appears as pending on the server.
        assertEquals(0, APIFactory.getInstance().getWifiScaleData(4343L, 0, mac).execute().body().getData().size());
    }
}
