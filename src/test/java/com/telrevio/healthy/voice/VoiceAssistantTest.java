package com.telrevio.healthy.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telrevio.healthy.MainActivity;
import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.react_native_tb.Rn_food_data;
import com.telrevio.healthy.SQLiteTable.react_native_tb.Rn_sport_data;
import com.telrevio.healthy.SQLiteTable.react_native_tb.rn_Walking_data;
import com.telrevio.healthy.gps_4.utils.ExecutorUtils;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.version_3.VoicePush;
import com.telrevio.healthy.standin.StandInServer;
import com.telrevio.healthy.voice.events.VoiceToWordEvents;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/**
 * The voice assistant: a sentence typed on the main screen's voice tab goes through RiorEngine to the voice server, and the answer
 * comes back as a card on the dialogue page of VoiceFragment: a data question is answered from the phone's own
 * records, a meal is recorded as food rows; when a push has cleared the dialogue, pulling it down brings the earlier
 * cards back.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceAssistantTest {

    private static final long UID = 5301;
    private RecyclerView dialogue;
    private ActivityController<MainActivity> main;

    @BeforeClass
    public static void server() {
        StandInServer.startInProcess();
    }

    @Before
    public void openVoiceTab() {
        // the process-wide settings: a user without a second band (whose records the answers would read)
        UserConfig.getInstance(RuntimeEnvironment.getApplication()).clear(RuntimeEnvironment.getApplication());
        UserConfig.getInstance().setNewUID(UID);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // a touch on the voice button opens the voice tab
        View button = main.get().findViewById(R.id.buttom_voicechat);
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        idle();
        dialogue = findDialogue(main.get().findViewById(R.id.fl_content));
    }

    @After
    public void closeMainScreen() {
        main.pause().stop().destroy();
    }

    private static RecyclerView findDialogue(View view) {
        if (view instanceof RecyclerView && view.getId() == R.id.vchistorylist) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findDialogue(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Asks the engine and waits for the card of type; returns the texts the card shows. */
    private List<String> ask(String sentence, int cardType) throws InterruptedException {
        View page = main.get().findViewById(R.id.fl_content);
        page.findViewById(R.id.voice_keyboard_img).performClick();
        ((EditText) page.findViewById(R.id.voice_send_edit)).setText(sentence);
        page.findViewById(R.id.voice_send_text).performClick();
        return waitForCard(cardType, sentence);
    }

    /** Waits for the card of type; returns the texts the card shows. */
    private List<String> waitForCard(int cardType, String sentence) throws InterruptedException {
        for (int round = 0; round < 500; round++) {
            Thread.sleep(10);
            idle();
            List<String> texts = card(cardType);
            if (texts != null) {
                return texts;
            }
        }
        throw new AssertionError("no card of type " + cardType + " for " + sentence);
    }

    /** The texts of the first card of type on the dialogue page, or null. */
    private List<String> card(int cardType) {
        RecyclerView.Adapter adapter = dialogue.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItemViewType(i) == cardType) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(dialogue, cardType);
                adapter.bindViewHolder(holder, i);
                List<String> texts = new ArrayList<>();
                collect(holder.itemView, texts);
                return texts;
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void askingTodaysStepsAndSportTimeShowsTheCardsFromTheBandRecords() throws Exception {
        rn_Walking_data walk = new rn_Walking_data();
        walk.setUid(String.valueOf(UID));
        walk.setData_from("");
        walk.setRecord_date(new DateUtil().getYyyyMMddDate());
        walk.setStep(6543);
        walk.setDistance(4.2f);
        walk.setCalorie(210f);
        walk.save();

        List<String> card = ask("今天走了多少步", 100);

        assertTrue(card.toString(), card.contains("6543"));
        assertTrue(card.toString(), card.contains("4.20"));

        // the sport time of the day, here a session from before noon to after noon
        Rn_sport_data sport = new Rn_sport_data();
        sport.setUid(String.valueOf(UID));
        sport.setData_from("");
        sport.setStart_time(walk.getRecord_date() + " 11:40");
        sport.setEnd_time(walk.getRecord_date() + " 12:20");
        sport.save();
        card = ask("今天消耗了多少", 111);
        assertTrue(card.toString(), card.contains("0h40min"));
    }

    @Test
    public void aSpokenBatteryQuestionIsShownWithItsHomophoneMended() throws Exception {
        RiorEngine.getInstance(main.get()).onVoiceToWord.onReply(new VoiceToWordEvents("手环点亮还有多少"));

        List<String> card = waitForCard(0, "手环点亮还有多少");
        assertTrue(card.toString(), card.contains("手环电量还有多少"));
    }

    @Test
    public void sayingAMealRecordsItsFoodsAndShowsTheDaysIntake() throws Exception {
        // on a phone whose language writes decimals with a comma
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        // a food of the diet page that has no second unit, eaten earlier today: 200 g of 16 kcal per 100 g
        DateUtil today = new DateUtil();
        Rn_food_data earlier = new Rn_food_data();
        earlier.setUid(String.valueOf(UID));
        earlier.setYear(today.getYear());
        earlier.setMonth(today.getMonth());
        earlier.setDay(today.getDay());
        earlier.setName("黄瓜");
        earlier.setUnit("克");
        earlier.setWeight("200");
        earlier.setCalorie(16);
        earlier.save();
        List<String> card;
        try {
            card = ask("早餐吃了两个鸡蛋和一杯牛奶", 200);
        } finally {
            Locale.setDefault(locale);
        }

        List<Rn_food_data> foods = DataSupport.where("uid=?", String.valueOf(UID)).order("name").find(Rn_food_data.class);
        assertEquals(3, foods.size());
        assertEquals("牛奶", foods.get(0).getName());
        assertEquals(54, foods.get(0).getCalorie());
        assertEquals("鸡蛋", foods.get(1).getName());
        assertEquals("2", foods.get(1).getWeight());
        assertEquals(144, foods.get(1).getCalorie());
        assertEquals(1, foods.get(1).getType());
        assertTrue(card.toString(), card.contains("311"));
    }

    @Test
    public void pullingTheDialogueDownAfterAPushBringsBackTheEarlierCards() throws Exception {
        // the tasks the main screen queued at its start have run (its family check clears the voice history)
        ExecutorUtils.getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
            }
        }).get(5, TimeUnit.SECONDS);
        ask("早餐吃了两个鸡蛋和一杯牛奶", 200);
        // a family push comes in while the voice tab shows: the dialogue is rebuilt from the pushes alone
        EventBus.getDefault().post(new VoicePush(true, 0));
        idle();
        assertNull(card(0));

        // the finger drags the list down from its top and lets go; the host draws no frames, so the spinner's
        // settling animation never ends, and the call it makes at its end is made here
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) dialogue.getParent();
        int[] ys = {10, 60, 600, 600};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, actions[i], 100, ys[i], 0));
        }
        assertTrue(refresh.isRefreshing());
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        List<String> asked = card(0);
        assertTrue(String.valueOf(asked), asked != null && asked.contains("早餐吃了两个鸡蛋和一杯牛奶"));
    }
}
