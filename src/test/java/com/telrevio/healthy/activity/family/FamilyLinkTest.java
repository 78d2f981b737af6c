/*
 * Drives the family-link and family-member screens end to end under Robolectric, against the
 * server that StandInServer starts in the test process. The test switches the current user in
 * UserConfig between two registered accounts, A and B, before each screen is built, so one process
 * acts for both sides. Each screen the app starts is rebuilt from the Intent that UserSteps.next
 * returns. Asynchronous results are awaited with bounded polling loops over UserSteps.idle. The
 * family and memberData helpers reopen the family page and the first member's data page for
 * whichever user is current.
 */
package com.telrevio.healthy.activity.family;

import static org.junit.Assert.assertEquals;
import static com.telrevio.healthy.UserSteps.idle;
import static com.telrevio.healthy.UserSteps.next;
import static com.telrevio.healthy.UserSteps.register;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.telrevio.healthy.MainActivity;
import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.account_relating.activity.ApplyRelationActivity;
import com.telrevio.healthy.activity.account_relating.family.FamilyDataActivity;
import com.telrevio.healthy.activity.account_relating.family.RelationSettingActivity;
import com.telrevio.healthy.activity.account_relating.family.RelationsActivity;
import com.telrevio.healthy.activity.account_relating.family.RelationsApplyActivity;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.UserSteps;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.network.respPojo.pojo.family.Family;
import com.telrevio.healthy.network.respPojo.pojo.family.FamilyNoAccountAddRequest;
import com.telrevio.healthy.notificationcenter.activity.NotificationsActivity;
import com.telrevio.healthy.standin.StandInServer;
import com.telrevio.healthy.util.Constants;
import com.telrevio.healthy.view.SelectImageFamilyView;
import com.telrevio.healthy.widgets.ShSwitchView;

