/*
 * Starts Link3rdPartyActivityV2, taps its Google Fit and Strava rows, and follows each started
 * intent into its page through open. On each page Authorize is tapped and no grant arrives.
 * Authorize stays visible, top_area stays hidden, and the stored Google Fit status stays 0.
 */
package com.pelmenex.my_module.settingactivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pelmenex.data_link.data.GlobalUserDataFetcher;
import com.pelmenex.my_module.R;
import com.pelmenex.my_module.googlefit.GoogleFitConnectionActivity;
import com.pelmenex.my_module.strava.StravaConnectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The V2 link page opens the Google Fit and Strava pages; neither service grants access here,
 * so Authorize stays offered and Google Fit is kept unconnected.
 */
@RunWith(RobolectricTestRunner.class)
public class Link3rdPartyTest {

    /**
     * Clicks the row, takes the next started intent and checks that it names the expected class.
     * It then builds that activity from the same intent, so any extras are carried over. The cast
     * is unchecked, and callers pass only Activity subclasses.
     */
    private static Activity open(Activity from, int row, Class<?> expected) {
        from.findViewById(row).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity((Class<? extends Activity>) expected, next).setup().get();
    }

    @Test
    public void authorizeIsRefusedAndOfferedAgain() {
        Activity links = Robolectric.buildActivity(Link3rdPartyActivityV2.class).setup().get();

        Activity fit = open(links, R.id.tv_google_health, GoogleFitConnectionActivity.class);
        fit.findViewById(R.id.strava_authorize).performClick();
        // The stored status is checked right after the tap, and 0 means not connected.
        assertEquals(0, GlobalUserDataFetcher.getGoogleFitConnectStatus(fit));
        assertEquals(View.VISIBLE, fit.findViewById(R.id.strava_authorize).getVisibility());
        assertEquals(View.GONE, fit.findViewById(R.id.top_area).getVisibility());

        Activity strava = open(links, R.id.tv_strava, StravaConnectActivity.class);
        strava.findViewById(R.id.strava_authorize).performClick();
        assertEquals(View.VISIBLE, strava.findViewById(R.id.strava_authorize).getVisibility());
        assertEquals(View.GONE, strava.findViewById(R.id.top_area).getVisibility());
    }
}
