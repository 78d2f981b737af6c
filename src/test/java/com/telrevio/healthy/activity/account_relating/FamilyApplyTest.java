package com.telrevio.healthy.activity.account_relating;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.telrevio.healthy.activity.account_relating.contract.SearchMemberContract;
import com.telrevio.healthy.activity.account_relating.pojo.FamilyApplyResponseWrapper;
import com.telrevio.healthy.activity.account_relating.pojo.MemberProfile;
import com.telrevio.healthy.activity.account_relating.presenter.SearchMemberPresenterImpl;
import com.telrevio.healthy.activity.common.ServerConstant;
import com.telrevio.healthy.activity.register.RegisterManager;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.standin.StandInServer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Job 46: finding another account by its phone number and asking it to be family (SearchMemberPresenterImpl, as
 * SearchAccountActivity and RelationsApplyActivity use it) against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyApplyTest {

    /** The search screen: found members and the codes shown. */
    private static class Screen implements SearchMemberContract.SearchView {
        List<MemberProfile> found;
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

        public void showMsg(int retCode, FamilyApplyResponseWrapper relationResponseBean) {
            messages.add(retCode);
        }
    }

    @BeforeClass
    public static void server() {
        StandInServer.startInProcess();
    }

    private static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static long register(String phone) throws InterruptedException {
        AtomicInteger result = new AtomicInteger(Integer.MIN_VALUE);
        RegisterManager manager = new RegisterManager();
        manager.setOnPasswordListener(result::set);
        manager.phoneRegister(phone, "secret1");
        for (int i = 0; i < 500 && result.get() == Integer.MIN_VALUE; i++) {
            idle(1);
        }
        assertEquals(0, result.get());
        return UserConfig.getInstance().getNewUID();
    }

    @Test
    public void searchFindsTheAccountAndTheRequestIsSentOnce() throws Exception {
        UserConfig.getInstance(RuntimeEnvironment.getApplication());
        long base = 13600000000L + System.nanoTime() % 10000000L * 10;
        String other = String.valueOf(base + 1);
        register(other);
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
        presenter.applyRelation(me, 1, other, "爸爸");
        for (int i = 0; i < 500 && screen.messages.size() < 2; i++) {
            idle(1);
        }
        assertEquals(SearchMemberPresenterImpl.ApplySuccess, (int) screen.messages.get(0));
        assertEquals(ServerConstant.ServerErrorCode.RelativeAlreadyExist, (int) screen.messages.get(1));
    }
}
