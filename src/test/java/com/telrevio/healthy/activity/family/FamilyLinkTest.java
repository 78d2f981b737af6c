package com.telrevio.healthy.activity.family;

import static org.junit.Assert.assertEquals;
import static com.telrevio.healthy.UserSteps.idle;
import static com.telrevio.healthy.UserSteps.next;
import static com.telrevio.healthy.UserSteps.register;

import android.app.Application;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.telrevio.healthy.MainActivity;
import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.account_relating.activity.ApplyRelationActivity;
import com.telrevio.healthy.activity.account_relating.family.RelationsActivity;
import com.telrevio.healthy.activity.account_relating.family.RelationsApplyActivity;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.network.respPojo.pojo.family.Family;
import com.telrevio.healthy.notificationcenter.activity.NotificationsActivity;
import com.telrevio.healthy.standin.StandInServer;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 46 and 47: A asks B to be family from the My tab (first with an account that does not exist), B opens the
 * request in the notification centre and agrees, and A's family list shows B as linked.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyLinkTest {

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
        long base = 13400000000L + System.nanoTime() % 10000000L * 10;
        long b = register(String.valueOf(base + 1));
        long a = register(String.valueOf(base));

        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        main.findViewById(R.id.buttom_my).performClick();
        idle(2);
        main.findViewById(R.id.to_add_family).performClick();
        RelationsActivity relations = Robolectric.buildActivity(RelationsActivity.class, next(main, RelationsActivity.class)).setup().get();
        GridView grid = (GridView) relations.findViewById(R.id.family_relations);
        grid.performItemClick(null, 0, 0);
        RelationsApplyActivity apply = Robolectric.buildActivity(RelationsApplyActivity.class, next(relations, RelationsApplyActivity.class)).setup().get();
        EditText account = (EditText) apply.findViewById(R.id.relation_apply_account);
        account.setText(String.valueOf(base + 2));
        apply.findViewById(R.id.relation_apply_ok).performClick();
        toast(app.getString(R.string.relation_server_no_data));
        account.setText(String.valueOf(base + 1));
        apply.findViewById(R.id.relation_apply_ok).performClick();
        toast(app.getString(R.string.relation_apply_send));

        UserConfig.getInstance().setNewUID(b);
        NotificationsActivity notifications = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        ListView requests = (ListView) notifications.findViewById(R.id.notification_list);
        for (int i = 0; i < 500 && requests.getAdapter().getCount() == 0; i++) {
            idle(1);
        }
        requests.performItemClick(null, 0, 0);
        ApplyRelationActivity request = Robolectric.buildActivity(ApplyRelationActivity.class, next(notifications, ApplyRelationActivity.class)).setup().get();
        request.findViewById(R.id.agree).performClick();
        for (int i = 0; i < 500 && !request.isFinishing(); i++) {
            idle(1);
        }

        UserConfig.getInstance().setNewUID(a);
        main.findViewById(R.id.siiv_family).performClick();
        MyFamilyActivity family = Robolectric.buildActivity(MyFamilyActivity.class, next(main, MyFamilyActivity.class)).setup().get();
        ListView members = (ListView) family.findViewById(R.id.lv_lists);
        for (int i = 0; i < 500 && members.getAdapter().getCount() == 0; i++) {
            idle(1);
        }
        Family linked = (Family) members.getAdapter().getItem(0);
        assertEquals(b, linked.getFamilyUid());
        assertEquals(2, linked.getStatus());
        screen.pause().stop().destroy();
    }
}
