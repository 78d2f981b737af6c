/*
 * Drives the family-request presenters against StandInServer and checks what they hand their
 * views. Screen and Relations record the lists and message codes the presenters deliver. Each test
 * starts a call, polls in a bounded loop of idle(1) until the recorded field changes, then asserts
 * on it. Every test registers fresh accounts from phone numbers derived from System.nanoTime(), so
 * accounts and relations left by other tests or runs do not match its searches.
 */
package com.telrevio.healthy.activity.account_relating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static com.telrevio.healthy.UserSteps.idle;
import static com.telrevio.healthy.UserSteps.register;

import android.content.Intent;
import android.widget.ListView;

import com.pelmenex.my_module.network.RetrofitFactory;
import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.account_relating.activity.SearchAccountActivity;
import com.telrevio.healthy.activity.account_relating.contract.SearchMemberContract;
import com.telrevio.healthy.activity.account_relating.contract.addFamilyMemberContract;
import com.telrevio.healthy.activity.account_relating.pojo.Member;
import com.telrevio.healthy.activity.account_relating.pojo.FamilyApplyResponseWrapper;
import com.telrevio.healthy.activity.account_relating.pojo.MemberProfile;
import com.telrevio.healthy.activity.account_relating.presenter.AddFamilyMemberPresenterImpl;
import com.telrevio.healthy.activity.account_relating.presenter.SearchMemberPresenterImpl;
import com.telrevio.healthy.activity.common.ServerConstant;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.network.Caller;
import com.telrevio.healthy.standin.StandInServer;
import com.telrevio.healthy.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Finding another account by its phone number (or on SearchAccountActivity by a scanned member code) and asking it to be family (SearchMemberPresenterImpl, as
 * SearchAccountActivity and RelationsApplyActivity use it), and the asked account refusing it (AddFamilyMemberPresenterImpl,
 * as DeleteRelationActivity uses it), against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyApplyTest {

    /** The search screen: found members and the codes shown. */
    private static class Screen implements SearchMemberContract.SearchView {
        /**
         * Stays null until loadData runs, and that is what the wait loops test; an empty list also
         * ends the wait, and the size check then fails.
         */
        List<MemberProfile> found;
        /**
         * Every showMsg code in the order it arrived, so index 0 answers the first request and
         * index 1 the second.
         */
        final List<Integer> messages = new ArrayList<>();

        public void loadData(List<MemberProfile> list) {
            found = list;
        }

        public void dismissProgressBar() {
        }

        public void showProgressBar() {
        }

        public void callbackData() {
        }

        /**
         * Only the code is kept; no test looks at the response wrapper.
         */
        public void showMsg(int retCode, FamilyApplyResponseWrapper relationResponseBean) {
            messages.add(retCode);
        }
    }

    @BeforeClass
    public static void server() {
        // Started once for the whole class, before any test registers accounts; the address it
        // returns is not needed here.
        StandInServer.startInProcess();
    }

    @Test
    public void searchFindsTheAccountAndTheRequestIsSentOnce() throws Exception {
        // Creates UserConfig for this test's Application before anything reads it; the no-argument
        // getInstance() used later relies on that.
        UserConfig.getInstance(RuntimeEnvironment.getApplication());
        // The last digit is left free: with nanoTime() % 10000000 = 1234567, base is 13612345670
        // and the asked account gets 13612345671.
        long base = 13600000000L + System.nanoTime() % 10000000L * 10;
        String other = String.valueOf(base + 1);
        register(other);
        // Only the asker's returned uid is kept, because applyRelation takes it as its first
        // argument.
        long me = register(String.valueOf(base));

        Screen screen = new Screen();
        SearchMemberPresenterImpl presenter = new SearchMemberPresenterImpl(screen);
        presenter.loadListData(other);
        for (int i = 0; i < 500 && screen.found == null; i++) {
            idle(1);
        }
        assertEquals(1, screen.found.size());

        presenter.applyRelation(me, 1, other, "爸爸");
        for (int i = 0; i < 500 && screen.messages.isEmpty(); i++) {
            idle(1);
        }
        // Sent again only after the first reply has arrived, so the server already holds the
        // relation and answers RelativeAlreadyExist instead of a second success.
        presenter.applyRelation(me, 1, other, "爸爸");
        for (int i = 0; i < 500 && screen.messages.size() < 2; i++) {
            idle(1);
        }
        assertEquals(SearchMemberPresenterImpl.ApplySuccess, (int) screen.messages.get(0));
        assertEquals(ServerConstant.ServerErrorCode.RelativeAlreadyExist, (int) screen.messages.get(1));
    }

    @Test
    public void aScannedMemberCodeFindsTheMember() throws Exception {
        UserConfig.getInstance(RuntimeEnvironment.getApplication());
        long stamp = System.nanoTime() % 10000000L;
        // Ten times the stamp leaves the last digit 0, and the same stamp goes into the nickname,
        // so both the number and the name are new for this run.
        long other = register(String.valueOf(13500000000L + stamp * 10));
        Caller.doPost(RetrofitFactory.USER_SERVICE_URL + "v2/userinfo", "{\"uid\":" + other + ",\"nickname\":\"Aunt May" + stamp + "\"}");
        SearchAccountActivity search = Robolectric.setupActivity(SearchAccountActivity.class);
        // The code's uid and nickname match what was just posted for that account;
        // getResultMode(code) gives the mode that goes with it.
        String code = "{\"user\":{\"uid\":" + other + ",\"nickname\":\"Aunt May" + stamp + "\"}}";
        // Called directly with request code 100 and the scan's result code, as if CaptureActivity
        // had returned this code.
        search.onActivityResult(100, CaptureActivity.RESULT_CODE_QR_SCAN,
                new Intent().putExtra("result", code).putExtra("resultmode", CaptureActivity.getResultMode(code)));
        ListView list = search.findViewById(R.id.search_list_relation);
        for (int i = 0; i < 300 && list.getAdapter().getCount() == 0; i++) {
            idle(1);
        }
        assertEquals(1, list.getAdapter().getCount());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The relation list screens (AddFamilyAccountActivity as host, DeleteRelationActivity as guest). */
    private static class Relations implements addFamilyMemberContract.AddFamilyView {
        List<Member> shown;
        final List<Integer> messages = new ArrayList<>();

        public void showData(List<Member> list) {
            // A copy, so the test checks the list as it was when showData was called.
            shown = new ArrayList<>(list);
        }

        public void showMsg(int type) {
            messages.add(type);
        }

        public void showLoading() {
        }

        public void hideLoading() {
        }
    }

    @Test
    public void theAskedAccountSeesTheRequestAndRefusingEndsIt() throws Exception {
        UserConfig.getInstance(RuntimeEnvironment.getApplication());
        // The same scheme as the search test with another prefix, so the two tests draw their
        // numbers from different ranges.
        long base = 13700000000L + System.nanoTime() % 10000000L * 10;
        long other = register(String.valueOf(base + 1));
        long me = register(String.valueOf(base));
        Screen search = new Screen();
        new SearchMemberPresenterImpl(search).applyRelation(me, 1, String.valueOf(base + 1), "爸爸");
        for (int i = 0; i < 500 && search.messages.isEmpty(); i++) {
            idle(1);
        }

        // The asked account becomes the current user before the guest list is loaded.
        UserConfig.getInstance().setNewUID(other);
        Relations guest = new Relations();
        AddFamilyMemberPresenterImpl presenter = new AddFamilyMemberPresenterImpl(guest);
        presenter.loadGuestList();
        for (int i = 0; i < 500 && guest.shown == null; i++) {
            idle(1);
        }
        assertEquals(1, guest.shown.size());
        // The only guest row is the request just sent: its relative uid is the asker's, and its
        // statue is 1.
        Member asker = guest.shown.get(0);
        assertEquals(me, asker.getRelative_uid());
        assertEquals(1, asker.getStatue());

        // Refuses with type 2 and the text "reject", passing back the row's own uid and relative
        // uid.
        presenter.deleteRelation(asker.getUid(), asker.getRelative_uid(), 2, "reject");
        for (int i = 0; i < 500 && guest.messages.isEmpty(); i++) {
            idle(1);
        }
        assertEquals(0, (int) guest.messages.get(0));
        // A new view and presenter, because the old view's shown is already set and its wait loop
        // would end at once.
        Relations again = new Relations();
        new AddFamilyMemberPresenterImpl(again).loadGuestList();
        for (int i = 0; i < 500 && again.shown == null; i++) {
            idle(1);
        }
        assertEquals(0, again.shown.size());
    }
}
