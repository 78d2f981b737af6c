/*
 * Each test collects the WordUnderstanderEvents that a WordUnderstander posts on the default
 * EventBus, with the test itself registered as subscriber. The first types a question with no
 * speech cloud to answer it and expects one failure event carrying the typed text. The second
 * passes cloud-style JSON answers straight to the private sendResult by reflection and checks, in
 * order, the message and code of the event each one produces.
 */
package com.telrevio.healthy.voice;

import android.os.Looper;

import com.iflytek.cloud.UnderstanderResult;
import com.telrevio.healthy.voice.events.WordUnderstanderEvents;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The voice dialogue's text understanding: the fallback when the speech cloud fails, and its answer parser. */
@RunWith(RobolectricTestRunner.class)
public class WordUnderstanderTest {

    /**
     * Filled by onEvent in posting order; empty at the start of each test, since JUnit builds a
     * new instance per test.
     */
    private final List<WordUnderstanderEvents> events = new ArrayList<>();
    private WordUnderstander understander;

    /**
     * EventBus of the de.greenrobot package finds subscriber methods by the name onEvent, so this
     * must stay public and keep its name.
     */
    public void onEvent(WordUnderstanderEvents event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        EventBus.getDefault().register(this);
        understander = new WordUnderstander(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // The default bus is static, so without unregistering it would keep holding this test
        // instance.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void typedQuestionFallsBackWithTheUsersTextWhenTheCloudFails() {
        understander.startUnderstand("明天北京天气怎么样");
        // Runs what is waiting on the main looper so the failure event is delivered before the
        // count.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.size());
        assertEquals("明天北京天气怎么样", events.get(0).getMsg());
        assertEquals(WordUnderstanderEvents.WORDUNDERSTANDER_FAIL, events.get(0).getIsUnderstand());
    }

    @Test
    public void answersAreParsedByService() throws Exception {
        String days = "\"result\":[{\"city\":\"北京\",\"weather\":\"晴\",\"tempRange\":\"0℃~8℃\"},"
                + "{\"city\":\"北京\",\"weather\":\"多云\",\"tempRange\":\"2℃~9℃\"}]";
        // Of the two days in result the event uses the second, 多云 and 2℃~9℃, together with the
        // city 北京 and the spoken date 明天, giving the first expected message below.
        parse("{\"service\":\"weather\",\"rc\":\"0\",\"data\":{" + days + "},\"semantic\":{\"slots\":{"
                + "\"location\":{\"type\":\"LOC_BASIC\"},\"datetime\":{\"dateOrig\":\"明天\",\"date\":\"2017-01-02\"}}}}");
        // A LOC_POI location gets the ask-for-a-city answer with code 10 instead of a forecast.
        parse("{\"service\":\"weather\",\"rc\":\"0\",\"data\":{" + days + "},\"semantic\":{\"slots\":{"
                + "\"location\":{\"type\":\"LOC_POI\"}}}}");
        // A clock is reported as repeat, time and content joined by underscores:
        // EVERYDAY_07:30:00_跑步.
        parse("{\"service\":\"schedule\",\"rc\":\"0\",\"operation\":\"CREATE\",\"semantic\":{\"slots\":{\"name\":\"clock\","
                + "\"repeat\":\"EVERYDAY\",\"content\":\"跑步\",\"datetime\":{\"date\":\"2017-01-02\",\"time\":\"07:30:00\"}}}}");
        // A reminder puts the date where the clock puts the repeat: 2017-01-02_15:00:00_开会.
        parse("{\"service\":\"schedule\",\"rc\":\"0\",\"operation\":\"CREATE\",\"semantic\":{\"slots\":{\"name\":\"reminder\","
                + "\"content\":\"开会\",\"datetime\":{\"date\":\"2017-01-02\",\"time\":\"15:00:00\"}}}}");
        // With no datetime slot the reminder gets the ask-for-a-time answer, code 12.
        parse("{\"service\":\"schedule\",\"rc\":\"0\",\"operation\":\"CREATE\",\"semantic\":{\"slots\":{\"name\":\"reminder\"}}}");
        parse("{\"service\":\"chat\",\"rc\":\"0\",\"answer\":{\"text\":\"你好呀\"}}");
        // This and the two after it, an rc of 4, a music answer and a weather answer with no data,
        // each yield the typed text 问题 with code 0.
        parse("{\"service\":\"chat\",\"rc\":\"4\"}");
        parse("{\"service\":\"music\",\"rc\":\"0\"}");
        parse("{\"service\":\"weather\",\"rc\":\"0\"}");

        assertEquals(9, events.size());
        assertEvent(0, "明天 北京 多云,2℃~9℃", 99);
        assertEvent(1, "没听清是哪个城市，换个说法试试，比如“北京明天天气”", 10);
        assertEvent(2, "EVERYDAY_07:30:00_跑步", 120);
        assertEvent(3, "2017-01-02_15:00:00_开会", 121);
        assertEvent(4, "没听清提醒的时间，换个说法试试，比如“明天早上八点提醒我开会”", 12);
        assertEvent(5, "你好呀", 14);
        assertEvent(6, "问题", 0);
        assertEvent(7, "问题", 0);
        assertEvent(8, "问题", 0);
    }

    private void parse(String json) throws Exception {
        // sendResult and inputText are private, so reflection reaches them; inputText is set to 问题
        // before each call so events that echo the user's words are recognisable.
        Method input = WordUnderstander.class.getDeclaredMethod("sendResult", UnderstanderResult.class);
        input.setAccessible(true);
        java.lang.reflect.Field text = WordUnderstander.class.getDeclaredField("inputText");
        text.setAccessible(true);
        text.set(understander, "问题");
        input.invoke(understander, new UnderstanderResult(json));
    }

    private void assertEvent(int index, String msg, int code) {
        assertEquals(msg, events.get(index).getMsg());
        assertEquals(code, events.get(index).getIsUnderstand());
    }
}
