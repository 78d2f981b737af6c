/*
 * Lets the user tick installed launcher apps, storing each choice as a boolean under the app's
 * package name in a private preferences file. onCreate lists every app that has a main launcher
 * entry, checks rows from the stored values and writes a row's new state on each tap. isPushed
 * reads the same file, so other code can ask whether an app is ticked.
 */
package com.telrevio.healthy.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Other apps whose notifications go to the band (message screen's "other apps" row): every
 * installed app with a launcher entry, ticked ones kept by package name.
 */
public class PackageAllpushActivity extends BaseActivity {

    /**
     * Name of the preferences file shared by isPushed and this screen; renaming it loses every
     * saved choice.
     */
    private static final String PREFS = "package_allpush";

    /** Whether the user ticked this app for band alerts. */
    public static boolean isPushed(Context context, String packageName) {
        // An app that was never ticked reads as false.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(packageName, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_allpush);
        setTitleText(R.string.add_message_push);
        setLeftBackTo();

        PackageManager pm = getPackageManager();
        // Each launcher activity is one row, so a package with two launcher entries shows twice,
        // and both rows use the same stored key.
        final List<ResolveInfo> apps = pm.queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0);
        List<String> names = new ArrayList<>();
        for (ResolveInfo app : apps) {
            names.add(app.loadLabel(pm).toString());
        }
        final SharedPreferences prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
        ListView list = (ListView) findViewById(R.id.package_allpush_list);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        // Row i and apps.get(i) are the same app, because names was filled in the order of apps.
        for (int i = 0; i < apps.size(); i++) {
            list.setItemChecked(i, prefs.getBoolean(apps.get(i).activityInfo.packageName, false));
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In multiple-choice mode the ListView flips the row's check before this listener
                // runs, so isItemChecked already gives the new state to store.
                prefs.edit().putBoolean(apps.get(position).activityInfo.packageName,
                        ((ListView) parent).isItemChecked(position)).apply();
            }
        });
    }
}