import java.util.Arrays;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Family links and the notification centre: A asks B to be family from the My tab (first with an account that does not exist), B opens the
 * request in the notification centre and agrees, and A's family list shows B as linked; once B stops hiding its data
 * from A in the member's settings, A sees B's steps on B's data page.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyLinkTest {

    /**
     * Polls for up to 500 idle(1) steps until the latest toast reads text, then asserts, so a
     * timeout fails showing the last toast seen.
     */
    private static void toast(String text) throws InterruptedException {
        for (int i = 0; i < 500 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
            idle(1);
        }
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAgreedRequestLinksBothAccounts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserConfig.getInstance(app).clear(app);
        StandInServer.startInProcess();
        // Each run uses its own block of ten numbers, since the remainder is multiplied by 10. For
        // example, a remainder of 1234567 gives base 13412345670, B 13412345671, and an
        // unregistered 13412345672. The largest base is 13499999990, so base+2 is still an
        // 11-digit number starting with 134.
        long base = 13400000000L + System.nanoTime() % 10000000L * 10;
        long b = register(String.valueOf(base + 1));
        long a = register(String.valueOf(base));
        // B looks in the notification centre before any request: nothing there yet
        UserConfig.getInstance().setNewUID(b);
        // Built while B is current and kept open; the same activity and its empty-state view are
        // checked again after A's request.
        NotificationsActivity notifications = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        View none = notifications.findViewById(R.id.no_data_msg);
        for (int i = 0; i < 500 && none.getVisibility() != View.VISIBLE; i++) {
            idle(1);
        }
        assertEquals(View.VISIBLE, none.getVisibility());
        UserConfig.getInstance().setNewUID(a);

        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        main.findViewById(R.id.buttom_my).performClick();
        idle(2);
        main.findViewById(R.id.to_add_family).performClick();
        // Robolectric does not start activities itself, so each page is built from the Intent its
        // caller started.
        ActivityController<RelationsActivity> relationsScreen = Robolectric.buildActivity(RelationsActivity.class, next(main, RelationsActivity.class)).setup();
        RelationsActivity relations = relationsScreen.get();
        GridView grid = (GridView) relations.findViewById(R.id.family_relations);
        // Picks the first relation in the grid; the row view is not needed here, so null is
        // passed.
        grid.performItemClick(null, 0, 0);
        ActivityController<RelationsApplyActivity> applyScreen = Robolectric.buildActivity(RelationsApplyActivity.class, next(relations, RelationsApplyActivity.class)).setup();
        RelationsApplyActivity apply = applyScreen.get();
        EditText account = (EditText) apply.findViewById(R.id.relation_apply_account);
        // base+2 was never registered, so the first send must fail with relation_server_no_data
        // before B's number is tried.
        account.setText(String.valueOf(base + 2));
        apply.findViewById(R.id.relation_apply_ok).performClick();
        toast(app.getString(R.string.relation_server_no_data));
        account.setText(String.valueOf(base + 1));
        apply.findViewById(R.id.relation_apply_ok).performClick();
        toast(app.getString(R.string.relation_apply_send));

        UserConfig.getInstance().setNewUID(b);
        // B is current again, so the already-open notification centre reloads for B and now has
        // A's request.
        notifications.findViewById(R.id.notification_msg).performClick();
        ListView requests = (ListView) notifications.findViewById(R.id.notification_list);
        for (int i = 0; i < 500 && requests.getAdapter().getCount() == 0; i++) {
            idle(1);
        }
        // The empty-state view that was visible at the start must now be hidden.
        assertEquals(View.GONE, none.getVisibility());
        requests.performItemClick(null, 0, 0);
        ApplyRelationActivity request = Robolectric.buildActivity(ApplyRelationActivity.class, next(notifications, ApplyRelationActivity.class)).setup().get();
        request.findViewById(R.id.agree).performClick();
        // The request page finishing is taken as the sign that the agree call has completed.
        for (int i = 0; i < 500 && !request.isFinishing(); i++) {
            idle(1);
        }

        UserConfig.getInstance().setNewUID(a);
        ActivityController<MyFamilyActivity> familyScreen = family(main);
        // The family list's first row is expected to be B, with status 2 for the agreed link.
        Family linked = (Family) ((ListView) familyScreen.get().findViewById(R.id.lv_lists)).getAdapter().getItem(0);
        assertEquals(b, linked.getFamilyUid());
        assertEquals(2, linked.getStatus());

        // B's phone has uploaded today's steps; B, in A's settings on its family page, stops hiding its data from A
        String upload = "[{\"uid\":" + b + ",\"steps\":4321,\"record_date\":" + new DateUtil().getZeroTime() / 1000 + ",\"data_from\":\"Bracel\"}]";
        // Posts the step record straight to the server's upload endpoint, outside the app. The
        // second startInProcess call is used only for the base URL it returns. The response is
        // closed unread.
        new OkHttpClient().newCall(new Request.Builder().url(StandInServer.startInProcess() + StandInServer.path(Constants.COMMON_API1)
                + "sportservice/sport/walking/upload?uid=" + b)
                .post(RequestBody.create(MediaType.parse("application/json"), upload)).build()).execute().close();
        // The pages built from here on are opened while B is the current user.
        UserConfig.getInstance().setNewUID(b);
        ActivityController<MyFamilyActivity> bFamilyScreen = family(main);
        ActivityController<FamilyDataActivity> bDataScreen = memberData(bFamilyScreen.get());
        ViewGroup bar = (ViewGroup) bDataScreen.get().findViewById(R.id.base_title_bar);
        ((ViewGroup) bar.getChildAt(bar.getChildCount() - 1)).getChildAt(0).performClick();
        ActivityController<RelationSettingActivity> settingScreen = Robolectric.buildActivity(RelationSettingActivity.class,
                next(bDataScreen.get(), RelationSettingActivity.class)).setup();
        ShSwitchView hide = (ShSwitchView) settingScreen.get().findViewById(R.id.family_check_switch_view);
        // Waits until the hide switch has loaded as on, so the click below turns hiding off rather
        // than on. The idle steps around the click let loading and the save request settle.
        for (int i = 0; i < 500 && !hide.isOn(); i++) {
            idle(1);
        }
        idle(25);
        hide.performClick();
        idle(25);

        UserConfig.getInstance().setNewUID(a);
        ActivityController<MyFamilyActivity> aFamilyScreen = family(main);
        ActivityController<FamilyDataActivity> aDataScreen = memberData(aFamilyScreen.get());
        SelectImageFamilyView steps = (SelectImageFamilyView) aDataScreen.get().findViewById(R.id.family_member_step);
        // Polls until A's view of B's step tile shows the 4321 steps uploaded above, then asserts.
        for (int i = 0; i < 500 && !"4321步".equals(steps.getTitleImgMessage()); i++) {
            idle(1);
        }
        assertEquals("4321步", steps.getTitleImgMessage());
        // Tears down the kept controllers, newest first.
        for (ActivityController<?> each : Arrays.asList(aDataScreen, aFamilyScreen, settingScreen, bDataScreen, bFamilyScreen,
                familyScreen, applyScreen, relationsScreen, screen)) {
            each.pause().stop().destroy();
        }
    }

    /** A member without an account, edited from the family page: the server keeps the gender picked in the dialog. */
    @Test
    public void anEditedMemberWithoutAnAccountKeepsThePickedGender() throws Exception {
        // The new user's own uid from UserConfig becomes the owner of the member added below.
        ActivityController<MainActivity> screen = UserSteps.myTabOfANewUser(13300000000L);
        FamilyNoAccountAddRequest member = new FamilyNoAccountAddRequest();
        member.setUid(UserConfig.getInstance().getNewUID());
        member.setRelation("Grandpa");
        member.setBirthday("1950-05-01");
        // Gender starts at 1, so a later value of 2 can only come from the edit dialog.
        member.setGender(1);
        member.setHeight(170);
        HashMap<String, Object> body = new HashMap<>();
        body.put("body", member);
        // retCode 0 is what the test accepts as a successful add.
        assertEquals(0, APIFactory.getInstance().familyPost(APIFactory.addFamilyNoAccount, body).execute().body().getRetCode());

        ActivityController<MyFamilyActivity> familyScreen = family(screen.get());
        ListView members = (ListView) familyScreen.get().findViewById(R.id.lv_lists);
        // Unlike the grid click above, this passes the row view the adapter builds for position 0.
        members.performItemClick(members.getAdapter().getView(0, null, members), 0, 0);
        ActivityController<MyFamilyEditerActivity> editor = Robolectric.buildActivity(MyFamilyEditerActivity.class,
                next(familyScreen.get(), MyFamilyEditerActivity.class)).setup();
        editor.get().findViewById(R.id.ll_gender).performClick();
        // The gender row opens a dialog; the girl option is expected to be stored as gender 2.
        ShadowDialog.getLatestDialog().findViewById(R.id.gender_girl).performClick();
        editor.get().findViewById(R.id.button_onclick).performClick();
        // Waits for the editor to finish after saving before the server is queried.
        for (int i = 0; i < 500 && !editor.get().isFinishing(); i++) {
            idle(1);
        }
        HashMap<String, Object> uid = new HashMap<>();
        uid.put("uid", UserConfig.getInstance().getNewUID());
        // Reads the member list back from the server and checks the first entry's gender.
        assertEquals(2, APIFactory.getInstance().getFamilyNoAccountList(uid).execute().body().getData().get(0).getGender());
        for (ActivityController<?> each : Arrays.asList(editor, familyScreen, screen)) {
            each.pause().stop().destroy();
        }
    }

    /** The family page, opened from the My tab, with its list loaded. */
    private static ActivityController<MyFamilyActivity> family(MainActivity main) throws InterruptedException {
        // Opens the family page from the given main screen; the pages act for whichever user
        // UserConfig holds now.
        main.findViewById(R.id.siiv_family).performClick();
        ActivityController<MyFamilyActivity> family = Robolectric.buildActivity(MyFamilyActivity.class, next(main, MyFamilyActivity.class)).setup();
        ListView members = (ListView) family.get().findViewById(R.id.lv_lists);
        // Returns after at most 500 idle steps even if the list is still empty; callers then read
        // row 0.
        for (int i = 0; i < 500 && members.getAdapter().getCount() == 0; i++) {
            idle(1);
        }
        return family;
    }

    /** The data page of the family page's first member. */
    private static ActivityController<FamilyDataActivity> memberData(MyFamilyActivity family) throws InterruptedException {
        ListView members = (ListView) family.findViewById(R.id.lv_lists);
        // Clicks the first member with a real row view, then builds the data page from the Intent
        // that this click started.
        members.performItemClick(members.getAdapter().getView(0, null, members), 0, 0);
        return Robolectric.buildActivity(FamilyDataActivity.class, next(family, FamilyDataActivity.class)).setup();
    }
}
