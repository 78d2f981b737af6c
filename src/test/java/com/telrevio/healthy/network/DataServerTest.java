/*
 * Calls APIFactory's Retrofit interface synchronously with execute() on the test thread against
 * StandInServer, so no looper work is needed. Each test registers new accounts through newAccount.
 * It uploads profile, family or weight data and reads it back, checking that it is filed under
 * that uid and date window. Requests about an account that does not exist must return the matching
 * ServerErrorCode.
 */
package com.telrevio.healthy.network;

import static org.junit.Assert.assertEquals;

import com.telrevio.healthy.activity.common.ServerConstant.ServerErrorCode;
import com.telrevio.healthy.activity.weight.model.UploadWeight;
import com.telrevio.healthy.moldel.AllInfoData;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.network.reqpojo.EdtProfile;
import com.telrevio.healthy.network.reqpojo.RelationApplyPojo;
import com.telrevio.healthy.network.reqpojo.user.RegisterReqPojo;
import com.telrevio.healthy.network.respPojo.pojo.family.Family;
import com.telrevio.healthy.network.respPojo.pojo.family.FamilyAddRequest;
import com.telrevio.healthy.network.respPojo.returnmessage.WeightMessage;
import com.telrevio.healthy.standin.StandInServer;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Profile, family and weight records through APIFactory against the stand-in server: what is uploaded comes back
 * for that user (and date), and requests about unknown accounts are refused with the code's error codes.
 */
@RunWith(RobolectricTestRunner.class)
public class DataServerTest {

    @BeforeClass
    public static void server() {
        StandInServer.startInProcess();
    }

    /**
     * The API methods take a parameter map; request pojos go under the key "body".
     */
    private static Map<String, Object> body(Object body) {
        Map<String, Object> params = new HashMap<>();
        params.put("body", body);
        return params;
    }

