/*
 * Sends a question through AddFeedbackActivity as a fixed UID, then asks MainPersonalImpl for the
 * unread-feedback state twice, once before and once after a reply is posted to StandInServer's
 * reply endpoint. Each answer is pushed through the view model's feedback subject into a list, so
 * the expected history is false and then true. The helper idle pumps the main looper while it
 * waits, because the network answers arrive asynchronously.
 */
package com.pelmenex.my_module.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.pelmenex.data_link.user_pre.UserConfig;
import com.pelmenex.my_module.R;
import com.pelmenex.my_module.feedback.AddFeedbackActivity;
import com.telrevio.healthy.standin.StandInServer;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * V2 feedback: a question sent from the add-question page reaches the server, and the "my" page's feedback mark
 * lights up once the operator has answered it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainPersonalImplTest {

    /**
     * Runs up to 300 rounds of a 20 ms sleep plus a main-looper idle, about six seconds, until the
     * list holds at least size items. On timeout it returns without failing and leaves the final
     * assertion to catch it.
     */
    private static void idle(List<?> until, int size) throws Exception {
        for (int i = 0; i < 300 && until.size() < size; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void answeredQuestionMarksFeedbackUnread() throws Exception {
        long uid = 424242;
        // This UID ties the sent question and both unread queries to the same account.
        UserConfig.getInstance().setNewUID(uid);
        MainPersonViewModel model = new MainPersonViewModel();
        MainPersonalImpl impl = new MainPersonalImpl(RuntimeEnvironment.getApplication(), model);
        final List<Boolean> marks = new ArrayList<>();
        // Subscribing before any query makes sure every mark is captured, in the order it is
        // emitted.
        model.getFeedbackSubject().subscribe(marks::add);

        // the question is written on the add-question page: a type, the text, send
        AddFeedbackActivity page = Robolectric.buildActivity(AddFeedbackActivity.class).setup().get();
        RadioGroup types = (RadioGroup) page.findViewById(R.id.addQuestionType);
        // Child 4 of the radio group picks the fifth question type. FeedbackTest shows that the
        // page refuses to send when no type is picked.
        types.getChildAt(4).performClick();
        ((EditText) page.findViewById(R.id.addQuestionEdit)).setText("Sleep is not synced");
        page.findViewById(R.id.addQuestionSendBtn).performClick();
        // The page finishing is the only sign here that the send completed. The loop idles the
        // looper so the send's callback can run.
        for (int i = 0; i < 300 && !page.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(page.isFinishing());

        impl.getFeedbackNoReadType();
        idle(marks, 1);
        HttpURLConnection reply = (HttpURLConnection) new URL(StandInServer.startInProcess() + "/standin/feedback/reply").openConnection();
        reply.setDoOutput(true);
        reply.setRequestProperty("Content-Type", "application/json");
        reply.getOutputStream().write("{\"id\":1,\"reply\":\"Please update the band\"}".getBytes(StandardCharsets.UTF_8));
        // getResponseCode sends the request and waits for the status. A 200 shows the reply was
        // accepted before the second query runs.
        assertEquals(200, reply.getResponseCode());
        impl.getFeedbackNoReadType();
        idle(marks, 2);
        // The first query runs before the reply and gives false. The second runs after it and
        // gives true.
        assertEquals("[false, true]", marks.toString());
    }
}
