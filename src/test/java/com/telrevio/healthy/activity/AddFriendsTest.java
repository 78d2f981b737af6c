/*
 * Registers two accounts on the in-process server started by StandInServer, gives one a nickname
 * that carries a per-run stamp, then drives the add-friends screen as the other user. The nickname
 * path opens AddContactActivity, types the tail of that nickname and waits for the result list to
 * fill. The address-book path opens BindingEmailActivity, because the user's phone was cleared
 * beforehand. The bound number is then checked both in UserConfig and by asking the server
 * directly. register returns a new account's uid, and await polls a condition while running the
 * main looper.
 */
package com.telrevio.healthy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmenex.my_module.network.RetrofitFactory;
import com.telrevio.healthy.R;
import com.telrevio.healthy.moldel.AddressUser;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.network.Caller;
import com.telrevio.healthy.standin.StandInServer;
import com.telrevio.healthy.util.Constants;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Adding friends: from the add-friends page the user finds another user by a part of the nickname on the old
 * service; the phone book search first asks for a phone number, which the server then keeps for the account.
 */
@RunWith(RobolectricTestRunner.class)
public class AddFriendsTest {

    /**
     * Posts a registration with a fixed password and returns the "uid" field of the JSON answer;
     * an answer without that field makes getLong throw, which fails the test.
     */
    private static long register(String phone) throws Exception {
        return new JSONObject(Caller.doPost(Constants.COMMON_URL_TEST_VERSION_USER + "user/register",
                "{\"account\":\"" + phone + "\",\"password\":\"pass123\",\"type\":1}")).getLong("uid");
    }

    private static void await(Callable<Boolean> done) throws Exception {
        // Each round sleeps 20 ms so network threads can answer, then runs 20 ms of main-looper
        // tasks so their callbacks are delivered; 300 rounds allow about 6 s in all.
        for (int i = 0; i < 300 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // The condition is checked once more, so a wait that ran out fails here instead of
        // returning quietly.
        assertTrue(done.call());
    }

    @Test
    public void findsAFriendByNicknameAndBindsAPhoneFirst() throws Exception {
        StandInServer.startInProcess();
        // The stamp stays below 10^8 and keeps the numbers and the nickname unique per run, e.g.
        // stamp 12345678 gives the friend phone 13912345678.
        long stamp = System.nanoTime() % 100000000L;
        long friend = register(String.valueOf(13900000000L + stamp));
        // Sets the friend's nickname straight through the user service, so exactly one account
        // matches the search below.
        Caller.doPost(RetrofitFactory.USER_SERVICE_URL + "v2/userinfo", "{\"uid\":" + friend + ",\"nickname\":\"Runner Kim" + stamp + "\"}");
        UserConfig config = UserConfig.getInstance(RuntimeEnvironment.getApplication());
        config.setNewUID(register(String.valueOf(13800000000L + stamp)));
        config.setPassword("pass123");
        // With no phone stored, the address-book row opens the binding screen instead of the phone
        // book search.
        config.setPhone(null);

        AddFriendsActivity friends = Robolectric.buildActivity(AddFriendsActivity.class).setup().get();
        friends.findViewById(R.id.rl_search_nickname).performClick();
        final AddContactActivity search = Robolectric.buildActivity(AddContactActivity.class,
                shadowOf(friends).getNextStartedActivity()).setup().get();
        ((EditText) search.findViewById(R.id.edit_note)).setText("Kim" + stamp);
        search.findViewById(R.id.search_text).performClick();
        final ListView found = (ListView) search.findViewById(R.id.friend_search_list);
        // Search results arrive off the main thread, so this waits until the adapter holds exactly
        // one row.
        await(() -> found.getAdapter() != null && found.getAdapter().getCount() == 1);
        assertEquals(friend, ((AddressUser) found.getAdapter().getItem(0)).getUid());
        // The row shows the full nickname, although only its tail "Kim" plus the stamp was typed.
        assertEquals("Runner Kim" + stamp, ((TextView) found.getAdapter().getView(0, null, found)).getText().toString());

        friends.findViewById(R.id.rl_search_address).performClick();
        Intent next = shadowOf(friends).getNextStartedActivity();
        assertEquals(BindingEmailActivity.class.getName(), next.getComponent().getClassName());
        final BindingEmailActivity binding = Robolectric.buildActivity(BindingEmailActivity.class, next).setup().get();
        ((EditText) binding.findViewById(R.id.binding_phone_edittext)).setText("13700000000" + stamp % 10);
        binding.findViewById(R.id.binding_button).performClick();
        // The binding screen finishes itself once the server has accepted the number, and that is
        // what this waits for.
        await(binding::isFinishing);
        // The number is "13700000000" with the last digit of the stamp appended, e.g. stamp
        // 12345678 gives 137000000008.
        assertEquals("13700000000" + stamp % 10, config.getPhone());
        java.util.Map<String, Object> phone = new java.util.HashMap<>();
        phone.put("phone", "13700000000" + stamp % 10);
        // The number is also looked up on the server itself, so the test covers the server side
        // and not only the local config.
        assertEquals(0, new JSONObject(Caller.sendGetRequest(Constants.COMMON_URL_TEST_VERSION_USER + "user/exists/phone",
                phone, "UTF-8")).getInt("retCode"));
    }
}
