/*
 * An empty Activity subclass that adds nothing to the platform Activity.
 */
package com.telrevio.healthy.gps_new.activity;

import android.app.Activity;

public class GoogleActivity extends Activity{
}
