/*
 * Runs the home tab for a freshly registered and logged-in user against the in-process server,
 * driving it the way a finger and the devices would. Before each test, logIn registers a new phone
 * number and logs in. Helpers then build MainActivity and lay it out at 1080 × 1920 so cards have
 * positions. Other helpers tap cards by type and build whatever activity a tap started. pairBand
 * and awaitSync connect a band and wait on SyncDataEvent, with the class itself briefly registered
 * on EventBus. get and weigh talk to the server directly, to check uploads or to feed scale
 * readings. idle mixes looper time and real sleeps, since work runs both on the main looper and on
 * other threads.
 */
package com.telrevio.healthy.homepage_4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.telrevio.healthy.UserSteps.next;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsavia.blemidautumn.bean.WristBand;
import com.melsavia.blemidautumn.bluetooth.SuperBleSDK;
import com.pelmenex.android_pelmenex_ble.bluetooth2.BleService;
import com.pelmenex.stub.device.Wristband;
import com.telrevio.healthy.MainActivity;
import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.home.TB_Home_Data_Select_Show;
import com.telrevio.healthy.SQLiteTable.react_native_tb.Rn_sleep_data_initial;
import com.telrevio.healthy.SQLiteTable.react_native_tb.Rn_sport_data;
import com.telrevio.healthy.activity.HealthPeronerActivity;
import com.telrevio.healthy.activity.login.LoginPresenterImpl;
import com.telrevio.healthy.activity.login.LoginView;
import com.telrevio.healthy.activity.register.RegisterManager;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.gps_4.eventbus.HomeMoveUpdateHealthyScore;
import com.telrevio.healthy.homepage_4.adapter.HomeHealthyDataAdapter2;
import com.telrevio.healthy.homepage_4.data.HomePageDataRepository;
import com.telrevio.healthy.homepage_4.data.local.HomePageLocalDataSource;
import com.telrevio.healthy.homepage_4.data.remote.HomePageRemoteDataSource;
import com.telrevio.healthy.homepage_4.entity.HealthyShowData;
import com.telrevio.healthy.homepage_4.utils.BaseUtils;
import com.telrevio.healthy.homepage_4.utils.TB_Home_Data_Utils;
import com.telrevio.healthy.homepage_4.video.downloader.BaseService;
import com.telrevio.healthy.homepage_4.weather.WeatherListActivity;
import com.telrevio.healthy.homepage_4.weather.WeatherSearchActivity;
import com.telrevio.healthy.moldel.SyncData;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.eventbus.SyncDataEvent;
import com.telrevio.healthy.reactnative.PelmenexHeartrateActivity;
import com.telrevio.healthy.reactnative.PelmenexStepsActivity;
import com.telrevio.healthy.reactnative.base.DReactApplication;
import com.telrevio.healthy.reactnative.heart.HeartModule;
import com.telrevio.healthy.reactnative.weight.RNWeightDialogModule;
import com.telrevio.healthy.receiver.BandDataSyncTest;
import com.telrevio.healthy.s2wifi.BindMacOKActivity;
import com.telrevio.healthy.s2wifi.S2WifiUtils;
import com.telrevio.healthy.s2wifi.datapage.WeightPageActivity;
import com.telrevio.healthy.s2wifi.datapage.WifiScaleSettingActivity;
import com.telrevio.healthy.standin.StandInServer;
import com.telrevio.healthy.zxing.activity.CaptureActivity;
import com.telrevio.healthy.util.BluetoothUtil;
import com.telrevio.healthy.util.Constants;
import com.telrevio.healthy.util.PrefUtil;
import com.telrevio.healthy.widgets.dialog.WeightRecordDialog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import de.greenrobot.event.EventBus;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The home tab as a new user meets it after logging in: a band sync reaching the header,
 * the React Native tables and the server, the water card's + reaching the server, a Wi-Fi scale reading on the weight page
 * and the scale's unbinding from the My tab, a card switched off, the step and heart screens, and the weather city search.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    /**
     * Set in logIn; the application every helper builds activities and services with.
     */
    private Application app;
    /**
     * Base URL of the in-process server, put in front of each path in get and weigh.
     */
    private String server;
    /**
     * Sync events seen during awaitSync; the last one's isStop marks the end of the sync.
     */
    private final List<SyncDataEvent> syncs = new ArrayList<>();
    /**
     * Types of the HomeMoveUpdateHealthyScore posts, recorded only while awaitSync has the test
     * registered.
     */
    private final List<String> homeEvents = new ArrayList<>();

    /**
     * EventBus finds these methods by their onEvent name and their parameter type.
     */
    public void onEvent(SyncDataEvent event) {
        syncs.add(event);
    }

    public void onEvent(HomeMoveUpdateHealthyScore event) {
        homeEvents.add(event.type);
    }

    @Before
    public void logIn() throws Exception {
        server = StandInServer.startInProcess();
        app = RuntimeEnvironment.getApplication();
        // the home tab's data sources keep the Application they were first made with: this test's one
        for (Class<?> source : new Class<?>[]{HomePageDataRepository.class, HomePageLocalDataSource.class, HomePageRemoteDataSource.class}) {
            Field instance = source.getDeclaredField("Instance");
            instance.setAccessible(true);
            // Instance is static, so the field is set on null; all three classes are cleared
            // before each test.
            instance.set(null, null);
        }
        // Clears any user left by an earlier test.
        UserConfig.getInstance(app).clear(app);
        // 139 followed by eight digits from the clock, so each run registers a number not used
        // before.
        String phone = String.valueOf(13900000000L + System.nanoTime() % 100000000L);
        // One counter for both steps: it reaches 1 after the register callback and 2 once the
        // login navigates home.
        final int[] done = {0};
        RegisterManager manager = new RegisterManager();
        manager.setOnPasswordListener(code -> done[0]++);
        manager.phoneRegister(phone, "secret1");
        // Up to 100 rounds of idle(100), 10 s of looper time, for the registration reply.
        for (int i = 0; i < 100 && done[0] < 1; i++) {
            idle(100);
        }
        new LoginPresenterImpl(app, new LoginView() {
            public void hideProgress() {
            }

            public void showProgress() {
            }

            public void oauthLoginType(int type) {
            }

            public void navigateToHome() {
                done[0]++;
            }

            public void loginError(int errorCode) {
            }
        }).validateCredentials(phone, "secret1", 1);
        for (int i = 0; i < 100 && done[0] < 2; i++) {
            idle(100);
        }
        // Exactly 2: registration answered once and the login reached home once.
        assertEquals(2, done[0]);
    }

    /**
     * Works in whole 100 ms steps, rounding down: idle(250) does 2 steps, and anything under 100
     * does nothing. Each step advances the main looper 100 ms and sleeps 20 ms of real time so
     * that other threads can progress.
     */
    private static void idle(int ms) throws InterruptedException {
        for (int i = 0; i < ms / 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /**
     * Builds and starts MainActivity, then gives its first loads 2 s of idle (20 steps).
     */
    private static MainActivity home() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(2000);
        return main;
    }

    /**
     * Measures and lays out the whole window at exactly 1080 × 1920, so views have bounds for the
     * touches, height checks and view holder lookups that follow.
     */
    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The home card of type, scrolled into view. */
    private static View card(MainActivity main, int type) {
        RecyclerView cards = main.findViewById(R.id.rcv_types);
        List<HealthyShowData> data = ((HomeHealthyDataAdapter2) cards.getAdapter()).getmDatas();
        // Position of the card of that type in the adapter's list; it is -1 when the card is
        // absent, as the card switch test checks.
        int index = BaseUtils.getIndexByType(data, type);
        // Scrolled and then laid out, so the holder at that position is bound before it is looked
        // up.
        cards.scrollToPosition(index);
        layout(main);
        return cards.findViewHolderForAdapterPosition(index).itemView;
    }

    /** A tap on the card of type, as a finger gives it; returns the screen it starts, started. */
    private static Activity open(MainActivity main, int type) throws InterruptedException {
        tap(main, type);
        return start(main);
    }

    private static void tap(MainActivity main, int type) throws InterruptedException {
        View card = card(main, type);
        RecyclerView cards = main.findViewById(R.id.rcv_types);
        // The centre of the card in the RecyclerView's coordinates, where the touch is sent.
        float x = card.getLeft() + card.getWidth() / 2f;
        float y = card.getTop() + card.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        cards.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Up comes 50 ms after down at the same point: a short tap with no movement.
        cards.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(200);
    }

    /**
     * Pops the next intent started from the given activity and builds exactly that activity class
     * with it; a class name that cannot be loaded fails the test.
     */
    private static Activity start(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A plain GET on the in-process server; the body comes back as text for contains checks.
     */
    private String get(String path) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(server + path).build()).execute().body().string();
    }

    /** The app's step and upload service, as Android starts it for the home tab. */
    private void startBaseService() {
        // Skips other started services until BaseService's, then creates it and delivers that
        // intent as start id 1.
        Intent service = shadowOf(app).getNextStartedService();
        while (service != null && !BaseService.class.getName().equals(service.getComponent().getClassName())) {
            service = shadowOf(app).getNextStartedService();
        }
        Robolectric.buildService(BaseService.class, service).create().startCommand(0, 1);
    }

    /** The stand-in band with today's two sports and two sleeps, connected as the device search does, after its first sync. */
    private Wristband pairBand() throws Exception {
        // The name and address match the WristBand selected further down, which is how the connect
        // finds this device.
        Wristband band = new Wristband(app, "I7PR-5A11", "C4:7C:8D:6A:11:22", "I7PR", new byte[]{1, 2, 3, 4}, 87);
        Calendar today = Calendar.getInstance();
        // Two sports of 4200 and 1300 steps dated today; those counts are checked on the header
        // (5500) and on the server.
        band.addSport(today, 0x81, 480, 540, 4200, 1850, 3100, 12, 45);
        band.addSport(today, 0x81, 600, 630, 1300, 520, 900, 4, 20);
        // Two sleeps, matching the two Rn_sleep_data_initial rows checked later.
        band.addSleep(today, 60, 150, 3, 90);
        band.addSleep(today, 150, 330, 4, 180);
        band.powerOn();
        Robolectric.setupService(BleService.class);
        SyncData.getInstance().stopSyncDataAll();
        MelsaviaApplication.isBackground = false;
        BandDataSyncTest.oneParseReceiver(app);
        // the band the user picks in the device search, connected as that screen does
        BluetoothUtil.setWristBand(new WristBand("I7PR-5A11", "C4:7C:8D:6A:11:22"));
        SuperBleSDK.createInstance(app).connect();
        // Waits for the sync that the connect starts to report its stop.
        awaitSync();
        return band;
    }

    private void awaitSync() throws InterruptedException {
        // Cleared first, so a stop from an earlier sync cannot end the wait at once.
        syncs.clear();
        EventBus.getDefault().register(this);
        // Up to 150 rounds of idle(100), 15 s of looper time, until the newest event reports the
        // stop.
        for (int i = 0; i < 150 && (syncs.isEmpty() || !syncs.get(syncs.size() - 1).isStop()); i++) {
            idle(100);
        }
        EventBus.getDefault().unregister(this);
        // One more second after the stop, for work that follows the end of the sync.
        idle(1000);
    }

    /** A finger pulling the home page down from the top of its card grid. */
    private static void pull(MainActivity main) {
        layout(main);
        View page = main.findViewById(R.id.cdl_main);
        float x = page.getWidth() / 2f;
        // Starts 20 px below the top of the refresh layout.
        float y = main.findViewById(R.id.srl_refresh).getTop() + 20;
        long now = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // 25 moves of 30 px, one every 16 ms: 750 px down over 400 ms, then the finger lifts at
        // 500 ms.
        for (int i = 1; i <= 25; i++) {
            page.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 16, MotionEvent.ACTION_MOVE, x, y + i * 30, 0));
        }
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 500, MotionEvent.ACTION_UP, x, y + 750, 0));
    }

    @Test
    public void bandSyncReachesTheHeaderAndTheReactNativeTables() throws Exception {
        MainActivity main = home();
        // The upload service is started before pairing, so the end of the sync can reach it.
        startBaseService();
        pairBand();
        // Progress reads 100 once the sync has run through.
        assertEquals(100, (int) SyncData.getInstance().getProgress());
        assertEquals(2, DataSupport.count(Rn_sport_data.class));
        assertEquals(2, DataSupport.count(Rn_sleep_data_initial.class));
        TextView steps = (TextView) ((ViewGroup) main.findViewById(R.id.tvus_step_value)).getChildAt(0);
        // 4200 + 1300 = 5500 steps, shown in the first child of the step header.
        assertEquals("5500", steps.getText().toString());
        // the end of the sleep records hands the nights on to the sleep component that MainActivity embeds
        assertTrue(homeEvents.contains(HomeMoveUpdateHealthyScore.Update_Sleep_Final));
        // the sync's end asks the upload service, which sends today's sports half a minute later, from nine o'clock on
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        // True from 9:00 on; before that hour the upload is expected not to have happened.
        boolean fromNine = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) > 8;
        String sports = "";
        // Up to 400 rounds, 40 s of looper time, stopping once 1300 steps appear; i % 50 == 49
        // queries the server only on every fiftieth round, that is every 5 s of looper time.
        for (int i = 0; i < 400 && !sports.contains("\"steps\":1300"); i++) {
            idle(100);
            sports = i % 50 == 49 ? get(StandInServer.path(Constants.COMMON_API1) + "sportservice/sport/sports/download?uid="
                    + UserConfig.getInstance().getNewUID() + "&ds=1&st=" + day) : sports;
        }
        // Passes when both counts are on the server exactly if it is nine o'clock or later; the
        // server's reply is the failure message.
        assertEquals(sports, fromNine, sports.contains("\"steps\":4200") && sports.contains("\"steps\":1300"));
        BluetoothUtil.disconnect(false);
    }

    @Test
    public void aPullOnTheHomePageSyncsTheBandOnceMore() throws Exception {
        MainActivity main = home();
        Wristband band = pairBand();
        // A third sport of 1000 steps is added after the first sync, so only a new sync can bring
        // it in.
        band.addSport(Calendar.getInstance(), 0x81, 700, 720, 1000, 400, 700, 3, 15);
        // The pull is what starts the second sync that awaitSync waits for.
        pull(main);
        awaitSync();
        assertEquals(3, DataSupport.count(Rn_sport_data.class));
        TextView steps = (TextView) ((ViewGroup) main.findViewById(R.id.tvus_step_value)).getChildAt(0);
        // 5500 + 1000 = 6500 after the third sport.
        assertEquals("6500", steps.getText().toString());
        String kcal = "";
        // The card of type 400 is polled for up to 50 rounds, 5 s of looper time, since it may
        // update after the header.
        for (int i = 0; i < 50 && !kcal.equals("277 kcal"); i++) {
            idle(100);
            kcal = ((TextView) card(main, 400).findViewById(R.id.tv_value)).getText().toString();
        }
        assertEquals("277 kcal", kcal);
        BluetoothUtil.disconnect(false);
    }

    @Test
    public void waterPlusGoesUpToTheServer() throws Exception {
        MainActivity main = home();
        startBaseService();
        // Two taps on the add button of the card of type 300; the server is expected to hold 2
        // cups for today.
        card(main, 300).findViewById(R.id.iv_add).performClick();
        card(main, 300).findViewById(R.id.iv_add).performClick();
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        String path = StandInServer.path(Constants.COMMON_API1) + "sportservice/sport/drink/download?uid="
                + UserConfig.getInstance().getNewUID() + "&ds=1&st=" + day;
        String drinks = "";
        // Queries the server after each idle(100) round, up to 50 rounds, for today's drink
        // record.
        for (int i = 0; i < 50 && !drinks.contains("\"cup_drink\":2"); i++) {
            idle(100);
            drinks = get(path);
        }
        assertTrue(drinks, drinks.contains("\"cup_drink\":2"));
    }

    /** A reading of the scale, as the scale itself sends it to the server. */
    private void weigh(String mac, String weight, String time) throws Exception {
        // POSTs JSON with the scale's address, the weight, unit 0, impedance 520 and the time
        // string straight to the server's scale reading path; the response is closed unread.
        new OkHttpClient().newCall(new Request.Builder().url(server + StandInServer.path(Constants.COMMON_URL_VERSION_SPORT) + "scale/reading")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"macaddr\":\"" + mac + "\",\"weight\":" + weight
                        + ",\"unit\":0,\"impedance\":520,\"weightime\":\"" + time + "\"}"))
                .build()).execute().close();
    }

    @Test
    public void aWifiScaleBoundFromItsRowShowsItsBodyValues() throws Exception {
        // The address in the form the scanner hands over: twelve hex digits with no separators.
        String mac = "A1B2C3D4E5F8";
        // the first-run profile, as the registration opens it (the phone number handed on as the nickname)
        Activity profile = Robolectric.buildActivity(HealthPeronerActivity.class, new Intent(app, HealthPeronerActivity.class)
                .putExtra("nickName", "13900000000")).setup().get();
        // Pressed twice with a wait between; the loop below then gives the profile up to 5 s to
        // finish.
        profile.findViewById(R.id.person_init_btn).performClick();
        idle(200);
        profile.findViewById(R.id.person_init_btn).performClick();
        for (int i = 0; i < 50 && !profile.isFinishing(); i++) {
            idle(100);
        }
        MainActivity main = home();
        // the home tab fetches the device types (the server's, else the app's own list)
        for (int i = 0; i < 100 && PrefUtil.getString(app, "app_sdk_update_types").isEmpty(); i++) {
            idle(100);
        }
        // My tab, add a device, the scale row: the scanner reads the scale's code (a wrong one first, which binds nothing)
        main.findViewById(R.id.buttom_my).performClick();
        idle(500);
        layout(main);
        main.findViewById(R.id.add_device_more).performClick();
        Activity types = start(main);
        layout(types);
        RecyclerView rows = types.findViewById(R.id.lv_device_type);
        View scaleRow = null;
        // Checks every visible row; the last row whose name matches the scale type wins, and if
        // none matches the row stays null.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.device_type_name);
            scaleRow = "体脂秤".equals(name.getText().toString()) ? rows.getChildAt(i) : scaleRow;
        }
        scaleRow.performClick();
        CaptureActivity scan = (CaptureActivity) start(types);
        // The wrong code goes in first; the assert below shows that only the real address ends up
        // bound.
        scan.handleResult("not-a-scale");
        scan.handleResult(mac);
        idle(1000);
        assertEquals(mac, S2WifiUtils.wifiScaleMac(UserConfig.getInstance().getNewUID()));
        assertEquals(BindMacOKActivity.class.getName(), shadowOf(scan).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.buttom_chat).performClick();
        idle(500);
        SimpleDateFormat at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Two readings, one 24 h before now (86400000 ms) and one now, in the time format the
        // server takes.
        weigh(mac, "61.5", at.format(new Date(System.currentTimeMillis() - 86400000L)));
        weigh(mac, "61.7", at.format(new Date()));

        Activity page = open(main, 500);
        idle(1500);
        assertEquals(WeightPageActivity.class, page.getClass());
        TextView pending = page.findViewById(R.id.not_belong_to_data);
        // The count of readings not yet assigned, shown on the page, includes the two readings.
        assertTrue(pending.getText().toString(), pending.getText().toString().contains("2"));
        pending.performClick();
        Activity readings = start(page);
        ListView list = readings.findViewById(R.id.wifi_scale_data_not_belong_to);
        // the two readings, filed under the user from their list (once the user has a weighing, the next may be filed by itself)
        for (int left = list.getAdapter().getCount(); left > 0; left = list.getAdapter().getCount()) {
            list.performItemClick(null, 0, 0);
            for (int i = 0; i < 50 && list.getAdapter().getCount() == left; i++) {
                idle(100);
            }
        }
        // Closing the list goes back to the weight page, which gets 1.5 s to reload.
        readings.finish();
        idle(1500);
        // the page draws the newest weighing's body values: its BMI row from the profile's height
        layout(page);
        // 61.7 is the newer of the two readings, so it is the one shown.
        assertEquals("61.7", ((TextView) page.findViewById(R.id.scale_wifi_weight)).getText().toString());
        View bmi = ((RecyclerView) page.findViewById(R.id.weight_list_view)).getChildAt(0).findViewById(R.id.weight_number_pro);
        assertTrue(bmi.getHeight() > 0);
        // The drawn text is read from the view's private suffix field by reflection.
        Field drawn = bmi.getClass().getDeclaredField("suffix");
        drawn.setAccessible(true);
        // Profile height in cm turned into metres; BMI is weight / height², so 170 cm would give
        // 61.7 / 2.89 ≈ 21.3, formatted at one decimal.
        float height = TB_Home_Data_Utils.getPersonData(UserConfig.getInstance().getNewUID()).getHeight() / 100f;
        assertEquals(String.format("%.1f", 61.7f / (height * height)), drawn.get(bmi));

        // the scale's settings from the My tab, the app opened again: unbinding it (confirmed in its dialog) forgets it and closes the page
        main = home();
        main.findViewById(R.id.buttom_my).performClick();
        idle(500);
        RecyclerView devices = main.findViewById(R.id.lv_device_lists);
        layout(main);
        // The last device row, which is the scale just bound, as the assert on its settings shows.
        devices.getChildAt(devices.getChildCount() - 1).performClick();
        Activity settings = start(main);
        assertEquals(WifiScaleSettingActivity.class, settings.getClass());
        assertTrue(((TextView) settings.findViewById(R.id.scale_mac_my)).getText().toString().contains(mac));
        settings.findViewById(R.id.wifi_scale_unbind).performClick();
        // The dialog's OK button confirms the unbind.
        ShadowDialog.getLatestDialog().findViewById(R.id.update_pop_ok).performClick();
        for (int i = 0; i < 50 && !settings.isFinishing(); i++) {
            idle(100);
        }
        assertTrue(settings.isFinishing());
        // An empty address means no scale is bound for the user any more.
        assertEquals("", S2WifiUtils.wifiScaleMac(UserConfig.getInstance().getNewUID()));
    }

    @Test
    public void aCardSwitchedOffLeavesTheGrid() throws Exception {
        MainActivity main = home();
        // Type -1 is the card that opens DataSelectActivity, whose intent the next line takes from
        // the started list.
        tap(main, -1);
        ActivityController<DataSelectActivity> select = Robolectric.buildActivity(DataSelectActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        ListView rows = select.get().findViewById(R.id.lv_datas);
        // Finds the row of type 300; getView builds a fresh row for it, and the click goes to that
        // row's switch.
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (((TB_Home_Data_Select_Show) rows.getAdapter().getItem(i)).type == 300) {
                rows.getAdapter().getView(i, null, rows).findViewById(R.id.check_switch_view).performClick();
            }
        }
        // Takes the screen through its full close before home is checked, with 500 ms of idle
        // after.
        select.pause().stop().destroy();
        idle(500);
        List<HealthyShowData> cards = ((HomeHealthyDataAdapter2) ((RecyclerView) main.findViewById(R.id.rcv_types)).getAdapter()).getmDatas();
        // 300 is gone and 600 is still listed, so only the switched card left the grid.
        assertEquals(-1, BaseUtils.getIndexByType(cards, 300));
        assertTrue(BaseUtils.getIndexByType(cards, 600) >= 0);
    }

    @Test
    public void theHeartScreenClosesOnItsBackAndTheStepsScreenStays() throws Exception {
        MainActivity main = home();
        // The top area opens the steps screen; the heart card is then opened from main over it.
        main.findViewById(R.id.cl_top).performClick();
        Activity steps = start(main);
        assertEquals(PelmenexStepsActivity.class, steps.getClass());
        Activity heart = open(main, 600);
        assertEquals(PelmenexHeartrateActivity.class, heart.getClass());
        // what the heart component's JavaScript calls on its back button
        ((DReactApplication) app).getDReactNativeHost().getReactInstanceManager().getCurrentReactContext()
                .getNativeModule(HeartModule.class).back2Android();
        assertTrue(heart.isFinishing());
        // The steps screen stays open behind it.
        assertFalse(steps.isFinishing());
    }

    @Test
    public void theWeightDialogShowsOverTheReactScreenWhenItsJavaScriptAsks() throws Exception {
        MainActivity main = home();
        main.findViewById(R.id.cl_top).performClick();
        // The steps screen is started first; the module is then taken from the current React
        // context.
        start(main);
        final RNWeightDialogModule module = ((DReactApplication) app).getDReactNativeHost().getReactInstanceManager()
                .getCurrentReactContext().getNativeModule(RNWeightDialogModule.class);
        // React Native calls a module's methods on its own thread
        Thread js = new Thread(new Runnable() {
            @Override
            public void run() {
                module.show();
            }
        });
        js.start();
        // join waits for show to return on that thread, and the idle then runs anything it posted
        // to the main looper.
        js.join();
        idle(100);
        assertTrue(ShadowDialog.getLatestDialog() instanceof WeightRecordDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aSearchedCityIsListed() throws Exception {
        MainActivity main = home();
        // Type 900 opens the weather list; next, from UserSteps, takes main's started intent for
        // that class.
        tap(main, 900);
        ActivityController<WeatherListActivity> listScreen = Robolectric.buildActivity(WeatherListActivity.class, next(main, WeatherListActivity.class)).setup();
        Activity list = listScreen.get();
        list.findViewById(R.id.tv_add_city).performClick();
        ActivityController<WeatherSearchActivity> searchScreen = Robolectric.buildActivity(WeatherSearchActivity.class, next(list, WeatherSearchActivity.class)).setup();
        Activity search = searchScreen.get();
        TextView field = search.findViewById(R.id.et_text);
        ListView cities = search.findViewById(R.id.lv_citys);
        field.setText("Nowhere-at-all");
        // A name the search does not know lists nothing.
        assertEquals(0, cities.getAdapter().getCount());
        // A name the search does know; at least one row is expected.
        field.setText("北京");
        assertTrue(cities.getAdapter().getCount() > 0);
        // The first row is built through the adapter so its name can be read and matched later.
        View row = cities.getAdapter().getView(0, null, cities);
        String city = ((TextView) row.findViewById(R.id.tv_city_name)).getText().toString();
        // Picking the row is expected to finish the search screen within 5 s.
        cities.performItemClick(row, 0, 0);
        for (int i = 0; i < 50 && !search.isFinishing(); i++) {
            idle(100);
        }
        assertTrue(search.isFinishing());
        // the list still open shows it
        ListView listed = list.findViewById(R.id.lv_citys);
        boolean found = false;
        for (int i = 0; i < listed.getAdapter().getCount(); i++) {
            TextView name = listed.getAdapter().getView(i, null, listed).findViewById(R.id.tv_name);
            // found stays true once any row matches the picked city.
            found |= name.getText().toString().equals(city);
        }
        assertTrue(city, found);
        // Both screens are closed at the end, the search screen first.
        searchScreen.pause().stop().destroy();
        listScreen.pause().stop().destroy();
    }
}
