/*
 * Grants the contacts and fine-location permissions, leaves the call permission ungranted, and
 * sets the system location mode through Settings.Secure before building AppSettingGuideActivityV2.
 * Each row's selected state mirrors the phone's state. Location stays off while the mode is off,
 * even with the permission granted, and a second activity built after switching to high accuracy
 * shows it on.
 */
package com.pelmenex.my_module.settingactivity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.provider.Settings;

import com.pelmenex.my_module.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The keep-alive guide shows each setting as on or off from the phone's state; location counts as on only
 * with the permission and the system's location switch both on.
 */
@RunWith(RobolectricTestRunner.class)
public class AppSettingGuideTest {

    @Test
    public void rowsFollowThePhonesPermissionsAndLocationSwitch() {
        Application app = RuntimeEnvironment.getApplication();
        // The call row stays unselected because nothing grants its permission.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.ACCESS_FINE_LOCATION);
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);

        AppSettingGuideActivityV2 off = Robolectric.buildActivity(AppSettingGuideActivityV2.class).setup().get();
        assertTrue(off.findViewById(R.id.item_contract).isSelected());
        assertFalse(off.findViewById(R.id.item_call).isSelected());
        assertFalse(off.findViewById(R.id.item_location).isSelected());

        // A fresh activity is built to observe the changed mode. The first one is not checked
        // again.
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        AppSettingGuideActivityV2 on = Robolectric.buildActivity(AppSettingGuideActivityV2.class).setup().get();
        assertTrue(on.findViewById(R.id.item_location).isSelected());
    }
}
