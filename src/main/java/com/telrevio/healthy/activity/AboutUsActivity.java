/*
 * Shows the about screen with a back arrow, its title and the app's version name read from the
 * package manager.
 */
package com.telrevio.healthy.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;

/**
 * 关于我们   the app's name and version.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        setLeftBackTo();
        setTitleText(R.string.account_about);
        TextView version = (TextView) findViewById(R.id.about_version);
        try {
            version.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup is for this app's own package; if it still fails, the version view keeps
            // the layout's text.
            e.printStackTrace();
        }
    }
}
