/*
 * Runs the band screens end to end under Robolectric, with a Wristband object that advertises,
 * answers and records the frames it receives. StandInServer supplies the model's settings,
 * firmware and FAQ rows. Before each test the user configs are cleared, the band is powered,
 * BleService runs, the home-tab and alarm singletons are reset and a single band-data receiver is
 * registered. pairFromTheMyTab walks the My tab through scan and bind and returns the opened
 * DeviceActivity. next starts whatever screen the previous one asked for and records its
 * controller, so @After can destroy it along with the BLE link and its write queue. Asserts read
 * band.received(command) frames, whose payload starts at byte 4; waits are bounded polls of idle,
 * so a missing frame fails an assert instead of hanging.
 */
package com.telrevio.healthy.activity.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsavia.blemidautumn.bluetooth.SuperBleSDK;
import com.melsavia.blemidautumn.task.BackgroundThreadManager;
import com.pelmenex.android_pelmenex_ble.bluetooth2.AndroidBle;
import com.pelmenex.android_pelmenex_ble.bluetooth2.BleService;
import com.pelmenex.device_module.common.BaseActionUtils;
import com.pelmenex.stub.device.Wristband;
import com.telrevio.healthy.MainActivity;
import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.CameraActivity;
import com.telrevio.healthy.activity.EditScheduleActivity;
import com.telrevio.healthy.activity.MessagePushActivity;
import com.telrevio.healthy.activity.NewDeviceStateActivity;
import com.telrevio.healthy.activity.NewSportPlanActivity;
import com.telrevio.healthy.activity.SedentaryActivity;
import com.telrevio.healthy.activity.my.DeviceList2Activity;
import com.telrevio.healthy.biz.dwonloadBiz.DownloadService;
import com.telrevio.healthy.homepage_4.data.HomePageDataRepository;
import com.telrevio.healthy.homepage_4.data.local.HomePageLocalDataSource;
import com.telrevio.healthy.homepage_4.data.remote.HomePageRemoteDataSource;
import com.telrevio.healthy.manager.ScheduleManager;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.version_3.userconfig.V3_userConfig;
import com.telrevio.healthy.network.Caller;
import com.telrevio.healthy.receiver.BluetoothDataParseReceiver;
import com.telrevio.healthy.receiver.NotificationMonitor;
import com.telrevio.healthy.standin.StandInServer;
import com.telrevio.healthy.util.DownloadSetting;
import com.telrevio.healthy.util.PrefUtil;
import com.telrevio.healthy.util.ScheduleUtil;
import com.telrevio.healthy.widgets.ShSwitchView;
import com.telrevio.healthy.zxing.activity.CaptureActivity;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * With the stand-in band: a new user adds a band from the My tab (device types,
 * band row, scan, bind), the device page shows its battery and the settings its firmware version;
 * opened again from the My tab's device row, the page's settings and sedentary reminder reach the
 * band; an alarm added from the home tab's schedule card reaches it too. From the page the bind
 * opens: call and app notification alerts, the sports the band can show, its shutter key, a firmware update and
 * the help page's questions. The home tab's scan button pairs the band by its QR code.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceActivityTest {

    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    private Application app;
    private Wristband band;
    /**
     * Set only by pairFromTheMyTab and the QR test; openFromTheMyTab and the schedule test read it
     * after pairing, so neither may run before it is set.
     */
    private MainActivity main;

    @Before
    public void newUserWithTheBandInRange() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Both configs are cleared, so no bound device or settings from an earlier test are read
        // back.
        UserConfig.getInstance(app).clear(app);
        V3_userConfig.getInstance(app).clear(app);
        // the operator's settings of the band's model: unit (2) and sports on the band (17) among them, its firmware file kind
        Caller.doPost(StandInServer.startInProcess() + "/standin/table/device_setting", "{\"rows\":[{\"model\":\"I7PR\",\"suffix\":\".zip\",\"device_platform\":2,"
                + "\"setting\":[{\"type\":0},{\"type\":1},{\"type\":2},{\"type\":3},{\"type\":17}]}]}");
        band = new Wristband(app, "I7PR-5A11", "C4:7C:8D:6A:11:22", "I7PR", new byte[]{1, 2, 3, 4}, 87);
        band.powerOn();
        Robolectric.setupService(BleService.class);
        // the home tab's data sources and the alarm manager keep the Application they were first made with: this test's one
        for (Class<?> source : new Class<?>[]{HomePageDataRepository.class, HomePageLocalDataSource.class, HomePageRemoteDataSource.class,
                ScheduleManager.class}) {
            // The alarm manager's static field is named instance and the other three Instance; a
            // wrong name throws NoSuchFieldException here.
            Field instance = source.getDeclaredField(source == ScheduleManager.class ? "instance" : "Instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        oneParseReceiver();
    }

    /**
     * Each test's Application registers its band data receiver with the process-wide
     * LocalBroadcastManager: keep one, as in a running app.
     */
    @SuppressWarnings("unchecked")
    private void oneParseReceiver() throws Exception {
        // mReceivers is the manager's private map keyed by registered receiver, so receivers
        // registered for earlier tests' Applications are found by reflection.
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(app);
        Field field = LocalBroadcastManager.class.getDeclaredField("mReceivers");
        field.setAccessible(true);
        // The keys are copied into a list first, since unregisterReceiver removes entries from the
        // map being walked.
        for (BroadcastReceiver receiver : new ArrayList<>(((Map<BroadcastReceiver, ?>) field.get(manager)).keySet())) {
            if (receiver instanceof BluetoothDataParseReceiver) {
                manager.unregisterReceiver(receiver);
            }
        }
        // One receiver of the device module's BluetoothDataParseReceiver class, on
        // BaseActionUtils' filter, is registered anew for this test.
        manager.registerReceiver(new com.pelmenex.device_module.common.Bluetooth.receiver.BluetoothDataParseReceiver(),
                BaseActionUtils.getIntentFilter());
    }

    /** The band link, its write queue and the screens' band receivers are process-wide: they go with the test. */
    @After
    public void closeTheScreensAndTheLink() {
        for (ActivityController<? extends Activity> screen : screens) {
            // Pause, stop, destroy, in the order Android runs them for a closing screen.
            screen.pause().stop().destroy();
        }
        AndroidBle.getInstance().disconnect();
        // Empties the write queue, so no frame queued here is written to the next test's band.
        BackgroundThreadManager.getInstance().clearQueue();
    }

    /**
     * Advances the main looper in 100 ms steps of looper time and sleeps 20 ms of real time after
     * each, so BLE and network threads can run; idle(500) is 5 steps and about 100 ms of real
     * time, and anything under 100 does nothing.
     */
    private static void idle(int millis) throws Exception {
        for (int i = 0; i < millis / 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /**
     * An exact 1080×1920 measure and layout, so RecyclerViews have created and placed their rows
     * before getChildAt and touch coordinates are used.
     */
    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Starts the screen the previous one asked for, as Android would. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T next(Activity from, Class<T> expected) {
        // Takes the recorded intent off the list; the assert fails if another screen was asked
        // for, and the call throws if none was.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Built with the real intent, taken through create, start and resume by setup, then
        // recorded for @After.
        ActivityController<T> screen = Robolectric.buildActivity(expected, intent).setup();
        screens.add(screen);
        layout(screen.get());
        return screen.get();
    }

    /** From the My tab: add a device, the band type, the band found by the scan; returns the page the bind opens. */
    private DeviceActivity pairFromTheMyTab() throws Exception {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        screens.add(home);
        main = home.get();
        // the home tab fetches the device types (the server's, else the app's own list)
        for (int i = 0; i < 100 && PrefUtil.getString(app, "app_sdk_update_types").isEmpty(); i++) {
            idle(100);
        }
        main.findViewById(R.id.buttom_my).performClick();
        // The tab switch gets half a second, then the window is laid out again for the tab's
        // views.
        idle(500);
        layout(main);
        main.findViewById(R.id.add_device_more).performClick();

        DeviceList2Activity types = next(main, DeviceList2Activity.class);
        RecyclerView rows = (RecyclerView) types.findViewById(R.id.lv_device_type);
        // Three device types, with the band type in the first row.
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("手环", ((TextView) rows.getChildAt(0).findViewById(R.id.device_type_name)).getText().toString());
        rows.getChildAt(0).performClick();

        SearchDeviceActivity search = next(types, SearchDeviceActivity.class);
        // The scan gets 2.5 s of looper time to start before the band advertises; a second
        // advertisement 1.2 s later comes before the found list is read.
        idle(2500);
        band.advertise(-60);
        idle(1200);
        band.advertise(-60);
        idle(500);
        // Laid out again so the found device has a row at child 0.
        layout(search);
        RecyclerView found = (RecyclerView) search.findViewById(R.id.rv_device_list);
        assertEquals("I7PR-5A11", ((TextView) found.getChildAt(0).findViewById(R.id.device_name)).getText().toString());
        found.getChildAt(0).performClick();
        // Clicking the row binds the band; the search screen's finishing is polled for up to 10 s
        // of looper time.
        for (int i = 0; i < 100 && !search.isFinishing(); i++) {
            idle(100);
        }
        // Started intents without a component are taken off and printed, so next() reaches the
        // explicit DeviceActivity intent behind them.
        for (Intent started = shadowOf(search).peekNextStartedActivity(); started != null && started.getComponent() == null;
             started = shadowOf(search).peekNextStartedActivity()) {
            System.out.println("started " + shadowOf(search).getNextStartedActivity());
        }
        DeviceActivity device = next(search, DeviceActivity.class);
        // Two more seconds of looper time before the page is handed to the test.
        idle(2000);
        return device;
    }

    /** The device page as the My tab's band row opens it, the band paired before. */
    private DeviceActivity openFromTheMyTab() throws Exception {
        pairFromTheMyTab();
        // Laid out again so the device list shows the band bound just now as its first row.
        layout(main);
        RecyclerView devices = (RecyclerView) main.findViewById(R.id.lv_device_lists);
        devices.getChildAt(0).performClick();
        return next(main, DeviceActivity.class);
    }

    @Test
    public void aBandPairedByScanShowsItsBatteryAndVersion() throws Exception {
        DeviceActivity device = pairFromTheMyTab();
        // The bind stored the name and address the band was built with.
        assertEquals("I7PR-5A11", UserConfig.getInstance().getDerviceName());
        assertEquals("C4:7C:8D:6A:11:22", UserConfig.getInstance().getDerviceAddress());
        TextView power = (TextView) device.findViewById(R.id.tv_power);
        // Up to 50 rounds of idle(100) for the label formatted with the band's battery level.
        for (int i = 0; i < 50 && !power.getText().toString().equals(device.getString(R.string.wristband_power, "87")); i++) {
            idle(100);
        }
        assertEquals(device.getString(R.string.wristband_power, "87"), power.getText().toString());

        device.findViewById(R.id.bt_setting).performClick();
        DeviceSettingActivity settings = next(device, DeviceSettingActivity.class);
        TextView version = (TextView) settings.findViewById(R.id.device_update).findViewById(R.id.common_input_tv);
        // The band's version bytes {1, 2, 3, 4}, joined with dots.
        assertEquals("1.2.3.4", version.getText().toString());
    }

    @Test
    public void unbindingSendsTheUnbindCommandToTheBand() throws Exception {
        DeviceActivity device = pairFromTheMyTab();
        // the screens that finished on the way (the search) are gone, as Android destroys them
        for (ActivityController<? extends Activity> screen : new ArrayList<>(screens)) {
            if (screen.get().isFinishing()) {
                screen.pause().stop().destroy();
                screens.remove(screen);
            }
        }
        device.findViewById(R.id.bt_unbind).performClick();
        // The unbind asks for confirmation in a dialog; its ok button confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        for (int i = 0; i < 100 && !device.isFinishing(); i++) {
            idle(100);
        }
        // the band got the unbind frame before the link went, and the page went back to the main screen
        assertEquals(1, band.received(0x05).size());
        assertTrue(device.isFinishing());
        // The unbind emptied the stored address.
        assertEquals("", UserConfig.getInstance().getDerviceAddress());
        assertFalse(AndroidBle.getInstance().isConnected());
        // next() checks that the finished page asked for MainActivity.
        next(device, MainActivity.class);
    }

    @Test
    public void theUnitSwitchSendsTheUnit() throws Exception {
        DeviceActivity device = openFromTheMyTab();
        device.findViewById(R.id.bt_setting).performClick();
        DeviceSettingActivity settings = next(device, DeviceSettingActivity.class);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.device_englis_unit).getVisibility());
        settings.findViewById(R.id.device_englis_unit).performClick();
        // The switch updates UserConfig at once, before any frame is written.
        assertTrue(UserConfig.getInstance().isEnglishUnit());
        // Polls until the newest settings frame carries 1; lastUnit() gives -1 while none has
        // arrived.
        for (int i = 0; i < 100 && lastUnit() != 1; i++) {
            idle(100);
        }
        // the settings frame: payload byte 2 is the unit, 1 imperial
        assertEquals(1, lastUnit());
    }

    private int lastUnit() {
        List<byte[]> frames = band.received(0x18);
        // Byte 6 of the newest 0x18 frame, or -1 when there is none yet.
        return frames.isEmpty() ? -1 : frames.get(frames.size() - 1)[6];
    }

    @Test
    public void switchingTheSedentaryReminderOnReachesTheBand() throws Exception {
        DeviceActivity device = openFromTheMyTab();
        device.findViewById(R.id.bt_sedentary_reminder).performClick();
        SedentaryActivity sedentary = next(device, SedentaryActivity.class);
        // Off after the configs were cleared, so the switch turns it on.
        assertFalse(UserConfig.getInstance().isSendaryOpenorclose());
        ((ShSwitchView) sedentary.findViewById(R.id.settings_sedentary).findViewById(R.id.check_switch_view)).setOn(true);
        // The reminder goes out as two frames, one per time slot, so the wait is for both.
        for (int i = 0; i < 100 && band.received(0x16).size() < 2; i++) {
            idle(100);
        }
        assertTrue(UserConfig.getInstance().isSendaryOpenorclose());
        // working days (Mon-Fri bits and the on bit), every 60 minutes, 08:00 to 18:00 but for the
        // quiet hours at noon: slot 0 from 8 to 12, slot 1 from 14 to 18
        List<byte[]> frames = band.received(0x16);
        assertEquals(2, frames.size());
        // 0xFC is Mon 0x40, Tue 0x20, Wed 0x10, Thu 0x08 and Fri 0x04, which add to 0x7C, plus
        // 0x80; bytes 4 to 8 hold the slot, the days, the start hour, the end hour and the
        // interval.
        assertArrayEquals(new byte[]{0, (byte) 0xFC, 8, 12, 60}, Arrays.copyOfRange(frames.get(0), 4, 9));
        assertArrayEquals(new byte[]{1, (byte) 0xFC, 14, 18, 60}, Arrays.copyOfRange(frames.get(1), 4, 9));
    }

    @Test
    public void anAlarmSetFromTheHomeScheduleCardReachesTheBand() throws Exception {
        pairFromTheMyTab();
        // After a second to load and a layout, the schedule card is found among the cards by its
        // name.
        main.findViewById(R.id.buttom_chat).performClick();
        idle(1000);
        layout(main);
        RecyclerView cards = (RecyclerView) main.findViewById(R.id.rcv_types);
        View card = null;
        for (int i = 0; i < cards.getChildCount() && card == null; i++) {
            TextView name = (TextView) cards.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null && name.getText().toString().equals(main.getString(R.string.hd_schedule))) {
                card = cards.getChildAt(i);
            }
        }
        // A tap is sent as a down and an up at the card's centre through the list's
        // dispatchTouchEvent; if no card has the schedule name, card stays null and this line
        // throws.
        float x = card.getLeft() + card.getWidth() / 2f, y = card.getTop() + card.getHeight() / 2f;
        cards.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        cards.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        ScheduleActivity schedule = next(main, ScheduleActivity.class);

        schedule.findViewById(R.id.tv_add).performClick();
        // The add dialog's alarm choice opens the editor.
        ShadowDialog.getLatestDialog().findViewById(R.id.add_alarm).performClick();
        // Peeked, not taken, so next() can still start the editor and the same intent can later go
        // to receiveResult.
        Intent edit = shadowOf(schedule).peekNextStartedActivity();
        EditScheduleActivity editor = next(schedule, EditScheduleActivity.class);
        ((EditText) editor.findViewById(R.id.schedule_item)).setText("Run");
        editor.findViewById(R.id.schedule_btn_save).performClick();
        assertTrue(editor.isFinishing());
        // Delivers the editor's result to the schedule screen, as Android would when the editor
        // finishes.
        shadowOf(schedule).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        for (int i = 0; i < 100 && band.received(0x14).isEmpty(); i++) {
            idle(100);
        }
        // alarm 0, no repeat (on), at the time the editor proposed, labelled Run
        List<byte[]> frames = band.received(0x14);
        assertEquals(1, frames.size());
        byte[] frame = frames.get(0);
        // Byte 4 is the alarm index, bytes 6 and 7 the hour and minute from ScheduleUtil, and the
        // label runs from byte 8 to the end as UTF-8.
        assertEquals(0, frame[4]);
        assertEquals(ScheduleUtil.dataHour, frame[6]);
        assertEquals(ScheduleUtil.dataMinute, frame[7]);
        assertEquals("Run", new String(Arrays.copyOfRange(frame, 8, frame.length), StandardCharsets.UTF_8));
    }

    private void ring(String number) {
        // A ringing phone-state broadcast carrying the number, as the system sends for an incoming
        // call.
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
    }

    @Test
    public void anIncomingCallReachesTheBandOnceCallAlertsAreOn() throws Exception {
        DeviceActivity device = pairFromTheMyTab();
        device.findViewById(R.id.bt_message_push).performClick();
        MessagePushActivity alerts = next(device, MessagePushActivity.class);
        ring("5551234");
        idle(1500);
        // With call alerts still off, 1.5 s of looper time passes without a 0x31 frame.
        assertTrue(band.received(0x31).isEmpty());

        ((ShSwitchView) alerts.findViewById(R.id.settings_phone).findViewById(R.id.check_switch_view)).setOn(true);
        ring("5551234");
        for (int i = 0; i < 100 && band.received(0x31).isEmpty(); i++) {
            idle(100);
        }
        // a call alert (1), then the number
        byte[] frame = band.received(0x31).get(0);
        assertEquals(1, frame[4]);
        assertEquals("5551234", new String(Arrays.copyOfRange(frame, 6, frame.length), StandardCharsets.UTF_8));

        // with QQ switched on, a QQ notification the system hands the app's listener goes on as a message alert (2)
        ((ShSwitchView) alerts.findViewById(R.id.settings_qq).findViewById(R.id.check_switch_view)).setOn(true);
        // The listener is only created, not bound; the notification is both added as active and
        // handed to onNotificationPosted directly.
        NotificationMonitor monitor = Robolectric.buildService(NotificationMonitor.class).create().get();
        Notification notification = new Notification.Builder(app, "qq").setSmallIcon(android.R.drawable.ic_dialog_info).setTicker("Lin: at 7?").build();
        // Posted under the package name getQqPackageName returns, with id 7, to match the alert
        // just switched on.
        StatusBarNotification posted = new StatusBarNotification(UserConfig.getInstance().getQqPackageName(), "", 7, null, 0, 0, 0,
                notification, Process.myUserHandle(), System.currentTimeMillis());
        shadowOf(monitor).addActiveNotification(posted);
        monitor.onNotificationPosted(posted);
        for (int i = 0; i < 100 && band.received(0x31).size() < 2; i++) {
            idle(100);
        }
        frame = band.received(0x31).get(1);
        // The second 0x31 frame, type 2, carries the ticker text.
        assertEquals(2, frame[4]);
        assertEquals("Lin: at 7?", new String(Arrays.copyOfRange(frame, 6, frame.length), StandardCharsets.UTF_8));
    }

    @Test
    public void theSportsPageOffersTheSportsTheBandCanShow() throws Exception {
        DeviceActivity device = pairFromTheMyTab();
        // the model's settings (sports on the band among them) come from the server after the device
        // information; the sports the band can show, from the band
        for (int i = 0; i < 100 && (!DownloadSetting.isSupportAddSport() || UserConfig.getInstance().getTypes() == null); i++) {
            idle(100);
        }
        device.findViewById(R.id.bt_add_sport).performClick();
        NewSportPlanActivity sports = next(device, NewSportPlanActivity.class);
        // running, cycling and basketball, and walking (all day) always
        assertEquals(4, ((RecyclerView) sports.findViewById(R.id.add_sport_type)).getAdapter().getItemCount());
    }

    @Test
    public void theBandsShutterKeyReachesTheCamera() throws Exception {
        DeviceActivity device = pairFromTheMyTab();
        device.findViewById(R.id.bt_smart_camera).performClick();
        // next() checks that the camera screen was started.
        next(device, CameraActivity.class);
        for (int i = 0; i < 100 && band.received(0x40).isEmpty(); i++) {
            idle(100);
        }
        // the band is put into camera mode
        assertEquals(1, band.received(0x40).get(0)[4]);
        // The band's key press, then half a second for it to come back as a broadcast.
        band.press(1);
        idle(500);
        boolean shutter = false;
        // Every broadcast the app sent is checked; one with the selfie action is enough.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            shutter |= CameraActivity.ACTION_SELFIE_DATA.equals(sent.getAction());
        }
        assertTrue(shutter);
    }

    @Test
    public void aNewerFirmwareIsDownloadedAndTheBandPutIntoUpdateMode() throws Exception {
        String server = StandInServer.startInProcess();
        // a newer firmware than the band's 1.2.3.4, and its file
        Caller.doPost(server + "/standin/table/firmware", "{\"rows\":[{\"device_model\":3,\"fw_version\":\"1.2.3.5\","
                + "\"download_link\":\"http://fw.vendor.example/firmware/I7PR.zip\",\"update_information\":\"Steadier heart rate\"}]}");
        byte[] image = "firmware image".getBytes(StandardCharsets.UTF_8);
        // Uploads the file to StandInServer under the name the firmware row's link ends in; the
        // response is closed unread.
        new OkHttpClient().newCall(new Request.Builder().url(server + "/standin/firmware/I7PR.zip").post(new MultipartBody.Builder()
                .setType(MultipartBody.FORM).addFormDataPart("file", "I7PR.zip", RequestBody.create(null, image)).build()).build()).execute().close();
        DeviceActivity device = pairFromTheMyTab();
        // once the band has synced, the page asks for a newer firmware and marks its settings button
        for (int i = 0; i < 300 && ((TextView) device.findViewById(R.id.bt_setting)).getCompoundDrawables()[2] == null; i++) {
            idle(100);
        }
        device.findViewById(R.id.bt_update).performClick();
        // The update screen shows the firmware row's update_information once it has fetched it.
        NewHardwareUpdateActivity1 update = next(device, NewHardwareUpdateActivity1.class);
        TextView news = (TextView) update.findViewById(R.id.tv_update_dec);
        for (int i = 0; i < 50 && news.getText().length() == 0; i++) {
            idle(100);
        }
        assertEquals("Steadier heart rate", news.getText().toString());

        update.findViewById(R.id.bt_redo).performClick();
        // Confirming in the dialog is what leads to DownloadService being started.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        Intent download = null;
        for (int i = 0; i < 50 && download == null; i++) {
            idle(100);
            // Started services are taken off one by one; only the DownloadService intent is kept
            // and the others are dropped.
            for (Intent started = shadowOf(app).getNextStartedService(); started != null && download == null; started = shadowOf(app).getNextStartedService()) {
                download = started.getComponent().getClassName().equals(DownloadService.class.getName()) ? started : null;
            }
        }
        // Robolectric records started services without running them, so the service is built from
        // that intent, created and given its start command here.
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        File file = new File(Environment.getExternalStorageDirectory(), "Melsavia/I7PRp.zip");
        // Waits for the download to fill the file to the image's length, up to 100 rounds of a 50
        // ms sleep and a looper idle.
        for (int i = 0; i < 100 && file.length() < image.length; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // a battery read still being written as the page, half a second after the download, sends the update command
        BackgroundThreadManager.getInstance().addWriteData(app, SuperBleSDK.getSDKSendBluetoothCmdImpl(app).getBattery());
        // Up to 10 s of looper time for the 0x03 frame.
        for (int i = 0; i < 100 && band.received(0x03).isEmpty(); i++) {
            idle(100);
        }
        // the file is kept under the model's name, then the band is told to go into update mode
        assertArrayEquals(image, Files.readAllBytes(file.toPath()));
        assertEquals(1, band.received(0x03).size());
    }

    @Test
    public void aBandPairedByItsQrCodeFromTheHomeScanButton() throws Exception {
        // The home screen with no band paired; a second lets it settle before the scan button is
        // used.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        screens.add(home);
        main = home.get();
        idle(1000);
        main.findViewById(R.id.iv_show_function).performClick();
        // Keeps the request so the capture screen's result can be returned to it.
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        ActivityController<CaptureActivity> capture = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup();
        screens.add(capture);
        // what the camera reads off the band's QR code: its address
        capture.get().handleResult("C4:7C:8D:6A:11:22");
        // The capture screen's result goes back to the home screen under the original request.
        shadowOf(main).receiveResult(scan.intent, shadowOf(capture.get()).getResultCode(), shadowOf(capture.get()).getResultIntent());
        // The band advertises every half second, up to 40 times, until the home screen finishes.
        for (int i = 0; i < 40 && !main.isFinishing(); i++) {
            band.advertise(-60);
            idle(500);
        }
        assertEquals("I7PR-5A11", UserConfig.getInstance().getDerviceName());
        assertEquals("C4:7C:8D:6A:11:22", UserConfig.getInstance().getDerviceAddress());
        // next() checks that the home screen asked for NewDeviceStateActivity.
        next(main, NewDeviceStateActivity.class);
    }

    @Test
    public void theHelpPageFindsAQuestionAndItsAnswer() throws Exception {
        // Two questions, and only the first contains "connect", so the search should find one.
        Caller.doPost(StandInServer.startInProcess() + "/standin/table/faq", "{\"rows\":["
                + "{\"code\":\"1002\",\"question\":\"Why can't the band connect?\",\"answer\":\"Keep the band close to the phone.\"},"
                + "{\"code\":\"1003\",\"question\":\"Data does not sync\",\"answer\":\"Pull down on the home page.\"}]}");
        DeviceActivity device = pairFromTheMyTab();
        device.findViewById(R.id.sv_help).performClick();
        FAQActivity help = next(device, FAQActivity.class);
        ((EditText) help.findViewById(R.id.search_et)).setText("connect");
        help.findViewById(R.id.search_confirm).performClick();
        // The search opens the result list screen.
        FAQListActivity found = next(help, FAQListActivity.class);
        RecyclerView list = (RecyclerView) found.findViewById(R.id.rv_list);
        for (int i = 0; i < 50 && list.getAdapter().getItemCount() == 0; i++) {
            idle(100);
        }
        assertEquals(1, list.getAdapter().getItemCount());
        // Laid out so the single result has a row to click.
        layout(found);
        list.getChildAt(0).performClick();
        FAQDetailActivity answer = next(found, FAQDetailActivity.class);
        TextView text = (TextView) answer.findViewById(R.id.tv_desc);
        for (int i = 0; i < 50 && text.getText().length() == 0; i++) {
            idle(100);
        }
        // The detail screen shows the answer text of the matching row.
        assertEquals("Keep the band close to the phone.", text.getText().toString());
    }
}
