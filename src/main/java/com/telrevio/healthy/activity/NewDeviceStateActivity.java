/*
 * Declares an activity with no layout or behaviour of its own.
 */
package com.telrevio.healthy.activity;

import android.app.Activity;

public class NewDeviceStateActivity extends Activity {
}