    /**
     * Queries by user go as a map with a single "uid" entry.
     */
    private static Map<String, Object> uid(long uid) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        return params;
    }

    /** Registers a new phone account; returns its phone number and uid. */
    private static long[] newAccount() throws Exception {
        // The 137 prefix range (13700000000 to 13799999999) does not overlap AccountServerTest's
        // 138 range, so the two classes' accounts cannot share a number.
        long phone = 13700000000L + System.nanoTime() % 100000000L;
        RegisterReqPojo pojo = new RegisterReqPojo();
        pojo.setAccount(phone);
        pojo.setPassword("pw1234");
        pojo.setType(1);
        // The result array is {phone, uid}. If the server sends no body, body() is null and the
        // test fails with an exception.
        return new long[]{phone, APIFactory.getInstance().postRegister(body(pojo)).execute().body().getUid()};
    }

    @Test
    public void uploadedProfileComesBackInAllUserData() throws Exception {
        long uid = newAccount()[1];
        EdtProfile profile = new EdtProfile();
        profile.setUid(uid);
        profile.setNickname("Ann");
        profile.setBirthday("1990-05-06");
        profile.setGender(2);
        profile.setHeight(165);
        profile.setWeight(55);
        assertEquals(ServerErrorCode.SUCCESS, APIFactory.getInstance().setEditProfile(body(profile)).execute().body().getRetCode());

        // One upload is read back from three parts of AllInfoData: nickname under account,
        // birthday and height under health, weight under weight.
        AllInfoData data = APIFactory.getInstance().getAllUserData(uid(uid)).execute().body().getData();
        assertEquals("Ann", data.getAccount().getNickname());
        assertEquals("1990-05-06", data.getHealth().getBirthday());
        assertEquals(165f, data.getHealth().getHeight(), 0.01f);
        assertEquals(55f, data.getWeight().getWeight(), 0.01f);

        // Moving the uid 100000 past a freshly made account gives a uid the server answers with
        // UserNoExists.
        profile.setUid(uid + 100000);
        assertEquals(ServerErrorCode.UserNoExists, APIFactory.getInstance().setEditProfile(body(profile)).execute().body().getRetCode());
    }

    @Test
    public void familyRequestLinksBothAccountsOnceAccepted() throws Exception {
        long[] me = newAccount();
        long[] mother = newAccount();
        RelationApplyPojo apply = new RelationApplyPojo();
        apply.setUid(me[1]);
        apply.setAccount(String.valueOf(mother[0]));
        apply.setRelation("mother");
        apply.setType(1);
        assertEquals(ServerErrorCode.SUCCESS, APIFactory.getInstance().postFamilyApply(body(apply)).execute().body().getRetCode());
        // Sending the same request a second time is refused with RelativeAlreadyExist.
        assertEquals(ServerErrorCode.RelativeAlreadyExist, APIFactory.getInstance().postFamilyApply(body(apply)).execute().body().getRetCode());

        // The asked account's list holds the pending request with status 1 and the asking uid.
        Family asked = APIFactory.getInstance().getFamilyListStatus(uid(mother[1])).execute().body().getData().get(0);
        assertEquals(1, asked.getStatus());
        assertEquals(me[1], asked.getUid());

        FamilyAddRequest reply = new FamilyAddRequest();
        reply.setUid(mother[1]);
        reply.setFamilyUid(me[1]);
        // A reply of 2 accepts the request. Afterwards the asker's first entry has status 2, the
        // mother's uid as familyUid and the relation text as sent.
        reply.setReply(2);
        assertEquals(ServerErrorCode.SUCCESS, APIFactory.getInstance().familyPost(APIFactory.addFamily, body(reply)).execute().body().getRetCode());
        List<Family> mine = APIFactory.getInstance().getFamilyListStatus(uid(me[1])).execute().body().getData();
        assertEquals(2, mine.get(0).getStatus());
        assertEquals(mother[1], mine.get(0).getFamilyUid());
        assertEquals("mother", mine.get(0).getRelation());

        // 13000000000 lies outside both generated ranges, so no account has it, and the server
        // answers ServerNoData.
        apply.setAccount("13000000000");
        assertEquals(ServerErrorCode.ServerNoData, APIFactory.getInstance().postFamilyApply(body(apply)).execute().body().getRetCode());
    }

    @Test
    public void weightDownloadReturnsTheUsersRecordsOfThePeriod() throws Exception {
        long uid = newAccount()[1];
        long other = newAccount()[1];
        // Parsing uses the default time zone, so day below is local midnight on the upload's date.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        UploadWeight weight = new UploadWeight();
        weight.setUid(uid);
        weight.setWeight(61.5f);
        weight.setRecord_date("2026-03-02 08:00:00");
        assertEquals(ServerErrorCode.SUCCESS, APIFactory.getInstance().postWeightData(uid, Collections.singletonList(weight)).execute().body().getRetCode());
        // An empty upload list is refused with UploadDatasIsEmpty and not treated as success.
        assertEquals(ServerErrorCode.UploadDatasIsEmpty,
                APIFactory.getInstance().postWeightData(uid, Collections.<UploadWeight>emptyList()).execute().body().getRetCode());

        // The query window is [day, day + 86400000), one day in milliseconds, and must hold the
        // 08:00 reading.
        long day = format.parse("2026-03-02 00:00:00").getTime();
        WeightMessage got = APIFactory.getInstance().getMyWeightDataByDate(uid, day, day + 86400000L).execute().body();
        assertEquals(1, got.getContent().size());
        assertEquals(61.5f, got.getContent().get(0).getWeight(), 0.01f);
        // The next day's window and the other account's query must both come back empty, so
        // records are filtered by both date and uid.
        assertEquals(0, APIFactory.getInstance().getMyWeightDataByDate(uid, day + 86400000L, day + 2 * 86400000L).execute().body().getContent().size());
        assertEquals(0, APIFactory.getInstance().getMyWeightDataByDate(other, day, day + 86400000L).execute().body().getContent().size());
    }
}
