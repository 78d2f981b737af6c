package com.telrevio.healthy.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telrevio.healthy.activity.common.ServerConstant;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.network.reqpojo.user.LoginReqPojo;
import com.telrevio.healthy.network.reqpojo.user.RegisterReqPojo;
import com.telrevio.healthy.network.respPojo.returnmessage.user.LoginRespMessage;
import com.telrevio.healthy.network.respPojo.returnmessage.user.RegisterReturnMessage;
import com.telrevio.healthy.standin.StandInServer;

import java.util.HashMap;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Sign-up and sign-in through the app's own network layer (APIFactory, as RegisterManager and LoginManagerImpl
 * call it) against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountServerTest {

    @BeforeClass
    public static void server() {
        StandInServer.startInProcess();
    }

    private static int register(long phone, String password) throws Exception {
        RegisterReqPojo pojo = new RegisterReqPojo();
        pojo.setAccount(phone);
        pojo.setPassword(password);
        pojo.setType(1);
        HashMap<String, Object> params = new HashMap<>();
        params.put("body", pojo);
        RegisterReturnMessage body = APIFactory.getInstance().postRegister(params).execute().body();
        return body.getRetCode();
    }

    private static LoginRespMessage login(String account, String password) throws Exception {
        LoginReqPojo pojo = new LoginReqPojo();
        pojo.setAccount(account);
        pojo.setPassword(password);
        pojo.setType(1);
        HashMap<String, Object> params = new HashMap<>();
        params.put("body", pojo);
        return APIFactory.getInstance().postLogin(APIFactory.LOGIN, params).execute().body();
    }

    @Test
    public void newAccountSignsInAndWrongPasswordIsRefused() throws Exception {
        long phone = 13800000000L + System.nanoTime() % 100000000L;
        assertEquals(ServerConstant.ServerErrorCode.SUCCESS, register(phone, "secret1"));

        LoginRespMessage ok = login(String.valueOf(phone), "secret1");
        assertEquals(ServerConstant.ServerErrorCode.SUCCESS, ok.getRetCode());
        assertTrue(ok.getUid() > 0);

        assertEquals(ServerConstant.ServerErrorCode.PasswordOrUserNameNotMatch, login(String.valueOf(phone), "wrong").getRetCode());
        assertEquals(ServerConstant.ServerErrorCode.UserAlreadyExist, register(phone, "other"));
    }
}
