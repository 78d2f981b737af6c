/*
 * Drives WeightActivity and the pages it opens under Robolectric with a Scale object that powers
 * on, advertises and sends weighings, then checks what lands in LitePal and on screen. connected
 * brings the screen up with WeightBleService and waits until the scale's clock is set, runUntil
 * turns the main looper until a Done condition holds, and dial lays out the list and reads the
 * weight on its first row. The ScalesHelper link, WeightUserConfig's user and bound scale,
 * UserConfig's uid and the database are process-wide, so each test sets the user it needs first.
 */
package com.telrevio.healthy.activity.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmenex.stub.device.Scale;
import com.telrevio.healthy.R;
import com.telrevio.healthy.UserSteps;
import com.telrevio.healthy.activity.HealthPeronerActivity;
import com.telrevio.healthy.activity.LoadingActivity;
import com.telrevio.healthy.activity.my.DeviceList2Activity;
import com.telrevio.healthy.activity.weight.model.UserDataServer;
import com.telrevio.healthy.SQLiteTable.TB_Family;
import com.telrevio.healthy.SQLiteTable.weight.TB_Weight;
import com.telrevio.healthy.activity.weight.model.WeightUserConfig;
import com.telrevio.healthy.activity.weight.view.WeightActivity;
import com.telrevio.healthy.activity.weight.view.WeightAllDataActivity;
import com.telrevio.healthy.activity.weight.view.WeightUserActivity;
import com.telrevio.healthy.bluetooth.ScalesHelper;
import com.telrevio.healthy.bluetooth.WeightBleService;
import com.telrevio.healthy.bluetooth.task.WeightBackgroundThreadManager;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The BLE scale's weight screen against the stand-in scale. */
@RunWith(RobolectricTestRunner.class)
public class WeightActivityTest {

    /**
     * A polled condition for runUntil, written as anonymous classes in the tests.
     */
    private interface Done {
        boolean done();
    }

