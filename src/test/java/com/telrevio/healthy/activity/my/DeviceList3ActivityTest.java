package com.telrevio.healthy.activity.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.device.SearchDeviceActivity;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.util.PrefUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job 13 (add a device, tabbed list): one tab per cached device type, each listing that type's
 * models; tapping a model with no band bound searches for it by its keyword.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceList3ActivityTest {

    @Before
    public void cachedTypesAndNoBand() {
        UserConfig.getInstance(RuntimeEnvironment.getApplication()).clear(RuntimeEnvironment.getApplication());
        PrefUtil.save(RuntimeEnvironment.getApplication(), "app_sdk_update_types",
                "{\"retCode\":0,\"data\":[{\"classid\":1,\"classname\":\"Bands\",\"keyword\":\"band\",\"sdktype\":0},"
                        + "{\"classid\":2,\"classname\":\"Watches\",\"keyword\":\"watch\",\"sdktype\":0}]}");
        PrefUtil.save(RuntimeEnvironment.getApplication(), "app_sdk_update_content",
                "{\"retCode\":0,\"data\":[{\"classid\":2,\"classname\":\"Watches\",\"categoryname\":\"W1\",\"keyword\":\"W1-\",\"sdktype\":0},"
                        + "{\"classid\":1,\"classname\":\"Bands\",\"categoryname\":\"B7\",\"keyword\":\"B7-\",\"sdktype\":0}]}");
    }

    @Test
    public void aModelOfTheFirstTabIsSearchedByItsKeyword() {
        DeviceList3Activity activity = Robolectric.buildActivity(DeviceList3Activity.class).setup().get();
        ShadowLooper.idleMainLooper();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Bands", tabs.getTabAt(0).getText());

        RecyclerView models = (RecyclerView) activity.findViewById(R.id.rlv_datas);
        models.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        models.layout(0, 0, 480, 800);
        assertEquals(1, models.getAdapter().getItemCount());
        models.getChildAt(0).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchDeviceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("B7-", next.getStringExtra("key"));
    }
}
