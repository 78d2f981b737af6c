/*
 * Sets the stored WeChat bind status to 0 through GlobalDataUpdater, opens WeChatSportLinkActivity
 * and checks the unlinked layout. It then posts WxQqEvent objects on the default EventBus, as a
 * WeChat callback would. A type 0 event leaves the status at 0. A type 2 event stores 1 and
 * switches the layout, and an activity built afterwards reads the stored status and shows the
 * linked area.
 */
package com.pelmenex.my_module.healthy.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.pelmenex.data_link.data.GlobalDataUpdater;
import com.pelmenex.data_link.data.GlobalUserDataFetcher;
import com.telrevio.healthy.R;
import com.telrevio.healthy.wxapi.WxQqEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Linking WeChat Sport (V2). Unlinked, the page offers Authorize; WeChat's answer of a done binding
 * (WXEntryActivity's WxQqEvent type 2) keeps the link and the page shows it, now and on the next visit.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatSportLinkActivityTest {

    @Test
    public void doneBindingIsKeptAndShown() {
        GlobalDataUpdater.setWeChatBindStatus(RuntimeEnvironment.getApplication(), 0);
        WeChatSportLinkActivity activity = Robolectric.buildActivity(WeChatSportLinkActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.strava_authorize).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.top_area).getVisibility());
        // The click only starts authorization. The answer arrives through the events posted below.
        activity.findViewById(R.id.strava_authorize).performClick();

        EventBus.getDefault().post(new WxQqEvent(0, "denied"));
        // Idling the main looper lets any event delivery posted to it run before the status is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, GlobalUserDataFetcher.getWechatBindStatus(activity));

        EventBus.getDefault().post(new WxQqEvent(2, "openid"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, GlobalUserDataFetcher.getWechatBindStatus(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.strava_authorize).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.top_area).getVisibility());

        // A new instance has only the stored status to go by, which shows that the link was
        // persisted.
        WeChatSportLinkActivity again = Robolectric.buildActivity(WeChatSportLinkActivity.class).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.top_area).getVisibility());
    }
}