    /** Runs the main looper, the clock going on by step each turn, until done (or 300 turns). */
    private static void runUntil(Done done, long stepMillis) throws InterruptedException {
        // Stops early once done holds; after 300 turns it simply returns, leaving the following
        // assertions to fail. idleFor moves the looper clock on by stepMillis so delayed posts
        // fall due, a step of 0 runs only what is already due, and the 20 ms sleep gives other
        // threads time to post.
        for (int i = 0; i < 300 && !done.done(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis));
            Thread.sleep(20);
        }
    }

    @Test
    public void scaleFoundAndWeighingStoredForTheSelectedMember() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LitePal.initialize(app);
        // The member's uid matches this account uid, and the weighing is expected under its
        // familyUid 6262.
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
        // Set as the scale's user before the screen opens, so the weighing below is stored for
        // this member.
        WeightUserConfig.getInstance().setUserData(member);

        final String mac = "D0:5F:B8:11:22:33";
        final Scale scale = new Scale(app, "S02-3322", mac);
        ActivityController<WeightActivity> controller = connected(scale);
        final WeightActivity screen = controller.get();
        assertTrue(ScalesHelper.getInstance().isConnected(mac));
        assertEquals(mac, WeightUserConfig.getInstance().getDeviceAddress());
        // The screen writes the scale's clock when it connects; the clock's first field holds the
        // year less 2000.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 2000, scale.getTime()[0]);

        // The arguments are weight 55.4 kg, impedance 520 and heart rate 72, as the stored row's
        // checks below show.
        scale.weigh(Calendar.getInstance(), 55.4f, 520, 72);
        final RecyclerView list = screen.findViewById(R.id.recycler);
        runUntil(new Done() {
            @Override
            public boolean done() {
                return "55.4".equals(dial(list));
            }
        }, 0);
        // the heart rate follows
        runUntil(new Done() {
            @Override
            public boolean done() {
                TB_Weight stored = DataSupport.findLast(TB_Weight.class);
                // Nine matches createListItem's rows for the full weighing, checked again below;
                // the clock steps 100 ms a turn while the heart rate arrives.
                return stored != null && stored.getHeart() == 72 && list.getAdapter().getItemCount() == 9;
            }
        }, 100);
        TB_Weight stored = DataSupport.findLast(TB_Weight.class);
        assertNotNull(stored);
        // A single row means the later heart rate updated the weighing rather than adding another
        // one.
        assertEquals(1, DataSupport.count(TB_Weight.class));
        assertEquals(6262L, stored.getFamilyUid());
        assertEquals(55.4f, stored.getWeight(), 0.01f);
        assertEquals(520, stored.getBodyImpedance());
        assertEquals(72, stored.getHeart());
        // BMI from 160 cm: 55.4 / (1.6 × 1.6) ≈ 21.6.
        assertEquals(55.4f / (1.6f * 1.6f), stored.getHtBMI(), 0.1f);
        assertTrue(stored.getHtBodyfatPercentage() > 0);

        // the screen shows the weighing: the dial and a row per measure
        assertEquals(TB_Weight.createListItem(stored).size(), list.getAdapter().getItemCount());
        assertEquals("55.4", dial(list));
        assertEquals(View.GONE, screen.findViewById(R.id.bt_connect).getVisibility());
        controller.destroy();
    }

    @Test
    public void aNewUsersWeighingsAreStoredForTheOwner() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Registers a fresh account whose uid also keys the owner's family row, which the
        // familyUid query at the end relies on.
        final long uid = UserSteps.newUser(13700000000L);
        // the first-run profile, as the registration opens it
        Activity profile = Robolectric.buildActivity(HealthPeronerActivity.class, new Intent(app, HealthPeronerActivity.class)
                .putExtra("nickName", "Lin")).setup().get();
        // The profile's button is pressed twice with the looper idled between; the second press
        // must start DeviceList2Activity.
        profile.findViewById(R.id.person_init_btn).performClick();
        UserSteps.idle(10);
        profile.findViewById(R.id.person_init_btn).performClick();
        UserSteps.next(profile, DeviceList2Activity.class);
        // the app started again: the launcher fills the family table, the owner's own row first
        Robolectric.buildActivity(LoadingActivity.class).setup();
        runUntil(new Done() {
            @Override
            public boolean done() {
                return UserDataServer.getUser(uid, uid) != null;
            }
        }, 100);
        // Reads the now-filled family table so the owner becomes the scale's user.
        WeightUserConfig.getInstance().initUserInfo();

        final Scale scale = new Scale(app, "S02-4455", "D0:5F:B8:44:55:66");
        ActivityController<WeightActivity> controller = connected(scale);
        final RecyclerView list = controller.get().findViewById(R.id.recycler);
        Calendar when = Calendar.getInstance();
        for (final float kg : new float[]{70.2f, 70.6f}) {
            // A minute apart, so the two weighings carry different times.
            when.add(Calendar.MINUTE, 1);
            scale.weigh(when, kg, 500, 0);
            final Done shown = new Done() {
                @Override
                public boolean done() {
                    return String.valueOf(kg).equals(dial(list));
                }
            };
            // the screen asks whose weighing it is: "me"
            runUntil(new Done() {
                @Override
                public boolean done() {
                    // Waits until either the weight is on the dial or a dialog is up; if the
                    // dialog came, bt1 answers it before the dial is awaited.
                    return shown.done() || ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
                }
            }, 100);
            if (!shown.done()) {
                ShadowDialog.getLatestDialog().findViewById(R.id.bt1).performClick();
            }
            runUntil(shown, 100);
        }
        // both are the owner's
        assertEquals(2, DataSupport.where("familyUid = ?", String.valueOf(uid)).count(TB_Weight.class));
        assertEquals(70.6f, DataSupport.findLast(TB_Weight.class).getWeight(), 0.01f);
        controller.destroy();
        // the scale link and the bound scale are process-wide: they go with the test
        ScalesHelper.getInstance().disconnect("D0:5F:B8:44:55:66");
        WeightBackgroundThreadManager.getInstance().clearQueue();
        WeightUserConfig.getInstance().setDeviceAddress(null);
    }

    /** The weighing screen with the scale switched on: it scans on its own, connects the one scale found and sets its clock. */
    private static ActivityController<WeightActivity> connected(final Scale scale) throws InterruptedException {
        // Powered on before the screen exists, so the screen's own scan can find the scale once it
        // advertises.
        scale.powerOn();
        Robolectric.setupService(WeightBleService.class);
        ActivityController<WeightActivity> controller = Robolectric.buildActivity(WeightActivity.class).setup();
        scale.advertise(-55);
        runUntil(new Done() {
            @Override
            public boolean done() {
                // A nonzero year field means the screen has connected and written the scale's
                // clock.
                return scale.getTime()[0] != 0;
            }
        }, 100);
        return controller;
    }

    /**
     * Saves a family member under account 5151 with no gender or weight set; the caller makes 5151
     * the current account.
     */
    private static TB_Family member(long familyUid, String name, float height) {
        TB_Family member = new TB_Family();
        member.setUid(5151L);
        member.setFamilyUid(familyUid);
        member.setNickName(name);
        member.setHeight(height);
        member.setBirthday("1990-05-01");
        member.setStatus(TB_Family.STATUS_FAMILY_NO_ACCOUNT);
        member.saveToDB();
        return member;
    }

    private static void layout(RecyclerView list) {
        // Measures and lays out at 480 by 4000 px so the RecyclerView binds its rows; without a
        // layout pass no ViewHolder exists to look up.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
    }

    private static String dial(RecyclerView list) {
        layout(list);
        // Null while row 0 is unbound, in which case runUntil simply tries again.
        RecyclerView.ViewHolder head = list.findViewHolderForAdapterPosition(0);
        return head == null ? null : ((TextView) head.itemView.findViewById(R.id.tv_weight)).getText().toString();
    }

    @Test
    public void pickedMemberBecomesTheScaleUserAndTheirWeighingShows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LitePal.initialize(app);
        UserConfig.getInstance(app).setNewUID(5151L);
        // Mia is the scale's user but has no weighing, so the dial shows the empty mark.
        WeightUserConfig.getInstance().setUserData(member(6262L, "Mia", 160));
        TB_Family leo = member(7373L, "Leo", 180);
        TB_Weight today = new TB_Weight();
        today.setUser(leo);
        today.setWeight(80.2f);
        today.setTimeStamp(System.currentTimeMillis() / 1000);
        today.calculateData();
        // Process type 2 is the value ScalesDataParseReceiver gives a weighing stored as the
        // user's own.
        today.setProcessType(2);
        today.saveToDB();

        ActivityController<WeightActivity> controller = Robolectric.buildActivity(WeightActivity.class).setup();
        WeightActivity screen = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        final RecyclerView list = screen.findViewById(R.id.recycler);
        assertEquals("_ _", dial(list));

        // the user's icon opens the family list; picking Leo makes him the scale's user
        list.getChildAt(0).findViewById(R.id.iv_icon).performClick();
        ShadowActivity shadow = shadowOf(screen);
        Intent open = shadow.getNextStartedActivity();
        // Each getNextStartedActivity call consumes one Intent, so the loop skips any started
        // before the family list.
        while (!WeightUserActivity.class.getName().equals(open.getComponent().getClassName())) {
            open = shadow.getNextStartedActivity();
        }
        WeightUserActivity users = Robolectric.buildActivity(WeightUserActivity.class, open).setup().get();
        RecyclerView rows = users.findViewById(R.id.recycler);
        layout(rows);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Row 1 is Leo, as the uid check after the click confirms.
        rows.getChildAt(1).findViewById(R.id.rl_container).performClick();
        assertEquals(7373L, WeightUserConfig.getInstance().getUid());
        assertEquals(Activity.RESULT_OK, shadowOf(users).getResultCode());
        assertTrue(users.isFinishing());

        // Polls without moving the clock until the screen shows Leo's stored weighing.
        runUntil(new Done() {
            @Override
            public boolean done() {
                return "80.2".equals(dial(list));
            }
        }, 0);
        assertEquals("80.2", dial(list));
        // weight and BMI (no impedance, no body composition)
        assertEquals(2, list.getAdapter().getItemCount());

        // the menu's All data lists the weighing under its section title
        ViewGroup bar = screen.findViewById(R.id.base_title_bar);
        ((ViewGroup) bar.getChildAt(bar.getChildCount() - 1)).getChildAt(0).performClick();
        // The menu opened from the title bar's last child shows as a popup window, and its All
        // data button starts WeightAllDataActivity.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.bt_weight_all_data).performClick();
        open = shadow.getNextStartedActivity();
        while (!WeightAllDataActivity.class.getName().equals(open.getComponent().getClassName())) {
            open = shadow.getNextStartedActivity();
        }
        RecyclerView all = Robolectric.buildActivity(WeightAllDataActivity.class, open).setup().get().findViewById(R.id.recycler);
        layout(all);
        // Two items: the section title, then the single weighing at position 1.
        assertEquals(2, all.getAdapter().getItemCount());
        assertTrue(((TextView) all.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_value)).getText().toString().startsWith("80.2"));
        controller.destroy();
    }
}
