/*
 * Empty activity type that adds nothing to what BaseActivity provides.
 */
package com.telrevio.healthy.activity;

import com.telrevio.healthy.activity.common.BaseActivity;

public class MyDeviceActivity extends BaseActivity {
}
