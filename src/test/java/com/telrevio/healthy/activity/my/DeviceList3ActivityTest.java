/*
 * Checks the tabbed device list after the main screen has fetched device types. The test resets
 * the user and the home data singletons, starts MainActivity, and polls until the types are stored
 * under the preference key app_sdk_update_types. It then builds DeviceList3Activity and checks its
 * tabs, the first tab's models, and the search screen a model tap opens.
 */
package com.telrevio.healthy.activity.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.telrevio.healthy.MainActivity;
import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.device.SearchDeviceActivity;
import com.telrevio.healthy.homepage_4.data.HomePageDataRepository;
import com.telrevio.healthy.homepage_4.data.local.HomePageLocalDataSource;
import com.telrevio.healthy.homepage_4.data.remote.HomePageRemoteDataSource;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.util.PrefUtil;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Adding a device from the tabbed list: once the home tab has fetched the device types and models,
 * there is one tab per type, each listing that type's models; tapping a model with no band bound
 * searches for it by its keyword.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceList3ActivityTest {

    @Before
    public void newUser() throws Exception {
        // Clearing the user config leaves no band bound, which is the case where a model tap
        // starts a search.
        UserConfig.getInstance(RuntimeEnvironment.getApplication()).clear(RuntimeEnvironment.getApplication());
        // the home tab's data sources keep the Application they were first made with: this test's one
        for (Class<?> source : new Class<?>[]{HomePageDataRepository.class, HomePageLocalDataSource.class, HomePageRemoteDataSource.class}) {
            // Nulling each static Instance field makes the next access build a new singleton.
            Field instance = source.getDeclaredField("Instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    @Test
    public void aModelOfTheFirstTabIsSearchedByItsKeyword() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Runs up to 100 rounds, each advancing the main looper by 100 ms and sleeping 20 ms so
        // background work can post back. An empty string means the types are not stored yet.
        for (int i = 0; i < 100 && PrefUtil.getString(RuntimeEnvironment.getApplication(), "app_sdk_update_types").isEmpty(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        DeviceList3Activity activity = Robolectric.buildActivity(DeviceList3Activity.class).setup().get();
        // Runs work the list screen posted during setup, so the tabs exist before they are
        // counted.
        ShadowLooper.idleMainLooper();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        // The first tab's title must match the string given here exactly.
        assertEquals("手环", tabs.getTabAt(0).getText());

        RecyclerView models = (RecyclerView) activity.findViewById(R.id.rlv_datas);
        // A RecyclerView creates its child views only during layout. Without measure and layout at
        // a fixed 480 by 800 size, getChildAt(0) would return null.
        models.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        models.layout(0, 0, 480, 800);
        assertEquals(3, models.getAdapter().getItemCount());
        models.getChildAt(0).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchDeviceActivity.class.getName(), next.getComponent().getClassName());
        // The tapped model's keyword arrives as the "key" extra.
        assertEquals("PR", next.getStringExtra("key"));
    }
}
