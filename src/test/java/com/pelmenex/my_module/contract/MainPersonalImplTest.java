package com.pelmenex.my_module.contract;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelmenex.data_link.network.RetCode;
import com.pelmenex.data_link.user_pre.UserConfig;
import com.pelmenex.my_module.feedback.network.FeedbackNetCallback;
import com.pelmenex.my_module.feedback.network.FeedbackNetServiceImpl;
import com.pelmenex.my_module.feedback.network.request.AddFeedbackQuestionSend;
import com.telrevio.healthy.standin.StandInServer;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 61: a question sent through the feedback service reaches the server, and the "my" page's feedback mark
 * lights up once the operator has answered it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainPersonalImplTest {

    private static void idle(List<?> until, int size) throws Exception {
        for (int i = 0; i < 300 && until.size() < size; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void answeredQuestionMarksFeedbackUnread() throws Exception {
        long uid = 424242;
        UserConfig.getInstance().setNewUID(uid);
        MainPersonViewModel model = new MainPersonViewModel();
        MainPersonalImpl impl = new MainPersonalImpl(RuntimeEnvironment.getApplication(), model);
        final List<Boolean> marks = new ArrayList<>();
        model.getFeedbackSubject().subscribe(marks::add);

        AddFeedbackQuestionSend send = new AddFeedbackQuestionSend();
        send.setUid(uid);
        send.setIssueType("sleep");
        send.setContent("Sleep is not synced");
        final List<Integer> sent = new ArrayList<>();
        FeedbackNetServiceImpl service = new FeedbackNetServiceImpl();
        service.initNetWork();
        service.addFeedbackQuestion(send, new FeedbackNetCallback<RetCode>() {
            @Override
            public void success(RetCode data) {
                sent.add(data.getRetCode());
            }

            @Override
            public void error(int code) {
                sent.add(code);
            }
        });
        idle(sent, 1);
        assertEquals("[0]", sent.toString());

        impl.getFeedbackNoReadType();
        idle(marks, 1);
        HttpURLConnection reply = (HttpURLConnection) new URL(StandInServer.startInProcess() + "/standin/feedback/reply").openConnection();
        reply.setDoOutput(true);
        reply.setRequestProperty("Content-Type", "application/json");
        reply.getOutputStream().write("{\"id\":1,\"reply\":\"Please update the band\"}".getBytes(StandardCharsets.UTF_8));
        assertEquals(200, reply.getResponseCode());
        impl.getFeedbackNoReadType();
        idle(marks, 2);
        assertEquals("[false, true]", marks.toString());
    }
}
